package unnamed;

/**
 * A transaction in the backend's transaction history; its order items are the entries that
 * history lists and batch summaries print.
 */
public class Transaction2 {
    /**
     * One history entry: its date (server time, "yyyy-MM-dd HH:mm:ss"), type id, card data and
     * card type (-1 when unknown), amount and currency, and the flagged and MA markers; and what
     * its receipts print (the card, references, entry, tip, reward...), absent (null, 0, -1 or
     * false) where the history does not give it.
     */
    public static class OrderItem implements android.os.Parcelable {
        public String date;
        public int typeId;
        public String cardData;
        public int cardType = -1;
        public double amount;
        public String currencyCode;
        public boolean flagged;
        public Boolean maFlag;
        private boolean printHeader;
        private String maskedPan;
        private String reference;
        /** How the card was read: 1 keyed in, 7 contactless; 0 when not known. */
        private int entryType;
        private int cardIndex = -1;
        private String description;
        private int sendMoneyType;
        private double tipAmount;
        private double cashback;
        private int installments;
        private int itemCount;
        private Boolean rewardEnabled;
        private String rewardTitle;
        private String rewardCurrencyCode;
        private long rewardPoints;
        private double rewardValue;
        private double rewardTotal;
        private String stan;
        private long receiptNumber;
        private String rrn;
        private String authCode;

        public OrderItem() {
        }

        public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
            @Override
            public OrderItem createFromParcel(android.os.Parcel in) {
                OrderItem item = new OrderItem();
                item.date = in.readString();
                item.typeId = in.readInt();
                item.cardData = in.readString();
                item.cardType = in.readInt();
                item.amount = in.readDouble();
                item.currencyCode = in.readString();
                item.flagged = in.readInt() != 0;
                int maFlag = in.readInt();
                item.maFlag = maFlag < 0 ? null : maFlag != 0;
                item.printHeader = in.readInt() != 0;
                item.maskedPan = in.readString();
                item.reference = in.readString();
                item.entryType = in.readInt();
                item.cardIndex = in.readInt();
                item.description = in.readString();
                item.sendMoneyType = in.readInt();
                item.tipAmount = in.readDouble();
                item.cashback = in.readDouble();
                item.installments = in.readInt();
                item.itemCount = in.readInt();
                int rewardEnabled = in.readInt();
                item.rewardEnabled = rewardEnabled < 0 ? null : rewardEnabled != 0;
                item.rewardTitle = in.readString();
                item.rewardCurrencyCode = in.readString();
                item.rewardPoints = in.readLong();
                item.rewardValue = in.readDouble();
                item.rewardTotal = in.readDouble();
                item.stan = in.readString();
                item.receiptNumber = in.readLong();
                item.rrn = in.readString();
                item.authCode = in.readString();
                return item;
            }

            @Override
            public OrderItem[] newArray(int size) {
                return new OrderItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /** A missing maFlag or rewardEnabled is written as -1. */
        @Override
        public void writeToParcel(android.os.Parcel out, int flags) {
            out.writeString(date);
            out.writeInt(typeId);
            out.writeString(cardData);
            out.writeInt(cardType);
            out.writeDouble(amount);
            out.writeString(currencyCode);
            out.writeInt(flagged ? 1 : 0);
            out.writeInt(maFlag == null ? -1 : maFlag ? 1 : 0);
            out.writeInt(printHeader ? 1 : 0);
            out.writeString(maskedPan);
            out.writeString(reference);
            out.writeInt(entryType);
            out.writeInt(cardIndex);
            out.writeString(description);
            out.writeInt(sendMoneyType);
            out.writeDouble(tipAmount);
            out.writeDouble(cashback);
            out.writeInt(installments);
            out.writeInt(itemCount);
            out.writeInt(rewardEnabled == null ? -1 : rewardEnabled ? 1 : 0);
            out.writeString(rewardTitle);
            out.writeString(rewardCurrencyCode);
            out.writeLong(rewardPoints);
            out.writeDouble(rewardValue);
            out.writeDouble(rewardTotal);
            out.writeString(stan);
            out.writeLong(receiptNumber);
            out.writeString(rrn);
            out.writeString(authCode);
        }

        public String getDate() {
            return date;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getCardData() {
            return cardData;
        }

        /** The card type (a scheme id of LogoResources); -1 when unknown. */
        public Integer getCardType() {
            return cardType;
        }

        public double getAmount() {
            return amount;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public boolean isFlagged() {
            return flagged;
        }

        public Boolean getMaFlag() {
            return maFlag;
        }
    
        /** Whether the entry's receipt prints its header lines. */
        public boolean isPrintHeader() {
            return printHeader;
        }

        /** The same as isPrintHeader. */
        public boolean hasHeader() {
            return isPrintHeader();
        }

        /** The item's date: the date. */
        public String getDateTime() {
            return date;
        }

        /** The entry's transaction type code: the type id (TransactionModels.TransactionTypeId codes). */
        public int getTransactionCode() {
            return typeId;
        }

        /** The kind of the entry's transaction: its type id (as getTransactionCode). */
        public int getKind() {
            return typeId;
        }

        /** The currency of the entry: the currency of its currency code; null for none or an unknown code. */
        public java.util.Currency getCurrency() {
            return CurrencyNames.getCurrency(currencyCode);
        }

        public String getMaskedPan() {
            return maskedPan;
        }

        public String getReference() {
            return reference;
        }

        /** How the card was read: 1 keyed in, 7 contactless; 0 when not known. */
        public int getEntryType() {
            return entryType;
        }

        /** The same as getEntryType. */
        public int getEntryMode() {
            return getEntryType();
        }

        /** The card's scheme id (LogoResources) for its label; -1 when none. */
        public int getCardIndex() {
            return cardIndex;
        }

        public String getDescription() {
            return description;
        }

        /** The code of the send-money type (SendMoneyType); 0 when the entry is none. */
        public int getSendMoneyType() {
            return sendMoneyType;
        }

        /** The tip included in the amount (major units). */
        public double getTipAmount() {
            return tipAmount;
        }

        /** The cashback included in the amount (major units). */
        public double getCashback() {
            return cashback;
        }

        /** The number of installments; 0 when the payment is not in installments. */
        public int getInstallments() {
            return installments;
        }

        /** The number of items paid for; 0 when not known. */
        public int getItemCount() {
            return itemCount;
        }

        /** Whether the payment earned a loyalty reward; null when not known. */
        public Boolean getRewardEnabled() {
            return rewardEnabled;
        }

        public String getRewardTitle() {
            return rewardTitle;
        }

        public String getRewardCurrencyCode() {
            return rewardCurrencyCode;
        }

        public long getRewardPoints() {
            return rewardPoints;
        }

        public double getRewardValue() {
            return rewardValue;
        }

        public double getRewardTotal() {
            return rewardTotal;
        }

        /** The transaction's trace number (STAN); null when not known. */
        public String getStan() {
            return stan;
        }

        /** The receipt's number; 0 when it has none. */
        public long getReceiptNumber() {
            return receiptNumber;
        }

        /** The ticket's number: the receipt number. */
        public long getTicketNumber() {
            return getReceiptNumber();
        }

        public String getRrn() {
            return rrn;
        }

        public String getAuthCode() {
            return authCode;
        }
    }
}
