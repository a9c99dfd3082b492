package unnamed;

/** State of one request: the last response it received. */
public class RequestState {
    public RequestController.Response lastResponse;
}
