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
    public static class OrderItem {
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
