/*
 * Runs a phone-number sign-in through ApiCall. The constructor passes the credential to u3d.l and
 * builds the request. execute wraps the TaskCompletionSource in a TaskCallback and sends the
 * request with the inherited responseListener. handleResult turns the response into a UserSession,
 * reports it to the state listener and completes with a SessionResult.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PhoneSignInCall extends ApiCall<SignInOutcome, SignInCallbacks> {

    public final PhoneSignInRequest request;

    public PhoneSignInCall(PhoneCredential credential, String str) {
        super(2);
        u3d.l(credential);
        this.request = new PhoneSignInRequest(credential, str);
    }

    @Override
    public final void execute(TaskCompletionSource taskCompletionSource, AuthService service) {
        // The callback is assigned before the request is sent, so it already exists by the time
        // the service is called.
        this.callback = new TaskCallback<>(this, taskCompletionSource);
        service.signInWithPhoneNumber(this.request, this.responseListener);
    }

    @Override
    public final void handleResult() {
        UserSession session = SessionFactory.create(this.app, this.response);
        this.stateListener.onUpdate(this.payload, session);
        setResult(new SessionResult(session));
    }

    @Override
    public final String getApiMethodName() {
        return "signInWithPhoneNumber";
    }
}
