package unnamed;

/** The AADE (Greek tax authority) connection state that ProxyService keeps; its members are not used yet. */
public class AadeState {
}
