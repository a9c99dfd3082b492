package unnamed;

/** The queue through which ProxyService sends and enqueues its requests. */
public class CommandQueue {
}
