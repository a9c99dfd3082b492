/*
 * Tracks the screen state of one card transaction and turns its outcome into texts. getInstance
 * creates one shared instance on first use. Callers pick the transaction type with
 * startSaleWithMode or setFlowType, report reader states through setStatus, and finish with
 * startSale on success or handleSaleError on failure. Both finishing methods set titleRes and
 * messageRes, write result texts onto the payment processor's current request, send a response
 * when the notifier holds a third-party request, and post a state number to the main thread last.
 * The text getters read the stored resource ids back, using the transaction's language when
 * SchemeAidUtils.isCurrentAidSupported() is true.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.daltatec.spoc.payapp.R;

import javax.inject.Provider;

import org.json.JSONObject;

public class TransactionController implements PendingMessageStore {
  /**
   * Stays null until the first getInstance call, which creates it; every getInstance call after
   * that returns the same object.
   */
  public static TransactionController instance;

  /**
   * Screen state observed by the UI, starting at 0. startSaleWithMode and clearState set 0,
   * showEmptyState 1, showProcessing 2, handleSaleError 3 by default, a cancel with a receipt or
   * an SCA-required error 4, and startSale 5.
   */
  public final MutableLiveData<Integer> state = new MutableLiveData<>(0);
  /**
   * LiveData.setValue may only run on the main thread, so calls from other threads are posted
   * here.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Each get() looks the processor up in AppContainer again, so it returns whatever processor the
   * container holds at that moment.
   */
  public final Provider<PaymentProcessor> sessionProvider =
      () -> AppContainer.getInstance().getPaymentProcessor();

  /**
   * startSale reads isDemoMode from this to choose between the demo and normal sale events.
   */
  public final Provider<Analytics2> demoProvider = Analytics2Provider::get;

  /**
   * Used only by sendSaleStatistics to log the statistics event.
   */
  public final Provider<SessionLogger> transactionProvider =
      () -> AppContainer.getInstance().getSessionLogger();

  /**
   * Kept apart from the LiveData state; only mapEventToState and startSaleWithMode write it.
   */
  public int uiState = 0;
  /**
   * Stays 0 until handleSaleError sets it, so getDisplayName before any error reads resource id 0.
   */
  public int titleRes;
  public int messageRes;
  public boolean errorShown = false;

  public TransactionError2 error;

  /**
   * Holds -1 until setResultCode is called; nothing in this class reads it except getResultCode.
   */
  public int resultCode = -1;
  public int statusCode = -1;

  /**
   * Set by updateReceiptPending from startSale and handleSaleError.
   */
  public boolean receiptPending = false;

  /**
   * getCompletionRes reads this for type 1: mode 0 or 2 gives the refund texts, and any other
   * value gives cancel_completed. For example, setMode(1) with transactionType 1 yields
   * cancel_completed.
   */
  public int mode = MODE_2_1;
  /**
   * Codes read by the checks below: 1 refund, 3 capture, 4 search, 5 and 6 fast refund or rebate,
   * 7 unreferenced refund, 8 card tokenization. 0, the start value, falls to the default
   * completion text.
   */
  public int transactionType;

  /**
   * A one-slot store: acknowledge clears it only when the same id is given, and clear empties it
   * unconditionally.
   */
  public String pendingMessage = null;
  public DateRange pendingRequest;

  /**
   * Byte constants compared with the int mode by widening; MODE_2_1 is also mode's start value.
   */
  private static final byte MODE_2_0 = 0;
  private static final byte MODE_2_1 = 2;

  /**
   * Looked up once, when the instance is built; startSale and handleSaleError send a response only
   * when its getRequest() is non-null.
   */
  public final AppContext notifier = AppComponent.getInstance().get(AppContext.class);

  /**
   * Stores the mapped number in uiState as well as returning it. Any state not listed gives 0, and
   * no state maps to 7. For example, ENTER_PIN gives 11, and getPinStatus then returns 11.
   */
  public int mapEventToState(PaymentProcessor.TransactionState event) {
    uiState = switch (event) {
      case READ_CARD -> 1;
      case PIN_SUCCESS -> 2;
      case READ_CARD_COMPLETED -> 3;
      case PROCESSING -> 4;
      case PIN_ERROR -> 5;
      case CARD_ERROR -> 6;
      case NFC_CARD_TAG_LOST -> 8;
      case ENTER_PIN_NFC_READING -> 9;
      case COMPLETED -> 10;
      case ENTER_PIN -> 11;
      case KEY_INJECTION_ERROR -> 12;
      default -> 0;
    };
    return uiState;
  }

  public static TransactionController getInstance() {
    if (instance == null) {
      instance = new TransactionController();
    }
    return instance;
  }

  public int getUiState() {
    return uiState;
  }

  /**
   * The screen state of the reader state last set; 11 while the PIN is entered (ENTER_PIN).
   */
  public int getPinStatus() {
    return uiState;
  }

  /** Takes a reader state reported during the transaction; getPinStatus gives its screen state. */
  public void setStatus(PaymentProcessor.TransactionState status) {
    mapEventToState(status);
  }

  public int getTitleRes() {
    return titleRes;
  }

  public int getMessageRes() {
    return messageRes;
  }

  public boolean isErrorShown() {
    return errorShown;
  }

  public TransactionError2 getError() {
    return error;
  }

  public int getTransactionType() {
    return transactionType;
  }

  public boolean isReceiptPending() {
    return receiptPending;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public int getResultCode() {
    return resultCode;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public int getMode() {
    return mode;
  }

  /**
   * Each is... check compares only the transactionType code and reads no other field.
   */
  public boolean isCaptureType() {
    return transactionType == 3;
  }

  public boolean isCardTokenization() {
    return transactionType == 8;
  }

  public boolean isRefund() {
    return transactionType == 1;
  }

  /**
   * True for types 1, 5 and 6; type 7, the unreferenced refund, is not included.
   */
  public boolean isAnyRefund() {
    return isRefund() || isFastRefundOrRebate();
  }

  public boolean isFastRefundOrRebate() {
    return transactionType == 5
        || transactionType == 6;
  }

  public boolean isRefundUnreferenced() {
    return transactionType == 7;
  }

  public boolean isSearch() {
    return transactionType == 4;
  }

  /**
   * A null result is passed on as null; any other value is wrapped in a new SaleResult.
   */
  public void setSaleResult(Integer saleResult) {
    sessionProvider.get().getTransaction()
        .setSaleResult(saleResult == null ? null : new SaleResult(saleResult));
  }

  public String getPendingMessage() {
    return pendingMessage;
  }

  public DateRange getPendingRequest() {
    return pendingRequest;
  }

  public void setStateOnMainThread(int state) {
    // On the main thread the value is set at once. From any other thread it is only posted, so a
    // getValue right after the call can still return the old state.
    if (Looper.getMainLooper().isCurrentThread()) {
      this.state.setValue(state);
    } else {
      mainHandler.post(() -> setState(state));
    }
  }

  public final void setState(int state) {
    this.state.setValue(state);
  }

  public MutableLiveData<Integer> getStateLiveData() {
    // state starts at 0, so it is null only after setValue(null). The reset to 0 is posted, and
    // this call still returns the LiveData while it may hold null.
    if (state.getValue() == null) {
      mainHandler.post(this::clearState);
    }

    return state;
  }

  public final void clearState() {
    state.setValue(0);
  }

  public boolean hasOtherStatus() {
    // Any non-null value other than 1 and 2 counts, including 0 and 5.
    return getStateLiveData().getValue() != null
        && getStateLiveData().getValue() != 1 && getStateLiveData().getValue() != 2;
  }

  public boolean isStatusActive() {
    // 1 and 2 satisfy both this check and isStatusIdle; 0 satisfies only isStatusIdle.
    return getStateLiveData().getValue() != null && getStateLiveData().getValue() >= 1;
  }

  public boolean isStatusDone() {
    // Only state 4 counts as done, which setSaleCanceled and the SCA-required error branches post.
    return getStateLiveData().getValue() != null && getStateLiveData().getValue() == 4;
  }

  public boolean isStatusIdle() {
    return getStateLiveData().getValue() != null && getStateLiveData().getValue() <= 2;
  }

  public void showProcessing() {
    // messageRes is set before the state change so an observer reacting to state 2 reads the new
    // message.
    messageRes = R.string.just_a_sec;

    setStateOnMainThread(2);
  }

  public void showEmptyState() {
    messageRes = R.string.empty_string;

    setStateOnMainThread(1);
  }

  public String getWaitText(Context context) {
    // With a supported AID the text comes from context.getString, in the device language, unlike
    // most getters here, which use the transaction language.
    String text;

    if (SchemeAidUtils.isCurrentAidSupported()) {
      text = context.getString(R.string.PleaseWait);
    } else {
      text = DisplayUtils.getString(context, R.string.just_a_sec);
    }

    return text;
  }

  public String getRefusedText(Context context) {
    // A supported AID always gives the refused text; otherwise search transactions get the search
    // text and all other types the payment text.
    if (SchemeAidUtils.isCurrentAidSupported()) {
      return getLocalizedString(context, R.string.RefusedTransaction);
    } else if (!isSearch()) {
      return DisplayUtils.getString(context, R.string.payment_canceled);
    } else {
      return DisplayUtils.getString(context, R.string.search_canceled);
    }
  }

  public String getDisplayName(Context context) {
    // Reads titleRes, which only handleSaleError sets.
    if (SchemeAidUtils.isCurrentAidSupported()) {
      return getLocalizedString(context, getTitleRes());
    } else {
      return DisplayUtils.getString(context, getTitleRes());
    }
  }

  public String getAbortText(Context context) {
    // Without a supported AID there is no abort text, and the empty string is returned.
    if (SchemeAidUtils.isCurrentAidSupported()) {
      return getLocalizedString(context, R.string.abort);
    } else {
      return "";
    }
  }

  public String getRemoveCardText(Context context) {
    String text;
    if (SchemeAidUtils.isCurrentAidSupported()) {
      text = getLocalizedString(context, R.string.PleaseRemoveYourCard);
    } else {
      text = DisplayUtils.getString(context, R.string.PleaseRemoveYourCard);
    }

    return text;
  }

  public String getCompletionText(Context context) {
    // The resource comes from getCompletionRes, so the text follows transactionType and mode.
    if (SchemeAidUtils.isCurrentAidSupported()) {
      return getLocalizedString(context, getCompletionRes());
    } else {
      return DisplayUtils.getString(context, getCompletionRes());
    }
  }

  public String getCardErrorMessage(Context context) {
    // Same as getErrorMessage except in the unsupported-AID branch, where messageRes is first
    // passed through the card error map with the request's acquirer error code.
    StringBuilder sb;

    if (SchemeAidUtils.isCurrentAidSupported()) {
      sb = new StringBuilder(getLocalizedString(context, getMessageRes()));
      // The additional message is appended on a new line only when the additional message code is
      // non-empty.
      if (ImageUtils.isNotEmpty(AppContainer.getInstance().getPaymentProcessor().getTransaction()
          .getAdditionalMessageCode())) {
        sb.append("\n").append(AppContainer.getInstance().getPaymentProcessor().getTransaction()
            .getAdditionalMessage());
      }
    } else {
      // For example, with no acquirer response and acquirer error code 3, CardTryAnother replaces
      // messageRes; with code 4 messageRes is kept.
      int resourceId = resolveOrDefault(getMessageRes(),
                                        AppContainer.getInstance().getPaymentProcessor()
                                            .getTransaction().getAcquirerErrorCode());
      sb = new StringBuilder(DisplayUtils.getString(context, resourceId));
    }

    return sb.toString();
  }

  public String getErrorMessage(Context context) {
    // With a supported AID the message is localized and may get the additional message on a second
    // line; otherwise it is messageRes alone.
    StringBuilder sb;

    if (SchemeAidUtils.isCurrentAidSupported()) {
      sb = new StringBuilder(getLocalizedString(context, getMessageRes()));
      if (ImageUtils.isNotEmpty(AppContainer.getInstance().getPaymentProcessor().getTransaction()
          .getAdditionalMessageCode())) {
        sb.append("\n").append(AppContainer.getInstance().getPaymentProcessor().getTransaction()
            .getAdditionalMessage());
      }
    } else {
      sb = new StringBuilder(DisplayUtils.getString(context, getMessageRes()));
    }

    return sb.toString();
  }

  public int getApprovedRes() {
    // Only the contactless chip interface gets the contactless text; every other interface gets
    // the contact text.
    if (AppContainer.getInstance().getPaymentProcessor().getTransaction().getCardInterface()
        == RequestOptions.CardInterface.CLSS_CHIP) {
      return R.string.TransactionContactlessApproved;
    }
    return R.string.TransactionContactApproved;
  }

  public int getCancelRes() {
    int res;

    // abort with a supported AID, cancel_by_user otherwise; setSaleCanceled stores the result in
    // messageRes.
    if (SchemeAidUtils.isCurrentAidSupported()) {
      res = R.string.abort;
    } else {
      res = R.string.cancel_by_user;
    }

    return res;
  }

  public int getDeclinedRes() {
    int res;

    // Checks run in order, so a cancellation wins over CVM verification. For example, a
    // transaction that is both a cancellation and CVM verified gives cancellation_declined.
    if (AppContainer.getInstance().getPaymentProcessor().isCancellation()) {
      res = R.string.cancellation_declined;
    } else if (AppContainer.getInstance().getPaymentProcessor().isCvmVerified()) {
      res = R.string.RefundRefused;
    } else if (AppContainer.getInstance().getPaymentProcessor().getTransaction().getCardInterface()
        == RequestOptions.CardInterface.CLSS_CHIP) {
      res = R.string.TransactionContactlessDeclined;
    } else {
      res = R.string.TransactionContactDeclined;
    }

    return res;
  }

  public int getCompletionRes() {
    // Types 0 and 4 fall to the default branch. For example, type 1 in mode 2 with a partial
    // refund gives partial_refund_completed, unless its kind is CANCEL_PREAUTH, which is checked
    // first.
    switch (transactionType) {
      case 2 -> {
        return R.string.preauth_completed;
      }
      case 3 -> {
        return R.string.capture_preauth_completed;
      }
      case 1 -> {
        // A CANCEL_PREAUTH kind takes precedence over mode and the partial-refund flag.
        if (sessionProvider.get().getTransaction()
            .getTransactionKind() == PaymentProcessor.TransactionKind.CANCEL_PREAUTH) {
          return R.string.cancel_preauth_completed;
        }
        if (mode == MODE_2_0 || mode == MODE_2_1) {
          if (sessionProvider.get().getTransaction().isPartialRefund()) {
            return R.string.partial_refund_completed;
          }
          return R.string.refund_completed;
        }
        return R.string.cancel_completed;
      }
      case 6 -> {
        return R.string.send_money_rebate_completed;
      }
      case 5 -> {
        return R.string.send_money_fast_refund_completed;
      }
      case 7 -> {
        return R.string.refund_unreferenced_completed;
      }
      case 8 -> {
        return R.string.capture_card_tokenization_successful_description;
      }
      default -> {
        // With a supported AID the approved text depends on the card interface through
        // getApprovedRes.
        return SchemeAidUtils.isCurrentAidSupported() ? getApprovedRes() : R.string.payment_completed;
      }
    }
  }

  public final void trackEvent(Event event) {
    // The protocol number is picked by the first matching check: MBP entry 3, cloud entry 4,
    // PREAUTH kind 5, loyalty entry 1, otherwise -1. For example, a preauth started from the cloud
    // entry point logs 4.
    int protocol;
    PaymentProcessor paymentProcessor = sessionProvider.get();
    RequestOptions request = paymentProcessor.getTransaction();
    if (request.isEntryPointMbp()) {
      protocol = 3;
    } else if (request.isEntryPointCloud()) {
      protocol = 4;
    } else if (request.getTransactionKind() == PaymentProcessor.TransactionKind.PREAUTH) {
      protocol = 5;
    } else if (request.isEntryPointLoyalty()) {
      protocol = 1;
    } else {
      protocol = -1;
    }

    // The currency must be non-null, since its code is read directly.
    Analytics.logPaymentEvent(event, request.getAmount(), request.getCurrency().getCurrencyCode(),
        protocol);
  }

  public final boolean receiptPendingAndNotSpecificCard() {
    // The local named cvmVerified is also true for a cancellation.
    boolean cvmVerified = sessionProvider.get().isCancellation() || sessionProvider.get().isCvmVerified();
    // True when the AID is unsupported, the transaction is a cancellation or CVM verified, or the
    // scheme status is non-zero; setSaleCanceled uses it to choose between states 4 and 2.
    return !SchemeAidUtils.isCurrentAidSupported() || cvmVerified
        || sessionProvider.get().getTransaction().getSchemeStatus() != 0;
  }

  public final boolean isCardErrorMapped() {
    // Mapping applies when there is no acquirer response at all, or when the acquirer declined
    // with error code 6.
    return !AppContainer.getInstance().getPaymentProcessor()
        .getTransaction().hasAcquirerResponse()
        || (AppContainer.getInstance().getPaymentProcessor().getTransaction().isAcquirerDecline()
            && AppContainer.getInstance().getPaymentProcessor().getTransaction()
                .getAcquirerErrorCode() == 6);
  }

  /** Maps an acquirer error code to a card message resource, or -1 when none applies. */
  public final int mapCardErrorRes(int reason) {
    // Only codes 1, 2, 3, 5 and 6 have messages; code 4 and any other code give -1. For example,
    // code 6 after an acquirer decline gives failed_author, but with any other acquirer response
    // it gives -1.
    if (isCardErrorMapped()) {
      switch (reason) {
        case 1:
          return R.string.CardBlocked;
        case 2:
          return R.string.CardNotHandled;
        case 3:
          return R.string.CardTryAnother;
        case 5:
          return R.string.CardInvalid;
        case 6:
          return R.string.failed_author;
      }
    }
    return -1;
  }

  public final int resolveOrDefault(int base, int code) {
    // -1 marks no mapping, so base is returned unchanged; a mapped code replaces it.
    int resolved = mapCardErrorRes(code);
    return resolved == -1 ? base : resolved;
  }

  public final int getReceiptHintRes() {
    // The receipt hint applies only when the request's getMbWayPayment value exists and has a
    // digital receipt; otherwise the empty string resource is used.
    RequestOptions request = AppContainer.getInstance().getPaymentProcessor().getTransaction();
    if (request.getMbWayPayment() != null && request.getMbWayPayment().hasDigitalReceipt()) {
      return R.string.check_your_receipt_on_mbway_app;
    }
    return R.string.empty_string;
  }

  public void startSale() {
    // Resetting messageRes here replaces any message left from an earlier step with the receipt
    // hint or the empty string.
    messageRes = getReceiptHintRes();

    RequestOptions request = AppContainer.getInstance().getPaymentProcessor().getTransaction();

    // Both flags are set before any response or state change so that listeners see final values.
    updateErrorShown();
    updateReceiptPending(request);

    ThirdPartyRequest thirdPartyRequest = notifier.getRequest();

    // The transaction is registered before the analytics event and the third-party response.
    AppContainer.getInstance().getPaymentProcessor().registerTransaction(request.getTransactionRecord());

    if (demoProvider.get().isDemoMode()) {
      trackEvent(Event.sale_demo_trx);
    } else {
      trackEvent(Event.sale_trx);
    }
    if (thirdPartyRequest != null) {
      // A null error tells the response factory that the sale succeeded, whereas handleSaleError
      // passes its error.
      ThirdPartyResponse res =
          ResponseFactory.create(null, thirdPartyRequest, request,
                             AppContainer.getInstance().getConfig());
      notifier.sendResponse(res);
    }

    // Statistics are sent only when there is protocol or CVM data; see sendSaleStatistics.
    sendSaleStatistics(request);

    // State 5 is posted last, after all fields and responses are in place.
    setStateOnMainThread(5);
  }

  public final void updateErrorShown() {
    // Every type except card tokenization (8) shows its result screen.
    errorShown = !isCardTokenization();
  }

  public String getVerifyingText(Context context) {
    String text;

    // Same choice of language as the other getters: transaction language with a supported AID,
    // DisplayUtils otherwise.
    if (SchemeAidUtils.isCurrentAidSupported()) {
      text = getLocalizedString(context, R.string.AuthorizationInProgress);
    } else {
      text = DisplayUtils.getString(context, R.string.verifying);
    }

    return text;
  }

  public final void updateReceiptPending(RequestOptions request) {
    // Without a getMbWayPayment value a receipt is always pending; with one, it is pending unless
    // that payment has a digital receipt.
    if (request.getMbWayPayment() == null) {
      receiptPending = true;
    } else {
      receiptPending = !request.getMbWayPayment().hasDigitalReceipt();
    }
  }

  public void setPendingRequest(DateRange value) {
    pendingRequest = value;
  }

  public void setPendingMessage(String value) {
    pendingMessage = value;
  }

  /** The pending message of that id is acknowledged (no longer pending); false where it was not the one pending. */
  @Override
  public boolean acknowledge(String messageId, int type) {
    // A null id returns false and leaves the slot as it is, as does any id that differs, including
    // when nothing is pending; type is not read.
    if (messageId == null || !messageId.equals(pendingMessage)) {
      return false;
    }
    pendingMessage = null;
    return true;
  }

  /** No message is pending any more. */
  @Override
  public void clear() {
    // Clears the slot without checking which message was pending.
    pendingMessage = null;
  }

  public void setTransactionMessage(String message) {
    // Passed straight to the current payment processor, which this class does not read back.
    sessionProvider.get().setTransactionMessage(message);
  }

  public void setSaleCanceled() {
    Logger2.debug("TransactionController setSaleCancel");
    // The cancel message depends on AID support through getCancelRes.
    messageRes = getCancelRes();

    // Error display for a cancel follows AID support alone, overriding startSaleWithMode's false.
    errorShown = SchemeAidUtils.isCurrentAidSupported();

    // Only the receipt branch marks the processor CANCELLED, which isCancelled then reports; the
    // other branch posts state 2 while keeping the cancel message in messageRes.
    if (receiptPendingAndNotSpecificCard()) {
      Logger2.debug("isNotSpecificSchemeOrReadyForReceipt");
      setStateOnMainThread(4);
      AppContainer.getInstance().getPaymentProcessor().updateStatus(
          PaymentProcessor.TransactionState.CANCELLED);
    } else {
      Logger2.debug("not isNotSpecificSchemeOrReadyForReceipt");
      setStateOnMainThread(2);
    }
  }

  public void setProgressValue(int progressValue) {
    // Goes to setRetryCount2 on the processor, while getRetryCount below reads getRetryCount.
    AppContainer.getInstance().getPaymentProcessor().setRetryCount2(progressValue);
  }

  public void startSaleWithMode(int saleType) {
    // A new transaction pays no preloaded transaction but those its own request selects after this.
    PaymentSession.getInstance().setSelectedIds(new java.util.ArrayList<>());
    // Types 1, 3 and 4 keep the processor's current session, so refund, capture and search reuse
    // the data of an earlier transaction; every other type starts from a cleared session.
    if (saleType != 1
        && saleType != 3
        && saleType != 4) {
      AppContainer.getInstance().getPaymentProcessor().clearSession3();
    }
    // The error of a previous run is dropped, so getError returns null until the next
    // handleSaleError.
    error = null;
    transactionType = saleType;
    // Only types 5 to 8 set a transaction kind here; any other type keeps the kind already on the
    // request.
    if (saleType == 6) {
      AppContainer.getInstance().getPaymentProcessor().getTransaction()
          .setTransactionKind(PaymentProcessor.TransactionKind.SEND_MONEY_REBATE);
    } else if (saleType == 5) {
      AppContainer.getInstance().getPaymentProcessor().getTransaction()
          .setTransactionKind(PaymentProcessor.TransactionKind.SEND_MONEY_FAST_REFUND);
    } else if (saleType == 7) {
      AppContainer.getInstance().getPaymentProcessor().getTransaction()
          .setTransactionKind(PaymentProcessor.TransactionKind.REFUND_UNREFERENCED);
    } else if (saleType == 8) {
      AppContainer.getInstance().getPaymentProcessor().getTransaction()
          .setTransactionKind(PaymentProcessor.TransactionKind.GET_TOKEN);
    }
    messageRes = R.string.empty_string;

    errorShown = false;

    // Both the reader state number and the LiveData state go back to 0 for the new run.
    uiState = 0;
    setStateOnMainThread(0);
  }

  public void handleSaleError(BasePaymentPresenter p,
                              TransactionError2 error) {
    // These defaults stay for any error code without its own case, and for the parts that a case
    // leaves unset.
    titleRes = R.string.TransactionFailed;
    messageRes = R.string.Unknown_error;
    errorShown = false;

    this.error = error;

    // Stays 3 unless the CMD_ERROR, USER_CANCEL or TIMEOUT case finds SCA required and sets 4.
    int modifiedState = 3;

    RequestOptions request = sessionProvider.get().getTransaction();

    // error must be non-null, since its code is read here and in the response sent later.
    switch (error.code) {
      case NFC_NOT_SUPPORTED:
        messageRes = R.string.nfc_not_supported;
        break;
      case NFC_NOT_ENABLED:
        messageRes = R.string.nfc_not_enabled;
        break;
      case CONNECTION_ERROR:
        messageRes = R.string.NetworkError;

        request.setResultTitle(getAppContext().getString(R.string.TransactionFailed));
        request.setResultMessage(getAppContext().getString(R.string.NetworkError));
        // The host response is cleared along with setting the network error texts.
        request.setHostResponse(null);
        errorShown = true;
        break;
      case CMD_ERROR:
        // Both branches register the transaction and log a card read failure after the if.
        if (p.isScaRequired()) {
          modifiedState = 4;
        } else {
          titleRes = R.string.TransactionFailed;
          messageRes = R.string.terminal_declined;

          request.setResultTitle(getAppContext()
                         .getString(R.string.TransactionFailed));
          request.setResultMessage(getAppContext()
                         .getString(R.string.terminal_declined));
          errorShown = true;
          modifiedState = 3;
        }
        AppContainer.getInstance().getPaymentProcessor()
            .registerTransaction(request.getTransactionRecord());
        trackEvent(Event.card_read_fail);
        break;
      case CLSS_ERROR:
        messageRes = R.string.Read_card_error;
        trackEvent(Event.card_read_fail);
        break;
      case WRONG_PIN:
        titleRes = R.string.TransactionFailed;
        messageRes = R.string.wrong_pin;

        request.setResultTitle(
            getAppContext().getString(R.string.TransactionFailed));
        request.setResultMessage(
            getAppContext().getString(R.string.TransactionFailed));
        errorShown = true;
        break;
      case USER_CANCEL:
        if (p.isScaRequired()) {
          modifiedState = 4;
        } else {
          titleRes = R.string.TransactionFailed;
          messageRes = R.string.TransactionCancelled;
        }
        break;
      case CLSS_REFER_CONSUMER_DEVICE:
        // The consumer-device message depends only on isModeOne, and this case resets errorShown
        // to false.
        if (!p.isModeOne()) {
          messageRes = R.string.cdcvm_SeePhoneForInstructions;
        } else {
          messageRes = R.string.OnDeviceVerification;
        }

        errorShown = false;
        break;
      case USE_CHIP_MC:
        // In mode one nothing changes and the defaults stay. Otherwise, with a supported AID, tag
        // "75" is set to 15 on the request before the EMV error is reported.
        if (!p.isModeOne()) {
          trackEvent(Event.card_read_fail);
          if (SchemeAidUtils.isCurrentAidSupported()) {
            request.putTag("75", 15);
            sessionProvider.get().reportEmvError();
          }
        }
        break;
      case UNSUPPORTED:
        request.setResultTitle(
            getAppContext().getString(R.string.TransactionFailed));
        request.setResultMessage(getAppContext().getString(R.string.Not_supported));

        messageRes = R.string.Not_supported;
        errorShown = true;
        break;
    case TIMEOUT:
        // With SCA required, the case ends early with the default title and message and state 4.
        if(p.isScaRequired()) {
          sessionProvider.get().registerTransaction(request.getTransactionRecord());
          trackEvent(Event.card_read_fail);
          modifiedState = 4;
          break;
        }
        if (!isSearch()) {
          titleRes = R.string.TransactionDeclined_TIMEOUT;
        } else {
          titleRes = R.string.SearchDeclined_TIMEOUT;
        }
        messageRes = R.string.PleaseTryAgain;
        // The acquirer error code may replace the retry message here, and the same mapping runs
        // again after the switch.
        if (isCardErrorMappingEnabled()) {
          messageRes = resolveOrDefault(messageRes,
                                        AppContainer.getInstance().getPaymentProcessor()
                                            .getTransaction().getAcquirerErrorCode());
        }
        break;
      case USE_CHIP:
        // Only the search branch changes titleRes; other types keep the TransactionFailed default.
        if (!isSearch()) {
          request.setResultTitle(getAppContext()
                         .getString(R.string.transaction_declined));
          request.setResultMessage(
              getAppContext().getString(R.string.TransactionFailed));
        } else {
          request.setResultTitle(
              getAppContext().getString(R.string.search_declined));
          request.setResultMessage(getAppContext().getString(R.string.SearchFailed));
          titleRes = R.string.SearchDeclined;
        }

        if (!p.isModeOne()) {
          messageRes = R.string.CardNotHandled;
          if (isCardErrorMappingEnabled()) {
            messageRes = resolveOrDefault(messageRes,
                                          request.getAcquirerErrorCode());
          }
          trackEvent(Event.card_read_fail);
          if (SchemeAidUtils.isCurrentAidSupported()) {
            request.putTag("75", 15);
            sessionProvider.get().reportEmvError();
          }
        }
        break;
      case NOPIN_OR_PIN_TIMEOUT:
        titleRes = R.string.TransactionFailed;
        errorShown = true;
        // If the PIN was entered, both branches are skipped and messageRes stays Unknown_error.
        if (SchemeAidUtils.isCurrentAidSupported()
            && !sessionProvider.get().isPinEntered()) {
          messageRes = R.string.TimeoutExpired;
        } else if (!sessionProvider.get().isPinEntered()) {
          messageRes = R.string.TransactionCancelled;
        }
        break;
      case INVALID_CARD:
        titleRes = R.string.TransactionDeclined;
        messageRes = R.string.CardInvalid;
        break;
      case CREATE_ORDER_ERROR:
        titleRes = R.string.TransactionDeclined;
        messageRes = R.string.Declined_by_server;
        errorShown = true;
        trackEvent(Event.sale_trx_declined);
        break;
      case TRANSACTION_DECLINED_BY_SERVER:
        if (!isSearch()) {
          // A new mapper turns the request's response code into the message for each declined
          // non-search transaction.
          DeclineMessageMapper parser = new DeclineMessageMapper();

          titleRes = R.string.TransactionDeclined;
          messageRes = parser.getMessageRes(request.getResponseCode());
          errorShown = true;
        } else {
          titleRes = R.string.SearchDeclined;
          messageRes = R.string.SearchFailed;
          errorShown = false;
        }

        // The transaction is registered unless the request's own error is a connection error.
        if (request.getError() == null || request
            .getError().code != ErrorCode.CONNECTION_ERROR) {
          sessionProvider.get().registerTransaction(request.getTransactionRecord());
        }
        request.setResultTitle(
            getAppContext().getString(R.string.transaction_declined));
        request.setResultMessage(
            getAppContext().getString(R.string.TransactionFailed));
        trackEvent(Event.sale_trx_declined);
        break;
      case CAPTURE_DECLINED_BY_SERVER:
      case VOID_DECLINED_BY_SERVER:
        titleRes = R.string.TransactionDeclined;
        messageRes = R.string.TransactionFailed;
        sessionProvider.get().registerTransaction(request.getTransactionRecord());
        request.setResultTitle(
            getAppContext().getString(R.string.transaction_declined));
        request.setResultMessage(
            getAppContext().getString(R.string.TransactionFailed));
        errorShown = true;
        break;
      case NOT_DELIVERED_DECLINED:
        titleRes = R.string.TransactionDeclined;
        messageRes = R.string.TransactionFailed;
        request.setResultTitle(
            getAppContext().getString(R.string.transaction_declined));
        request.setResultMessage(
            getAppContext().getString(R.string.TransactionFailed));
        break;
      case TRANSACTION_DECLINED_UPDATE_PARAMETERS:
        titleRes = R.string.TransactionDeclined;
        messageRes = R.string.transaction_declined_please_update;

        AppContainer.getInstance().getPaymentProcessor().getTransaction()
            .setResultTitle(getAppContext()
                     .getString(R.string.transaction_declined));

        AppContainer.getInstance().getPaymentProcessor().getTransaction().setResultMessage(
            getAppContext().getString(
                R.string.transaction_declined_please_update));
        errorShown = true;
        break;
      case EMV_DECLINE:
      case TRNSACTION_DECLINED_BY_CARD:
        titleRes = R.string.TransactionDeclined;
        messageRes = R.string.DeclinedByCard;
        request.setResultTitle(
            getAppContext().getString(R.string.TransactionDeclined));
        // The suffix " Z" is added to the result message only, not to messageRes.
        request.setResultMessage(getAppContext().getString(R.string.DeclinedByCard)
                       + " Z");
        request.setDeclineType(3);

        errorShown = true;
        break;
      case VOID_CANCEL_NO_TRANSACTIONS:
        titleRes = R.string.TransactionFailed;
        messageRes = R.string.no_transactions_found;
        request.setResultTitle(
            getAppContext().getString(R.string.TransactionFailed));
        request.setResultMessage(
            getAppContext().getString(R.string.TransactionFailed));
        errorShown = true;
        break;
      case ERROR_ACCESSIBILITY_PIN_LEAK_RISK:
        titleRes = R.string.error_accessibility_pin_leak_risk_title;
        messageRes = R.string.error_accessibility_pin_leak_risk_message;
        break;
      case PREAUTH_EXPIRED_OR_CAPTURED:
        titleRes = R.string.TransactionDeclined;
        messageRes = R.string.capture_declined_by_server;
        sessionProvider.get().registerTransaction(request.getTransactionRecord());
        request.setResultTitle(
            getAppContext().getString(R.string.transaction_declined));
        request.setResultMessage(
            getAppContext().getString(R.string.capture_declined_by_server));
        errorShown = false;
        break;
      case ABORTED:
        titleRes = R.string.TransactionAborted;
        messageRes = R.string.empty_string;
        break;
      case DENIED_CANCEL:
        request.setResultTitle(
            getAppContext().getString(R.string.transaction_declined));
        request.setResultMessage(getAppContext().getString(R.string.TransactionFailed));
        titleRes = R.string.CancelDeclined;
        messageRes = R.string.InvalidAmounts;
        break;
      case DENIED_REFUND:
        request.setResultTitle(
            getAppContext().getString(R.string.transaction_declined));
        request.setResultMessage(getAppContext().getString(R.string.TransactionFailed));
        titleRes = R.string.RefundDeclined;
        messageRes = R.string.InvalidAmounts;
        break;
      case CANCELABLE_TRANSACTION:
        request.setResultTitle(
            getAppContext().getString(R.string.transaction_declined));
        request.setResultMessage(getAppContext().getString(R.string.TransactionFailed));
        titleRes = R.string.RefundDeclined;
        messageRes = R.string.CancelableTransaction;
        break;
      case REFUNDABLE_TRANSACTION:
        request.setResultTitle(
            getAppContext().getString(R.string.transaction_declined));
        request.setResultMessage(getAppContext().getString(R.string.TransactionFailed));
        titleRes = R.string.CancelDeclined;
        messageRes = R.string.RefundableTransaction;
        break;
      case SEND_MONEY_REBATE_ERROR:
        titleRes = R.string.send_money_rebate_error;
        break;
      case SEND_MONEY_FAST_REFUND_ERROR:
        titleRes = R.string.send_money_fast_refund_error;
        break;
      case SAF_MASTERCARD_VISA_AMEX_REQUIRED:
        titleRes = R.string.TransactionFailed;
        messageRes = R.string.OfflineModeAcceptableCardIsRequired;
        errorShown = true;
        break;
      case SAF_TOTAL_AMOUNT_LIMIT_EXCEEDED:
        titleRes = R.string.TransactionFailed;
        messageRes = R.string.saf_tx_total_amount_exceeded;
        errorShown = true;
        break;
      case SAF_SINGLE_AMOUNT_LIMIT_EXCEEDED:
        titleRes = R.string.TransactionFailed;
        messageRes = R.string.saf_tx_single_amount_exceeded;
        errorShown = true;
        break;
      case SAF_DURATION_EXCEEDED:
        titleRes = R.string.TransactionFailed;
        messageRes = R.string.saf_tx_duration_exceeded;
        errorShown = true;
        break;
      case SAF_NOT_SUPPORTED:
        titleRes = R.string.Error;
        messageRes = R.string.saf_not_supported;
        errorShown = true;
        break;
      case SAF_NOT_CONFIGURED:
        titleRes = R.string.Error;
        messageRes = R.string.saf_not_configured;
        errorShown = true;
        break;
      case SAF_CARD_IS_EXPIRED:
        titleRes = R.string.TransactionRejected;
        messageRes = R.string.CardExpired;
        errorShown = true;
        break;
      case SAF_TRANSACTION_TYPE_UNSUPPORTED:
        titleRes = R.string.TransactionRejected;
        messageRes = R.string.saf_transaction_type_unsupported;
        errorShown = true;
        break;
      case SAF_TRACK2_EQUIVALENT_DATA_NOT_FOUND:
        titleRes = R.string.TransactionRejected;
        messageRes = R.string.saf_missing_track_data;
        errorShown = true;
        break;
      case NO_DETECTED_CARD:
        titleRes = R.string.declined;
        messageRes = R.string.RemoveCard;
        errorShown = true;
        break;
      case FISCALISATION_FAILED_SALE_DECLINED:
        request.setResultTitle(
            getAppContext().getString(R.string.transaction_declined));
        request.setResultMessage(getAppContext().getString(R.string.TransactionFailed));
        titleRes = R.string.TransactionDeclined;
        messageRes = R.string.transaction_declined_due_to_failed_fiscalisation;
        errorShown = true;
        break;
      case BLIK_SESSION_DECLINED:
        AppContainer.getInstance().getPaymentProcessor().getTransaction()
            .setResultTitle(getAppContext()
                     .getString(R.string.transaction_declined));
        AppContainer.getInstance().getPaymentProcessor().getTransaction().setResultMessage(
            getAppContext().getString(R.string.TransactionFailed));
        titleRes = R.string.TransactionDeclined;
        // The error's detail chooses the message and is also stored on the request as the decline
        // reason.
        messageRes = BlikDeclineReason.from(error.detail).getMessageRes();
        errorShown = true;
        request.setDeclineReason(error.detail);
        break;
      default:
        // Error codes without a case keep the defaults set above and state 3.
        break;
    }

    Logger2.debug("setSaleError aid: %s", request.getAid());

    // Runs for every error, after the switch, from the request's current getMbWayPayment value.
    updateReceiptPending(request);

    if (SchemeAidUtils.isCurrentAidSupported()) {
      // With a supported AID, errorShown becomes true whatever the case set, including false.
      errorShown = true;

      String tnaCode = request.getTnaCode();
      if (tnaCode != null) {
        int tnaMessage = SchemeAidUtils
            .getTnaMessageRes(request.getAid(), tnaCode, request.getResponseCode());
        // With a TNA code, the title always comes from getDeclinedRes; the message and result
        // title change only when the lookup returns a non-zero resource.
        titleRes = getDeclinedRes();
        if (tnaMessage != 0) {
          messageRes = tnaMessage;
          request.setResultTitle(getAppContext().getString(titleRes));
        }
        // The result message is rewritten from messageRes even when the TNA lookup returned 0, so
        // it can replace a result text set by the case.
        request.setResultMessage(getAppContext().getString(messageRes));
        Logger2.debug("tnaCode: " + tnaCode + " title: "
            + (titleRes != 0 ? getAppContext().getString(titleRes) : "")
            + " msg: " + getAppContext().getString(messageRes));
      }
    }

    if (isCardTokenization()) {
      // Card tokenization never shows the error, and this check runs after the AID override, so it
      // wins.
      errorShown = false;
    }

    if (isCardErrorMappingEnabled()) {
      // Runs last, so a mapped acquirer error code can replace even a TNA message.
      messageRes = resolveOrDefault(messageRes, request.getAcquirerErrorCode());
    }

    ThirdPartyRequest thirdPartyRequest = notifier.getRequest();

    if (thirdPartyRequest != null) {
      // The response carries the error, so the third party learns of the failure before the state
      // changes.
      ThirdPartyResponse res = ResponseFactory
          .create(error, thirdPartyRequest,
                                        request,
                                        AppContainer.getInstance().getConfig());
      notifier.sendResponse(res);
    }

    // The state is posted only after all texts, flags and responses are set.
    setStateOnMainThread(modifiedState);
  }

  public final void sendSaleStatistics(RequestOptions request) {
    // These getters run outside the try, so an exception they throw is not caught below.
    PaymentProcessor.TransactionKind transactionKind = request.getTransactionKind();
    String protocol = request.getProtocol();
    String cvmList = request.getCvmList();
    try {
      JSONObject sendValue = new JSONObject();
      sendValue.put("transactionId", request.getTransactionId());
      sendValue.put("UniqueDeviceId", DeviceStateStore.getInstance().getUniqueDeviceId());

      JSONObject metadata = new JSONObject();
      // Protocol is sent only for SALE and PREAUTH kinds; the CVM list is sent for any kind.
      if (protocol != null && (transactionKind == PaymentProcessor.TransactionKind.SALE
          || transactionKind == PaymentProcessor.TransactionKind.PREAUTH)) {
        metadata.put("protocol", protocol);
      }
      if (cvmList != null) {
        metadata.put("CVMList", cvmList);
      }

      // Nothing is logged when neither value was added; for example, a refund without a CVM list
      // sends no event.
      if (metadata.length() == 0) {
        return;
      }

      sendValue.put("metadata", metadata);
      transactionProvider.get()
          .logEvent(LogCategory.ORDER_FLOW, 402000, null, "saleStatistics",
                         sendValue);
    } catch (Exception e) {
      // A JSON or logging failure is only logged, so a failed statistics event does not stop
      // startSale.
      Logger2.logException(e, "Error sending sale statistics event");
    }
  }

  public final String getLocalizedString(Context context, int resourceId) {
    // Strings follow the current transaction's language rather than the device locale.
    return LocalizedStrings.getString(AppContainer.getInstance().getPaymentProcessor().getTransaction()
            .getLanguage(), resourceId, context);
  }

  public final boolean isCardErrorMappingEnabled() {
    // Read on each call, so a change to the flag takes effect on the next error or timeout.
    return FeatureFlags.isCardErrorMappingEnabled();
  }

  public final Context getAppContext() {
    return AppContainer.getInstance().getContext();
  }

  // The payment flow as PaymentsViewModel marks it.

  /** The error of the last failed step, or null. */
  public PaymentError lastError;
  /**
   * Set to true by markCardRead; nothing here sets it back, not even startSaleWithMode.
   */
  public boolean cardRead;
  /**
   * Like cardRead, this stays true once markKeyInjectionDone has run.
   */
  public boolean keyInjectionDone;
  public boolean succeeded;
  public boolean infoRequest;
  public boolean referral;
  public String traceData;

  /** Shows the processing state, as showProcessing does. */
  public void markProcessing() {
    showProcessing();
  }

  /** The flow succeeded: no error is left, and the sale's end is shown (startSale). */
  public void markSuccess() {
    // The flag and the cleared error are set before startSale, so anything it triggers already
    // sees the success.
    succeeded = true;
    lastError = null;
    startSale();
  }

  /**
   * Keeps the error the controller's step failed with (getLastError gives it) and shows it with
   * its texts (handleSaleError).
   */
  public void markFailed(PosTransactionController controller, PaymentError error) {
    succeeded = false;
    lastError = error;
    // PosTransactionController and PaymentError are passed where handleSaleError takes a
    // BasePaymentPresenter and a TransactionError2, so this only compiles if they are subtypes of
    // those.
    handleSaleError(controller, error);
  }

  public void markCardRead() {
    cardRead = true;
  }

  public void markKeyInjectionDone() {
    keyInjectionDone = true;
  }

  public PaymentError getLastError() {
    return lastError;
  }

  /** The transaction type the flow runs, the one getTransactionType and the is... checks read. */
  public void setFlowType(int flowType) {
    // Unlike startSaleWithMode, this changes only the type, leaving the session, error,
    // transaction kind and state as they are.
    transactionType = flowType;
  }

  /** Stored on the payment processor as its installment count. */
  public void setInstallments(int installments) {
    // Stored on the processor for each call and not kept by this class.
    sessionProvider.get().setInstallmentCount(installments);
  }

  /** The payment processor's retry count, as LiveData holding its current value. */
  public MutableLiveData<Integer> getRetryCount() {
    // A new LiveData is made on each call with the value of that moment, so later changes in the
    // processor never reach its observers.
    return new MutableLiveData<>(sessionProvider.get().getRetryCount());
  }

  /** True once the payment processor's state is CANCELLED. */
  public boolean isCancelled() {
    return sessionProvider.get().getStatus() == PaymentProcessor.TransactionState.CANCELLED;
  }

  /** Active until the transaction is cancelled. */
  public boolean isActive() {
    return !isCancelled();
  }

  public boolean isInfoRequest() {
    return infoRequest;
  }

  public boolean isReferral() {
    return referral;
  }

  public String getTraceData() {
    return traceData;
  }
}
