package unnamed;

/** The transactions the back end returned for a search. */
public class TransactionsResponse {
    /** The transactions found, newest first. */
    public java.util.List<Item> transactions;

    /** One transaction of the response; the amount is in major units (12.5). */
    public static class Item {
        public String id;
        public String parentId;
        public String lookupId;
        public String orderCode;
        public String responseCode;
        public double amount;
        /** The tip included in the amount. */
        public double tipAmount;
        public boolean voidable;
        public boolean refundable;
        public TransactionResult result;
        public int voidType;
        public int captureCount;
        /** The currency's ISO 4217 numeric code. */
        public String currencyCode;
        public String maskedPan;
        /** The authorisation code; null when declined. */
        public String authCode;
        /** The order's status: APPROVED, COMPLETED, REVERSED or DECLINED. */
        public String status;
        /** When it was made (ISO-8601). */
        public String date;
        /** The kind of transaction, as the history's entries carry it: 5 a sale, 7 a void, 4 a refund. */
        public int typeId;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getMaskedPan() {
            return maskedPan;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public String getLookupId() {
            return lookupId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public boolean isVoidable() {
            return voidable;
        }

        public boolean isRefundable() {
            return refundable;
        }

        /** The transaction's outcome as the payment flows read it. */
        public TransactionResult getResult() {
            return result;
        }

        /** 1 when only a full void is possible. */
        public int getVoidType() {
            return voidType;
        }

        public int getCaptureCount() {
            return captureCount;
        }

        /** The transaction as the history's entries carry one, for its receipt: kind, time, amount, card, order. */
        public Transaction2.OrderItem toOrderItem() {
            Transaction2.OrderItem entry = new Transaction2.OrderItem();
            entry.date = date;
            entry.setTransactionType(typeId);
            entry.setAmount(amount);
            entry.setTipAmount(tipAmount);
            entry.setCurrencyCode(currencyCode);
            entry.setCardNumber(maskedPan);
            entry.setAuthCode(authCode);
            entry.setTransactionId(id);
            entry.setOrderCode(orderCode);
            entry.setReference(orderCode);
            return entry;
        }

        /**
         * The transaction as the answers describe one: its id, amount, card, authorisation and
         * time; approved where the back end gave it an authorisation.
         */
        public RequestOptions toTransaction() {
            RequestOptions transaction = new RequestOptions();
            long cents = Math.round(amount * 100);
            transaction.setTransactionId(id);
            transaction.setAmount(amount);
            transaction.setAmountCents(cents);
            transaction.setApprovedAmountCents(authCode != null ? cents : 0);
            transaction.setMerchantApproved(authCode != null);
            transaction.setAccountNumber(maskedPan);
            transaction.setAuthCode(authCode);
            transaction.setTransactionDate(date);
            transaction.setResponseCode(responseCode);
            transaction.setCurrency(new SettingsStore().getCurrency());
            return transaction;
        }
    }
}
