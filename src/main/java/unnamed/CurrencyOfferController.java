package unnamed;

/** Controls the currency conversion offer of the payments screen. */
public class CurrencyOfferController {
}
