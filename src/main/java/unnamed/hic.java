/*
 * Each static method writes one value straight into a public PaymentsActivity field and replaces
 * whatever that field held. None of them checks for null, so a null value is stored as it is.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.payments.PaymentsActivity;

/** Sets the four PaymentsActivity fields that the graph injects. */
public class hic {
    public static void a(PaymentsActivity instance, cm0 value) {
        instance.sessionManager = value;
    }

    public static void b(PaymentsActivity instance, ji4 value) {
        instance.paymentRouter = value;
    }

    public static void c(PaymentsActivity instance, unb value) {
        instance.transactionStore = value;
    }

    public static void d(PaymentsActivity instance, qsc value) {
        instance.nfcController = value;
    }
}
