package unnamed;

/** Picks the message to show for a transaction the server declined, from its response code. */
public class DeclineMessageMapper {

    /** String resource id of the message for the response code. */
    public int getMessageRes(String responseCode) {
        throw new UnsupportedOperationException("decline messages per response code come with their job");
    }
}
