package unnamed;

/** The status message that ProxyService creates for its clients: busy or not, and the response it carries. */
public class Message {
    public final boolean running;
    public final Response response;

    public Message(boolean running, Response response) {
        this.running = running;
        this.response = response;
    }
}
