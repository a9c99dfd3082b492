package unnamed;

/**
 * A request another app sent to this one; the notifier keeps it until a response is sent back.
 */
public class ThirdPartyRequest {
    public ThirdPartyRequest() {
    }
}
