package unnamed;

/** The status message that ProxyService creates for its clients. */
public class Message {
}
