package unnamed;

/** A response that ProxyService hands back to the app that sent the request. */
public class Response {
}
