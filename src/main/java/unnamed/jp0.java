/*
 * Static setters that fill a BaseApp instance. Each one takes the instance first and a value
 * second, and each one that stores something writes a single public field, replacing its old
 * value. For a, b and w, the field receives a method reference to the Lazy's get rather than a
 * built value. That keeps both the deferred construction and the reuse that dagger.Lazy provides.
 */
package unnamed;

import androidx.hilt.work.HiltWorkerFactory;
import com.daltatec.spoc.payapp.application.BaseApp;
import com.daltatec.spoc.payapp.mvvm.receivers.DeviceInteractionStateReceiver;
import com.daltatec.spoc.payments.core.db.VivaRoomDatabase;

public class jp0 {
    public static void A(BaseApp instance, dagger.Lazy<jwg> value) {
    }

    /**
     * The eager setters, such as B, D, F, e and t, receive values that are already built, so those
     * objects exist before this setter runs.
     */
    public static void B(BaseApp instance, rph value) {
        instance.dependencies = value;
    }

    public static void C(BaseApp instance, dagger.Lazy<gwh> value) {
    }

    public static void D(BaseApp instance, y9i value) {
        instance.workScheduler = value;
    }

    public static void E(BaseApp instance, dagger.Lazy<ddi> value) {
    }

    public static void F(BaseApp instance, VivaRoomDatabase value) {
        instance.database = value;
    }

    public static void a(BaseApp instance, dagger.Lazy<cm0> value) {
        // value::get captures this Lazy now. The first later call on logProvider builds the cm0,
        // and every call after that returns the same cm0.
        instance.logProvider = value::get;
    }

    public static void b(BaseApp instance, dagger.Lazy<bb1> value) {
        // Uses the same capture as a, so no bb1 is built until keystoreProvider is first called.
        instance.keystoreProvider = value::get;
    }

    public static void c(BaseApp instance, dagger.Lazy<ww1> value) {
    }

    public static void d(BaseApp instance, dagger.Lazy<sa2> value) {
    }

    public static void e(BaseApp instance, rx4 value) {
        instance.analytics = value;
    }

    public static void f(BaseApp instance, dagger.Lazy<zu3> value) {
    }

    public static void g(BaseApp instance, dagger.Lazy<e04> value) {
    }

    public static void h(BaseApp instance, dagger.Lazy<sb4> value) {
    }

    public static void i(BaseApp instance, dagger.Lazy<rq5> value) {
    }

    public static void j(BaseApp instance, dagger.Lazy<au6> value) {
    }

    public static void k(BaseApp instance, dagger.Lazy<eu6> value) {
    }

    public static void l(BaseApp instance, HiltWorkerFactory value) {
        instance.component = value;
    }

    public static void m(BaseApp instance, dagger.Lazy<in7> value) {
    }

    public static void n(BaseApp instance, dagger.Lazy<g48> value) {
    }

    public static void o(BaseApp instance, dagger.Lazy<qd9> value) {
    }

    public static void p(BaseApp instance, dagger.Lazy<q3a> value) {
    }

    public static void q(BaseApp instance, dagger.Lazy<h8a> value) {
    }

    public static void r(BaseApp instance, dagger.Lazy<unb> value) {
    }

    public static void s(BaseApp instance, dagger.Lazy<v0e> value) {
    }

    public static void t(BaseApp instance, f9e value) {
        instance.transactionBroker = value;
    }

    public static void u(BaseApp instance, dagger.Lazy<DeviceInteractionStateReceiver> value) {
        // Stores the Lazy itself rather than a method reference, so no receiver exists until get()
        // is called on receiverProvider.
        instance.receiverProvider = value;
    }

    public static void v(BaseApp instance, cmf value) {
    }

    public static void w(BaseApp instance, dagger.Lazy<gmf> value) {
        // Uses the same capture as a, so the gmf is built on the first themeProvider call and not
        // here.
        instance.themeProvider = value::get;
    }

    public static void x(BaseApp instance, dagger.Lazy<ong> value) {
    }

    public static void y(BaseApp instance, dagger.Lazy<png> value) {
    }

    public static void z(BaseApp instance, dagger.Lazy<qng> value) {
    }
}
