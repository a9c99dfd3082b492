package unnamed;

/** ProxyService's status. */
public class Status {
}
