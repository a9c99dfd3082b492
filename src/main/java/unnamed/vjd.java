/*
 * Static helpers that inject values into a ProxyService by plain field assignment, so a second
 * call for the same field overwrites the first value.
 */
package unnamed;

import com.daltatec.spoc.payapp.proxy.ProxyService;

public class vjd {
    public static void a(ProxyService instance, cm0 value) {
        instance.screenLockManager = value;
    }

    public static void b(ProxyService instance, bb1 value) {
        instance.brightnessProvider = value;
    }

    /**
     * rx4 is the dispatcher provider whose dispatcher() returns Dispatchers.getDefault().
     */
    public static void c(ProxyService instance, rx4 value) {
        instance.dispatcherProvider = value;
    }

    public static void d(ProxyService instance, qu6 value) {
    }

    public static void e(ProxyService instance, mc9 value) {
    }

    /**
     * qsc fits this field because it extends DeviceStateStore.
     */
    public static void f(ProxyService instance, qsc value) {
        instance.deviceStateStore = value;
    }

    public static void g(ProxyService instance, bjd value) {
    }

    public static void h(ProxyService instance, pjd value) {
    }

    public static void i(ProxyService instance, cmf value) {
    }

    public static void j(ProxyService instance, gmf value) {
        instance.settingsStore = value;
    }

    public static void k(ProxyService instance, zvh value) {
    }
}
