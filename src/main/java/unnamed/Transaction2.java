package unnamed;

/**
 * A transaction in the backend's transaction history; its order items are the entries that
 * history lists and batch summaries print.
 */
public class Transaction2 {
    /**
     * One history entry: its date (server time, "yyyy-MM-dd HH:mm:ss"), type id, card data and
     * card type (-1 when unknown), amount and currency, and the flagged and MA markers.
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

        /** A missing maFlag is written as -1. */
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

        public int getCardType() {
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
    }
}
