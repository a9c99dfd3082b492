package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

public class hic {
    public static void a(PaymentsActivity instance, cm0 value) {
    }

    public static void b(PaymentsActivity instance, ji4 value) {
    }

    public static void c(PaymentsActivity instance, unb value) {
    }

    public static void d(PaymentsActivity instance, qsc value) {
    }
}
