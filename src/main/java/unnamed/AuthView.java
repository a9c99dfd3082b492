package unnamed;

import android.content.Intent;

/**
 * What the sign-in and activation screen (AuthActivity) shows for the steps of its flow: the
 * focus changes, the screens of each step, the errors of the login, the account and the
 * activation requests, and the terminal account once it is known.
 */
public interface AuthView {
    void F(boolean hasWindowFocus, boolean hasContentFocus);

    void I();

    void K(boolean hasFocus);

    void W();

    void c();

    void e();

    void h();

    void h0();

    void i0();

    void k(TransactionError2 error);

    void k0();

    void p0(TransactionError2 error);

    void q(Intent intent);

    void r();

    void t();

    void v0(TransactionError2 error);

    void x(TransactionError2 error);

    void x0(AccountDetails terminalInfo);
}
