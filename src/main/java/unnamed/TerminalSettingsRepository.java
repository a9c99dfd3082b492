package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The terminal's settings as the backend holds them: sync fetches them, then the RCE, print
 * setting and feature switches are read. sync, getRce and isPrintEnabled are Kotlin suspend
 * functions seen from Java (they take the continuation and return the result or the suspended
 * marker). The backend calls come with their job.
 */
public class TerminalSettingsRepository {
    public Object sync(Continuation<? super Unit> continuation) {
        throw new UnsupportedOperationException("syncing terminal settings comes with its job");
    }

    public Object getRce() {
        throw new UnsupportedOperationException("the terminal RCE comes with the terminal settings' job");
    }

    public Object isPrintEnabled(TerminalRce rce, Continuation<? super Boolean> continuation) {
        throw new UnsupportedOperationException("the print setting comes with the terminal settings' job");
    }

    public boolean isReceiptPromptEnabled() {
        throw new UnsupportedOperationException("the receipt prompt setting comes with the terminal settings' job");
    }

    public boolean isCashbackEnabled() {
        throw new UnsupportedOperationException("the cashback setting comes with the terminal settings' job");
    }

    public boolean isInstallmentsEnabled() {
        throw new UnsupportedOperationException("the installments setting comes with the terminal settings' job");
    }

    public boolean isTipEnabled() {
        throw new UnsupportedOperationException("the tip setting comes with the terminal settings' job");
    }

    public boolean isSurchargeEnabled() {
        throw new UnsupportedOperationException("the surcharge setting comes with the terminal settings' job");
    }
}
