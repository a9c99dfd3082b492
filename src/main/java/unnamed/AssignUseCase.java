package unnamed;

import com.google.gson.JsonObject;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Asks the backend to assign the device to the merchant's source (a suspending call); its result
 * is an AssignOutcome, and progress goes to source.
 */
public class AssignUseCase {
    /**
     * The back end's assignment of the device (AccountApiClient.requestAssignment) to the source the
     * request names; once it is kept, the signed-in user's profile holds its code, so the user
     * matches the request (DeviceInitViewModel.isCurrentUserMatching). The result, or the refusal,
     * goes to source.
     */
    @SuppressWarnings("unchecked")
    public Object execute(FlowCollector source, Object assignmentSource, Continuation<?> continuation) {
        SettingsStore settings = new SettingsStore();
        String code = String.valueOf(assignmentSource);
        RequestResult<JsonObject> reply = AppContainer.getContainer().getAccountApiClient()
            .requestAssignment(AppContainer.getInstance().getSerialNumber(), code);
        RequestResult<AssignOutcome> result;
        if (reply instanceof RequestResult.Data<JsonObject>) {
            UserProfile profile = settings.getUserProfile() != null ? settings.getUserProfile() : new UserProfile();
            profile.membership = new UserProfile.Membership();
            profile.membership.code = code;
            settings.setUserProfile(profile);
            result = new RequestResult.Data<>(new AssignOutcome());
        } else {
            result = AccountApiClient.retyped(reply);
        }
        return source.emit(result, (Continuation<? super Unit>) continuation);
    }
}
