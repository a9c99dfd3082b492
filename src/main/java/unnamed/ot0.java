/*
 * Each setter casts the untyped instance to the activity base class that declares the field, so
 * passing any other object throws ClassCastException; the setters are independent and may run in
 * any order.
 */
package unnamed;

/**
 * Sets the sixteen members that the graph injects into AuthActivity and PaymentsActivity: fifteen
 * are BaseNavigationActivity's, and a's is BaseActivity's.
 */
public class ot0 {
    /**
     * Stores the Lazy itself, so qa is built on the holder's first get.
     */
    public static void a(Object instance, dagger.Lazy<qa> value) {
        ((BaseActivity<?, ?, ?>) instance).qaHolder = value;
    }

    public static void b(Object instance, cm0 value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).screenLockManager = value;
    }

    public static void c(Object instance, bb1 value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).brightnessProvider = value;
    }

    public static void d(Object instance, j22 value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).configProvider = value;
    }

    public static void e(Object instance, a44 value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).authHelper = value;
    }

    /**
     * Wraps the Lazy in a method reference, so rph is fetched only when the holder is invoked; n
     * does the same for another holder.
     */
    public static void f(Object instance, dagger.Lazy<rph> value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).transactionBrokerHolder = value::get;
    }

    public static void g(Object instance, dagger.Lazy<da4> value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).deepLinkRouterHolder = value::get;
    }

    /**
     * The lambda casts on every call, so the na4 must also be an InterAppRouter, as pa4 is.
     */
    public static void h(Object instance, dagger.Lazy<na4> value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).interAppRouterHolder = () -> (InterAppRouter) value.get();
    }

    /**
     * rx4 is stored directly, already built when injected.
     */
    public static void i(Object instance, rx4 value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).timerFactory = value;
    }

    public static void j(Object instance, vr8 value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).resetHelper = value;
    }

    public static void k(Object instance, qsc value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).deviceState = value;
    }

    /**
     * Defers cmf the way f defers rph.
     */
    public static void l(Object instance, dagger.Lazy<cmf> value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).analyticsLoggerHolder = value::get;
    }

    public static void m(Object instance, gmf value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).sessionStore = value;
    }

    public static void n(Object instance, dagger.Lazy<rph> value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).pendingTransactionHolder = value::get;
    }

    public static void o(Object instance, y9i value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).modeManager = value;
    }

    /**
     * Defers yxi until the holder is first invoked, as g and l do for theirs.
     */
    public static void p(Object instance, dagger.Lazy<yxi> value) {
        ((BaseNavigationActivity<?, ?, ?>) instance).connectionStatusHolder = value::get;
    }
}
