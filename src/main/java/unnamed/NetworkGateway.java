package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The surcharge side of a card payment: whether the terminal surcharges, the conditions that lock
 * or block the surcharge, and the service that fetches a card's surcharge.
 */
public class NetworkGateway {

    /** Whether the terminal's features switch surcharging on. */
    public Function0<Boolean> surchargeEnabled() {
        return () -> AppContainer.getContainer().getFeatureUtils().isSurchargeEnabled();
    }

    public Function0<Boolean> lockCondition() {
        throw new UnsupportedOperationException("the surcharge lock comes with the surcharge job");
    }

    public Function0<Boolean> firstBlockCondition() {
        throw new UnsupportedOperationException("the surcharge block comes with the surcharge job");
    }

    public Function0<Boolean> secondBlockCondition() {
        throw new UnsupportedOperationException("the surcharge block comes with the surcharge job");
    }

    public SurchargeService surchargeService() {
        throw new UnsupportedOperationException("the surcharge service comes with the surcharge job");
    }

    /** Fetches the surcharge of the card whose EMV data it is given. */
    public interface SurchargeService {
        CallResult<SurchargeInfo> fetch(String emvData);
    }
}
