/*
 * Declares the calls a payments presenter makes on its screen, passing transaction results, a
 * currency conversion offer, installments and amounts; every call but one returns nothing.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.payments.features.dynamiccurrencyconversion.DynamicCurrencyConversionOfferModel;

/** What the payments presenter calls on the payments screen. */
public interface PaymentsView {
    void A();

    void D();

    void E(String title, String message, int value);

    void G(TransactionResultState.Completed result, TransactionResponse response);

    void L(String text);

    void N(TransactionResultState.Failed result);

    void O();

    void Q();

    void R();

    void U(DynamicCurrencyConversionOfferModel offer);

    void V();

    void a4(boolean flag);

    void b4();

    void d(Installments installments);

    /**
     * The Runnable goes to the screen's implementation, which decides whether and when it runs.
     */
    void e0(TransactionOutcome outcome, Runnable action);

    void f();

    void g();

    void g0();

    void i();

    void j0();

    void l();

    void m0(String title, String message, Money money, int first, int second, String text);

    void n();

    void o4(String text);

    void q0();

    void r0();

    void t0(long value);

    void u(int value);

    void y0();

    /**
     * The only call here that returns a value, so the implementation must answer it within the
     * call.
     */
    boolean z2();
}
