package unnamed;

/** The presenter side of sign-in and POS activation, as AccountActivationController implements it. */
public interface ActivationContract {
}
