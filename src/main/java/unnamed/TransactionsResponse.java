package unnamed;

/** The transactions the back end returned for a search. */
public class TransactionsResponse {

    /** One transaction of the response. */
    public static class Item {
    }
}
