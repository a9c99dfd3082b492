package com.daltatec.spoc.payapp.transactionBroker.model;

/**
 * The outcome of a transaction-broker transaction, which the activity takes to hand control back
 * to the app that asked for it. OpenUri answers by opening that app's callback URI.
 */
public abstract class BrokerResult {
    /** The result is answered by opening the given URI in the app that asked for the transaction. */
    public static final class OpenUri extends BrokerResult {
        private final String uri;

        public OpenUri(String uri) {
            this.uri = uri;
        }

        public String getUri() {
            return uri;
        }
    }
}
