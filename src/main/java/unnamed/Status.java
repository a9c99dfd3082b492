package unnamed;

/** ProxyService's status: the request in progress, if any. */
public class Status {
    public Request current;
    /** The protocol the sending app speaks. */
    public ProtocolType protocolType;
}
