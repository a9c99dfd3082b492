package unnamed;

/**
 * A transaction in the backend's transaction history; its order items are the entries that
 * history lists and batch summaries print.
 */
public class Transaction2 {
    /**
     * One history entry: its date (server time, "yyyy-MM-dd HH:mm:ss"), type id, card data and
     * card type (-1 when unknown), amount and currency, and the flagged and MA markers; and what
     * its receipts print (the card, references, entry, tip, reward...) and the history shows (its
     * ids, network, state, conversion and the back end's detail), absent (null, 0, -1 or false)
     * where the history does not give it.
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
        private String transactionId;
        private String referenceId;
        private String parentId;
        private String lookupId;
        private String networkId;
        private String networkName;
        private int applicationId;
        private String cardBrand;
        private String cardLabel;
        private boolean offline;
        private boolean failed;
        private boolean canceled;
        private boolean refunded;
        private Double originalAmount;
        private double pendingAmount;
        private String orderCode;
        private String sourceCode;
        private String terminalId;
        private String customerText;
        private boolean hasReceipt;
        private String extraData;
        private TransactionDetail detail;
        private TransactionMeta meta;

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
                item.transactionId = in.readString();
                item.referenceId = in.readString();
                item.parentId = in.readString();
                item.lookupId = in.readString();
                item.networkId = in.readString();
                item.networkName = in.readString();
                item.applicationId = in.readInt();
                item.cardBrand = in.readString();
                item.cardLabel = in.readString();
                item.offline = in.readInt() != 0;
                item.failed = in.readInt() != 0;
                item.canceled = in.readInt() != 0;
                item.refunded = in.readInt() != 0;
                item.originalAmount = (Double) in.readValue(Double.class.getClassLoader());
                item.pendingAmount = in.readDouble();
                item.orderCode = in.readString();
                item.sourceCode = in.readString();
                item.terminalId = in.readString();
                item.customerText = in.readString();
                item.hasReceipt = in.readInt() != 0;
                item.extraData = in.readString();
                item.detail = in.readParcelable(TransactionDetail.class.getClassLoader());
                item.meta = in.readInt() != 0 ? new TransactionMeta() : null;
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

        /**
         * A missing maFlag or rewardEnabled is written as -1; a missing original amount or detail as
         * null; the meta, which carries no fields yet, as whether there is one.
         */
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
            out.writeString(transactionId);
            out.writeString(referenceId);
            out.writeString(parentId);
            out.writeString(lookupId);
            out.writeString(networkId);
            out.writeString(networkName);
            out.writeInt(applicationId);
            out.writeString(cardBrand);
            out.writeString(cardLabel);
            out.writeInt(offline ? 1 : 0);
            out.writeInt(failed ? 1 : 0);
            out.writeInt(canceled ? 1 : 0);
            out.writeInt(refunded ? 1 : 0);
            out.writeValue(originalAmount);
            out.writeDouble(pendingAmount);
            out.writeString(orderCode);
            out.writeString(sourceCode);
            out.writeString(terminalId);
            out.writeString(customerText);
            out.writeInt(hasReceipt ? 1 : 0);
            out.writeString(extraData);
            out.writeParcelable(detail, flags);
            out.writeInt(meta != null ? 1 : 0);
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

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        /** Sets the reference the receipt prints (the order's code). */
        public void setReference(String reference) {
            this.reference = reference;
        }

        // The history's display (TransactionViewModel) and detail screens.

        /** The type id (as getTypeId). */
        public int getType() {
            return typeId;
        }

        /** Sets the type id (a TransactionModels.TransactionTypeId code or a card type code). */
        public void setTransactionType(int typeId) {
            this.typeId = typeId;
        }

