package unnamed;

import com.google.gson.JsonObject;

import java.util.Date;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Downloads the terminal configuration from the back end, in the suspending shape that
 * RequestRunner runs: forced or only when due, in the request's scope.
 */
public class DownloadConfigurationUseCase {

    /**
     * The configuration is the card parameters (contact and contactless) of the domestic schemes
     * CB and CONECS that the terminal's parameters list, stored for the kernels: a terminal with
     * neither has none to download, and succeeds at once; so does one whose parameters are not
     * yet due (ConfigUtils.getNextUpdateDate) unless forced. A refusal is an Error, no answer a
     * NetworkError.
     */
    public Object execute(boolean force, CoroutineScope scope, Continuation<Object> continuation) {
        SettingsStore settings = new SettingsStore();
        boolean cb = settings.getSchemes().contains("Cartes Bancaires");
        boolean conecs = settings.getSchemes().contains("Conecs");
        Date next = ConfigUtils.getNextUpdateDate();
        if (!cb && !conecs || !force && next != null && next.after(new Date())) {
            return new ApiResult.Success<>(null);
        }
        for (String scheme : cb && conecs ? new String[] {"CB", "CONECS"} : new String[] {cb ? "CB" : "CONECS"}) {
            RequestResult<JsonObject> result = AppContainer.getContainer().getAccountApiClient()
                .fetchSchemeParameters(AppContainer.getInstance().getSerialNumber(), scheme);
            if (result instanceof RequestResult.Failure<JsonObject> failure) {
                return new ApiResult.NetworkError<>(failure.getValue());
            }
            if (result instanceof RequestResult.Error<JsonObject> error) {
                ApiResult.ErrorBody body = new ApiResult.ErrorBody();
                body.status = error.getValue().code;
                body.message = error.getValue().message;
                return new ApiResult.Error<>(null, body, new ApiResult.ErrorResponse(new ApiResult.FailureData()));
            }
            JsonObject parameters = ((RequestResult.Data<JsonObject>) result).getValue();
            JsonMapper mapper = new JsonMapper();
            CardParams contact = mapper.fromJson(String.valueOf(parameters.get("contact")), CardParams.class);
            CardParams contactless = mapper.fromJson(String.valueOf(parameters.get("contactless")), CardParams.class);
            if (scheme.equals("CB")) {
                settings.setCartesBancairesContactParams(contact);
                settings.setCartesBancairesContactlessParams(contactless);
            } else {
                settings.setConecsContactParams(contact);
                settings.setConecsContactlessParams(contactless);
            }
        }
        return new ApiResult.Success<>(null);
    }
}
