package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltatec.spoc.payapp.R;

public class PaymentSdk {

    public TerminalConfig currentRequest = null;
    public PaymentRequest currentMessage = null;
    public boolean inProgress = false;
    public boolean ready = false;
    public boolean online = false;

    // Guards the singleton: only getInstance() may create the first instance.
    public PaymentSdk() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static boolean isSessionActive() { return getInstance().getCurrentRequest() != null; }
    public static boolean isRequestAction(String action) {
        try {
            // A missing request or action throws in here, which counts as false.
            return getInstance().getCurrentRequest().getAction().equals(action);
        } catch (Exception ex) {
            return false;
        }
    }

    public static volatile PaymentSdk instance;

    public static PaymentSdk getInstance() {
        // Double-checked locking: volatile on instance makes the unlocked first read see a fully
        // built object. The lock is AppContainer.class, not this class.
        if(instance == null) {Logger2.debug("instance == null"); synchronized(AppContainer.class) {if(instance == null) {
            Logger2.debug("instance new VivaSdk()"); instance = new PaymentSdk();}
        }}
        return instance;
    }

    /**
     * Returns all session state to idle, so isSessionActive is false afterwards.
     */
    public void reset() {
        this.setInProgress(false);
        this.setOnline(false);
        this.currentRequest = null;
        this.setMessage(null);
    }

    public void clearRequest() { currentRequest = null; }

    /** Same as reset: the activities call it once a response has been sent. */
    public void clear() { reset(); }

    /**
     * A fresh activity starts from idle state, so nothing left by an earlier activity of the
     * process is answered again.
     */
    public void startSession() { reset(); }

    /** Same as handleIntent: parses the intent's data URI into the current request. */
    public static void parse(Intent intent) { handleIntent(intent); }

    /** Same as isSessionActive: whether a request from another app is being served. */
    public static boolean hasRequest() { return isSessionActive(); }

    /** Whether the current request's action is the given one; "reset" asks for a reset. */
    public static boolean hasFlag(String flag) { return isRequestAction(flag); }

    /** The encoded response URI for the result (null for success), as encodeResult builds it. */
    public static String buildResponse(PaymentError result) { return encodeResult(result); }

    /** The wrong-parameters error, as buildWrongParametersResult builds it. */
    public PaymentError getError(Context context) { return buildWrongParametersResult(context); }

    /** The current request, as getCurrentRequest returns it. */
    public TerminalConfig getRequest() { return getCurrentRequest(); }

    public static void handleIntent(Intent it) {
        // An intent without a data URI leaves the current request unchanged.
        if(it == null) return;
        Uri data = it.getData();
        if(data == null) return;
        PaymentSdk.getInstance().parseUri(data);
    }

    public PaymentError buildWrongParametersResult(Context context) {
        PaymentError result = new PaymentError();
        result.message = context.getString(R.string.deepLink_pin_not_saved);
        result.code = ErrorCode.WRONG_PARAMETERS;
        return result;
    }

    public static String encodeResult(PaymentError result) {
        return encodeResultWithOptionsAndFlag(result, null, null);
    }

    public static String encodeResultWithOptions(PaymentError result, RequestOptions options) {
        return encodeResultWithOptionsAndFlag(result, options, null);
    }

    /**
     * Returns null when no request is active or any step throws. An equal response keeps the
     * stored message object; otherwise the new one replaces it.
     */
    public static String encodeResultWithOptionsAndFlag(PaymentError result, RequestOptions options, Boolean createTipFlag) {
        try {
            if(PaymentSdk.getInstance().getCurrentRequest() != null ) {
                PaymentRequest response = InterAppUtils.buildResponse(result, options, createTipFlag);
                if (PaymentSdk.getInstance().currentMessage != null &&
                        response.equals(PaymentSdk.getInstance().currentMessage)) {
                    return PaymentSdk.getInstance().getEncodedMessage();
                }
                PaymentSdk.getInstance().setMessage(response);
                return PaymentSdk.getInstance().getEncodedMessage();
            }
        } catch (Exception ex) {
            Logger2.error(ex, "The response could not be built or encoded");
        }
        return null;
    }

    public int getRequestId() {
        // The mode must be an int string; otherwise, or with no active request, this throws.
        return Integer.parseInt(PaymentSdk.getInstance().getCurrentRequest().getMode());
    }

    public String getEncodedMessage() {return InterAppUtils.buildResponseUri(currentMessage);}
    public TerminalConfig getCurrentRequest(){return currentRequest;}
    public boolean isInProgress() {return inProgress;}
    public boolean isReady() {return ready;}

    public final void setMessage(PaymentRequest message) {this.currentMessage = message;}
    public void setOnline(boolean online) {this.online = online;}
    public void setInProgress(boolean value){this.inProgress = value;}
    public void setReady(boolean value){this.ready = value;}
    /** Marks the SDK activated once the terminal is paired; kept in the ready flag. */
    public void setActivated(boolean value){setReady(value);}
    /** Set before parse: parseUri passes this flag on to the request it builds. */
    public void setGcEnabled(boolean value){setOnline(value);}

    public static boolean isValidNumber(String str) {
        // Null counts as valid; only text that is present gets checked.
        if(str == null) return true;
        if(!TextChecks.isNumeric(str)) return false;
        return NumberValidator.INSTANCE.isValid(Integer.parseInt(str));
    }

    public static boolean isActionAllowed(TerminalConfig request) {
        String action = request.getAction();
        boolean reprintAllowed = AppContainer.getInstance().getFeatures().isAllowed(Features.Feature.REPRINT);
        // Switching on a null action throws NullPointerException. Print needs both the reprint
        // feature and a printer.
        switch(action) {
            case "foreground": return true;
            case "setOnline": return true;
            case "toggleProtocol": return true;
            case "transactionDetails": return true;
            case "print": {
                boolean hasPrinter = DeviceUtils.hasPrinter();
                return reprintAllowed && hasPrinter;
            }
            default: return false;
        }
    }

    public void parseUri(Uri uri) {
        // Parsing uses the online flag as it is now, so a later setOnline does not change a
        // request already parsed.
        this.currentRequest = InterAppUtils.parseRequest(uri, online);
    }
    public PaymentRequest.PaymentRequestBuilder createMessageArgs(String requestId, String transactionId, String action, String status) {
        PaymentRequest.PaymentRequestBuilder message = new PaymentRequest.PaymentRequestBuilder(requestId, transactionId, action, status);
        return message;
    }
}