        /**
         * Whether the entry is a card transaction: a card capture, pre-authorisation, refund, sale,
         * void, original credit, payout or cash disbursement (the types 0, 1, 4-8, 13, 18, 19, 22).
         */
        public boolean isCard() {
            switch (typeId) {
                case 0:
                case 1:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 13:
                case 18:
                case 19:
                case 22:
                    return true;
                default:
                    return false;
            }
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setTipAmount(double tipAmount) {
            this.tipAmount = tipAmount;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        /** Sets how the card was read (the entry type). */
        public void setEntryMode(int entryMode) {
            this.entryType = entryMode;
        }

        /** The card's number as the entry keeps it: the masked PAN. */
        public String getPan() {
            return maskedPan;
        }

        /** Sets the card's number (the masked PAN). */
        public void setCardNumber(String cardNumber) {
            this.maskedPan = cardNumber;
        }

        /** Sets the card's scheme id (LogoResources), the card type; null for unknown (-1). */
        public void setCardScheme(Integer cardScheme) {
            this.cardType = cardScheme != null ? cardScheme : -1;
        }

        /** The code of the send-money type (as getSendMoneyType). */
        public int getSendMoneyTypeCode() {
            return getSendMoneyType();
        }

        /** The transaction's id at the back end; null when not known. */
        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        /** The reference id the back end's detail request takes with the transaction id; null when none. */
        public String getReferenceId() {
            return referenceId;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        /** The id of the transaction this one refers to (the sale of a refund or capture); null when none. */
        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        /** The id the history looks the transaction up by; null when none. */
        public String getLookupId() {
            return lookupId;
        }

        public void setLookupId(String lookupId) {
            this.lookupId = lookupId;
        }

        /** The id of the payment network ("NET_PAYPAL", "NET_IRIS"...); null for a card scheme. */
        public String getNetworkId() {
            return networkId;
        }

        public void setNetworkId(String networkId) {
            this.networkId = networkId;
        }

        /** The name of the payment network or scheme; null when not known. */
        public String getNetworkName() {
            return networkName;
        }

        public void setNetworkName(String networkName) {
            this.networkName = networkName;
        }

        /** The type id of the card's application (SchemeAidUtils' application type); 0 when not known. */
        public int getApplicationId() {
            return applicationId;
        }

        public void setApplicationId(int applicationId) {
            this.applicationId = applicationId;
        }

        /** The card's brand as the history names it ("Visa", "Debit Mastercard"); null when not known. */
        public String getCardBrand() {
            return cardBrand;
        }

        public void setCardBrand(String cardBrand) {
            this.cardBrand = cardBrand;
        }

        /** The card's label (its scheme's name); null when not known. */
        public String getCardLabel() {
            return cardLabel;
        }

        public void setCardLabel(String cardLabel) {
            this.cardLabel = cardLabel;
        }

        /** Whether the transaction was made offline. */
        public boolean isOffline() {
            return offline;
        }

        public void setOffline(boolean offline) {
            this.offline = offline;
        }

        /** Whether the transaction failed (declined or in error). */
        public boolean isFailed() {
            return failed;
        }

        public void setFailed(boolean failed) {
            this.failed = failed;
        }

        /** Whether the transaction was cancelled (voided). */
        public boolean isCanceled() {
            return canceled;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }

        /** Whether the transaction was refunded. */
        public boolean isRefunded() {
            return refunded;
        }

        public void setRefunded(boolean refunded) {
            this.refunded = refunded;
        }

        /** The amount in the currency the cardholder paid in, for a converted (DCC) payment; null for none. */
        public Double getOriginalAmount() {
            return originalAmount;
        }

        public void setOriginalAmount(Double originalAmount) {
            this.originalAmount = originalAmount;
        }

        /** The amount of the refund or capture being made on the entry (major units); 0 when none. */
        public double getPendingAmount() {
            return pendingAmount;
        }

        public void setPendingAmount(double pendingAmount) {
            this.pendingAmount = pendingAmount;
        }

        /** The back end's order code of the transaction; null when not known. */
        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        /** The source (the app or channel's code) the transaction came from; null when none. */
        public String getSourceCode() {
            return sourceCode;
        }

        public void setSourceCode(String sourceCode) {
            this.sourceCode = sourceCode;
        }

        /** The id of the terminal that made the transaction; null when not known. */
        public String getTerminalId() {
            return terminalId;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        /** The customer's text of the transaction; null when none. */
        public String getCustomerText() {
            return customerText;
        }

        public void setCustomerText(String customerText) {
            this.customerText = customerText;
        }

        /** Whether the transaction has a receipt. */
        public boolean hasReceipt() {
            return hasReceipt;
        }

        public void setHasReceipt(boolean hasReceipt) {
            this.hasReceipt = hasReceipt;
        }

        /** The extra data the transaction's request carried (text); null when none. */
        public String getExtraData() {
            return extraData;
        }

        public void setExtraData(String extraData) {
            this.extraData = extraData;
        }

        /** The back end's detail of the transaction; null until it is fetched or when the fetch failed. */
        public TransactionDetail getDetail() {
            return detail;
        }

        public void setDetail(TransactionDetail detail) {
            this.detail = detail;
        }

        /** The back end's metadata of the transaction; null when none. */
        public TransactionMeta getMeta() {
            return meta;
        }

        public void setMeta(TransactionMeta meta) {
            this.meta = meta;
        }
    }
}
