package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The surcharge side of a card payment: whether the terminal surcharges, the conditions that lock
 * or block the surcharge (PaymentModeResolver: the lock alone, the blocks together), and the
 * service that fetches a card's surcharge.
 */
public class NetworkGateway {

    /** Whether the terminal's settings switch surcharging on. */
    public Function0<Boolean> surchargeEnabled() {
        return () -> new TerminalSettingsRepository().isSurchargeEnabled();
    }

    /** The payment asked to skip the surcharge (its request options). */
    public Function0<Boolean> lockCondition() {
        return () -> transaction().isSkipSurcharge();
    }

    /** The card is a domestic scheme's. */
    public Function0<Boolean> firstBlockCondition() {
        return () -> SchemeAidUtils.isDomesticAid(transaction().getAid());
    }

    /** The terminal's parameters leave the domestic schemes out of the surcharge. */
    public Function0<Boolean> secondBlockCondition() {
        return () -> !new TerminalSettingsRepository().isDomesticSurchargeEnabled();
    }

    /**
     * The back end's surcharge of the card (the EMV data's card number) for the transaction's
     * amount at the merchant; a call that fails is the result's error.
     */
    public SurchargeService surchargeService() {
        return emvData -> {
            try {
                SurchargeInfo surcharge = new PaymentApiClient().fetchSurcharge(EmvTags.find(emvData, "5A").replace("F", ""),
                    transaction().getAmountCents(), DeviceStateStore.getInstance().getMerchantId());
                return new CallResult<>(surcharge != null ? new CallResult.Response<>(surcharge) : null, false, null);
            } catch (java.io.IOException e) {
                return new CallResult<>(null, false, e);
            }
        };
    }

    private static RequestOptions transaction() {
        return AppContainer.getInstance().getPaymentProcessor().getTransaction();
    }

    /** Fetches the surcharge of the card whose EMV data it is given. */
    public interface SurchargeService {
        CallResult<SurchargeInfo> fetch(String emvData);
    }
}
