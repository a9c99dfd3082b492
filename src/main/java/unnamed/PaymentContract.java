package unnamed;

import java.util.ArrayList;

/** What a payment presenter tells its screen: the payment methods on offer and the name to show. */
public interface PaymentContract {
    ArrayList<PaymentMethod> getAvailableMethods();

    String getDisplayName();
}
