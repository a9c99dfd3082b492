package unnamed;

/** Sets the sixteen fields of BaseActivity that the graph injects into AuthActivity and PaymentsActivity. */
public class ot0 {
    public static void a(Object instance, dagger.Lazy<qa> value) {
        ((BaseActivity<?, ?, ?>) instance).qaHolder = value;
    }

    public static void b(Object instance, cm0 value) {
        ((BaseActivity<?, ?, ?>) instance).screenLockManager = value;
    }

    public static void c(Object instance, bb1 value) {
        ((BaseActivity<?, ?, ?>) instance).brightnessProvider = value;
    }

    public static void d(Object instance, j22 value) {
        ((BaseActivity<?, ?, ?>) instance).j22 = value;
    }

    public static void e(Object instance, a44 value) {
        ((BaseActivity<?, ?, ?>) instance).authHelper = value;
    }

    public static void f(Object instance, dagger.Lazy<rph> value) {
        ((BaseActivity<?, ?, ?>) instance).dependenciesHolder = value;
    }

    public static void g(Object instance, dagger.Lazy<da4> value) {
        ((BaseActivity<?, ?, ?>) instance).da4Holder = value;
    }

    public static void h(Object instance, dagger.Lazy<na4> value) {
        ((BaseActivity<?, ?, ?>) instance).na4Holder = value;
    }

    public static void i(Object instance, rx4 value) {
        ((BaseActivity<?, ?, ?>) instance).scopeProvider = value;
    }

    public static void j(Object instance, vr8 value) {
        ((BaseActivity<?, ?, ?>) instance).vr8 = value;
    }

    public static void k(Object instance, qsc value) {
        ((BaseActivity<?, ?, ?>) instance).deviceState = value;
    }

    public static void l(Object instance, dagger.Lazy<cmf> value) {
        ((BaseActivity<?, ?, ?>) instance).eventLoggerHolder = value;
    }

    public static void m(Object instance, gmf value) {
        ((BaseActivity<?, ?, ?>) instance).merchantConfig = value;
    }

    public static void n(Object instance, dagger.Lazy<rph> value) {
        ((BaseActivity<?, ?, ?>) instance).dependenciesHolder2 = value;
    }

    public static void o(Object instance, y9i value) {
        ((BaseActivity<?, ?, ?>) instance).modeManager = value;
    }

    public static void p(Object instance, dagger.Lazy<yxi> value) {
        ((BaseActivity<?, ?, ?>) instance).connectionStatusHolder = value;
    }
}
