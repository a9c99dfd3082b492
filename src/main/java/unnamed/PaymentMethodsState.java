package unnamed;

import java.util.List;

/** The state of the payment methods offered on the payments screen, held in a StateHolder. */
public class PaymentMethodsState {
    private final List<PaymentMethod> methods;

    public PaymentMethodsState(List<PaymentMethod> methods) {
        this.methods = methods;
    }

    /** The methods besides the card that the payments screen's bar offers, in their order. */
    public List<PaymentMethod> getMethods() {
        return methods;
    }
}
