package unnamed;

/** What the device-init view model offers its presenter: the retry of a key-injection session. */
public interface mu0 {
    void executeAsync(ResultCallback<op4> callback);
}
