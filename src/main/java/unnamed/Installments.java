package unnamed;

/** The installments of a payment that the payments view is given. */
public class Installments {
}
