package unnamed;

/** The timer whose expiry ProxyService reports as a request timeout. */
public class CountdownTimer {
}
