package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Switches the terminal to another merchant account with the back end (a suspending call): the
 * account chosen (the active account) takes the device from its terminal now, in the terminal's
 * currency (AccountApiClient.switchMerchant), and the terminal takes the parameters of its new
 * terminal. Its result goes to source: the switch done, the service's refusal, or no answer.
 */
public class SwitchAccountUseCase {

    @SuppressWarnings("unchecked")
    public Object execute(FlowCollector source, Continuation<?> continuation) {
        AccountApiClient client = AppContainer.getContainer().getAccountApiClient();
        SettingsStore store = new SettingsStore();
        RequestResult<?>[] result = new RequestResult<?>[1];
        client.setTokenCallback(new AuthCallbacks.TokenCallback() {
            @Override
            public void onSuccess(AuthToken2 token) {
                result[0] = new RequestResult.Data<>(new SwitchResult());
            }

            @Override
            public void onError(TransactionError2 error) {
                result[0] = new RequestResult.Error<>(new RequestResult.ErrorInfo(0, null, error.message));
            }
        });
        try {
            client.switchMerchant(store.getAccountDetails().getMerchantId(), DeviceStateStore.getInstance().getTerminalId(),
                store.getCurrencyCode());
        } catch (IOException e) {
            result[0] = new RequestResult.Failure<>(e);
        } finally {
            client.setTokenCallback(null);
        }
        if (result[0] instanceof RequestResult.Data) {
            // The terminal takes the parameters of its new merchant's terminal.
            RequestResult<ResellerParams> parameters = client.updateTerminalParameters(AppContainer.getInstance().getSerialNumber());
            if (!(parameters instanceof RequestResult.Data)) {
                result[0] = parameters;
            }
        }
        return source.emit(result[0], (Continuation<? super Unit>) continuation);
    }
}
