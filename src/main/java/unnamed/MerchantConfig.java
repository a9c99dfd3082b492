package unnamed;

/** The session's merchant data that preloaded transactions carry (preloaded transactions are refused here). */
public class MerchantConfig {
}
