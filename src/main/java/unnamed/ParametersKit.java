package unnamed;

import java.util.List;

/** Reads what the terminal's parameters allow. */
public class ParametersKit {

    /** Whether the terminal's parameters offer the payment method (its name is in their paymentMethods list). */
    public boolean isEnabled(PaymentMethodParameters.Method method) {
        ResellerParams params = new SettingsStore().getTerminalParams();
        List<String> methods = params != null ? params.paymentMethods : null;
        return methods != null && methods.contains(method.name());
    }
}
