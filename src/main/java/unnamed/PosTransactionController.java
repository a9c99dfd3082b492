package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.coroutines.CoroutineContext;

/**
 * Controller of the payments screen: it holds the values of the transaction being entered
 * (amount, references, e-mail, receipt options, selected transaction and result) and makes the
 * card reader, printer, terminal and backend calls that the payments view model starts. The
 * reader, printer and backend calls come with their jobs.
 */
public class PosTransactionController extends BasePaymentPresenter {
    public final MutableLiveData<Boolean> printerBusy = new MutableLiveData<>();
    public final MutableLiveData<Boolean> printerReady = new MutableLiveData<>();
    public final MutableLiveData<Boolean> screenLocked = new MutableLiveData<>();
    public final MutableLiveData<MerchantProfile> profileLiveData = new MutableLiveData<>();
    public String customAmount;
    public String finalAmount;
    public String customerReference;
    public String email;
    public String description;
    public String applicationId;
    public Long resellerAmount;
    public long resellerTip;
    public Boolean multibancoFlag;
    public boolean receiptEnabled;
    public boolean emailEnabled;
    public boolean smsEnabled;
    public boolean magstripe;
    public boolean printMerchantCopy;
    public boolean demo;
    public TransactionsResponse.Item selectedTransaction;
    public TransactionResult transactionResult;
    public TransactionRequest transactionRequest;
    /** The listeners of the card reader's pong replies. */
    public final List<ResultCallback<CardEvent.PaymentEvent>> pongListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Override
    public void refreshUi() {
    }

    /** The card payment session in progress. */
    public PaymentSession getSession() {
        return PaymentSession.getInstance();
    }

    public LiveData<Boolean> getPrinterBusy() {
        return printerBusy;
    }

    public LiveData<Boolean> getPrinterReady() {
        return printerReady;
    }

    public LiveData<Boolean> getScreenLocked() {
        return screenLocked;
    }

    public LiveData<MerchantProfile> getProfileLiveData() {
        return profileLiveData;
    }

    public void setProfile(MerchantProfile profile) {
        profileLiveData.postValue(profile);
    }

    public String getCustomAmount() {
        return customAmount;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public void resetAmount() {
        customAmount = null;
        finalAmount = null;
    }

    public void clearAmount() {
        resetAmount();
    }

    public void clearTip() {
        resellerTip = 0L;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    public void clearReference() {
        customerReference = null;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public Long getResellerAmount() {
        return resellerAmount;
    }

    public long getResellerTip() {
        return resellerTip;
    }

    public Boolean getMultibancoFlag() {
        return multibancoFlag;
    }

    public void setReceiptEnabled(boolean receiptEnabled) {
        this.receiptEnabled = receiptEnabled;
    }

    public void setEmailEnabled(boolean emailEnabled) {
        this.emailEnabled = emailEnabled;
    }

    public void setSmsEnabled(boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    public void setMagstripe(boolean magstripe) {
        this.magstripe = magstripe;
    }

    public void setPrintMerchantCopy(boolean printMerchantCopy) {
        this.printMerchantCopy = printMerchantCopy;
    }

    public void enableDemo() {
        demo = true;
    }

    public TransactionsResponse.Item getSelectedTransaction() {
        return selectedTransaction;
    }

    public void setSelectedTransaction(TransactionsResponse.Item selectedTransaction) {
        this.selectedTransaction = selectedTransaction;
    }

    public void selectTransaction(TransactionsResponse.Item item) {
        setSelectedTransaction(item);
    }

    public TransactionResult getTransactionResult() {
        return transactionResult;
    }

    public void setTransactionResult(TransactionResult transactionResult) {
        this.transactionResult = transactionResult;
    }

    public void setTransactionRequest(TransactionRequest transactionRequest) {
        this.transactionRequest = transactionRequest;
    }

    /** Forgets the selected transaction, its result and request. */
    public void clearTransactionData() {
        selectedTransaction = null;
        transactionResult = null;
        transactionRequest = null;
    }

    public void clearAction() {
        throw new UnsupportedOperationException("the request actions come with their job");
    }

    /** Clears the entered values and the transaction data. */
    public void resetState() {
        resetAmount();
        clearTip();
        clearReference();
        email = null;
        description = null;
        applicationId = null;
        clearTransactionData();
    }

    public void resetFlow() {
        throw new UnsupportedOperationException("the payment flow reset comes with its job");
    }

    public void resetOptions() {
        throw new UnsupportedOperationException("the payment options reset comes with its job");
    }

    /** Turns the receipt, e-mail, SMS and merchant-copy options off. */
    public void resetPrint() {
        receiptEnabled = false;
        emailEnabled = false;
        smsEnabled = false;
        printMerchantCopy = false;
    }

    public void resetLoyalty() {
        throw new UnsupportedOperationException("the loyalty reset comes with its job");
    }

    public void prepareCharge() {
        throw new UnsupportedOperationException("the charge preparation comes with its job");
    }

    public void closeSession(Amount amount, boolean completed, boolean success) {
        throw new UnsupportedOperationException("closing the payment session comes with its job");
    }

    public boolean isActionSupported(TransactionAction actionType) {
        throw new UnsupportedOperationException("the supported actions come with their job");
    }

    public void applyClientCredentials() {
        throw new UnsupportedOperationException("client credentials come with their job");
    }

    public CredentialsSource getCredentialsSource() {
        throw new UnsupportedOperationException("the credentials source comes with its job");
    }

    public void fetchCredentials(ResultCallback<CardEvent.CredentialsEvent> callback) {
        throw new UnsupportedOperationException("fetching credentials comes with its job");
    }

    public FiscalConfig getFiscalConfig() {
        throw new UnsupportedOperationException("the fiscal configuration comes with its job");
    }

    public FiscalProvider getFiscalProvider() {
        throw new UnsupportedOperationException("the fiscal provider comes with its job");
    }

    public PosKeyManager getKeyManager() {
        throw new UnsupportedOperationException("the key manager comes with its job");
    }

    /** No payment keys are configured in this build (key injection comes with its job), so none are checked. */
    public boolean hasKeysConfigured() {
        return false;
    }

    public void startKeyInjection(ResultCallback<KeyInjection.Result> callback) {
        throw new UnsupportedOperationException("key injection comes with its job");
    }

    public NetworkStatus getNetworkStatus() {
        throw new UnsupportedOperationException("the network status comes with its job");
    }

    public IntegrationProtocol getProtocol() {
        throw new UnsupportedOperationException("the integration protocol comes with its job");
    }

    public LiveData<ProtocolInfo> getProtocol(CoroutineContext context) {
        throw new UnsupportedOperationException("the integration protocol comes with its job");
    }

    public List<MerchantProfile> getProfiles() {
        throw new UnsupportedOperationException("the merchant profiles come with their job");
    }

    public List<CardApplication> getApplications(boolean preloadedMode) {
        throw new UnsupportedOperationException("the card applications come with their job");
    }

    public PosTotalsRepository getTotalsRepository() {
        throw new UnsupportedOperationException("the daily totals come with their job");
    }

    public PosTransactionHistory getTransactionHistory() {
        throw new UnsupportedOperationException("the transaction history comes with its job");
    }

    public boolean isUpdateInProgress() {
        throw new UnsupportedOperationException("the parameters update comes with its job");
    }

    public boolean needsParametersUpdate() {
        throw new UnsupportedOperationException("the parameters update comes with its job");
    }

    public void updateParameters(ResultCallback<CardEvent.ParametersEvent> callback) {
        throw new UnsupportedOperationException("the parameters update comes with its job");
    }

    public void loadTerminalInfo(Context context, ResultCallback<CardEvent.TerminalInfoEvent> callback) {
        throw new UnsupportedOperationException("the terminal info comes with its job");
    }

    public boolean isOfflineEnabled() {
        throw new UnsupportedOperationException("the terminal settings come with their job");
    }

    public boolean isInstallmentsAllowed() {
        throw new UnsupportedOperationException("the terminal settings come with their job");
    }

    public boolean isTipsAllowed() {
        throw new UnsupportedOperationException("the terminal settings come with their job");
    }

    public boolean isCashRegister() {
        throw new UnsupportedOperationException("the terminal settings come with their job");
    }

    public boolean isMobileRegister() {
        throw new UnsupportedOperationException("the terminal settings come with their job");
    }

    public boolean isCbConfigured() {
        throw new UnsupportedOperationException("the terminal settings come with their job");
    }

    public boolean isConecsConfigured() {
        throw new UnsupportedOperationException("the terminal settings come with their job");
    }

    public boolean isMultibancoEnabled() {
        throw new UnsupportedOperationException("the terminal settings come with their job");
    }

    public boolean isPinConfirmationEnabled() {
        throw new UnsupportedOperationException("the terminal settings come with their job");
    }

    public boolean isLandscape() {
        throw new UnsupportedOperationException("the device settings come with their job");
    }

    public boolean isPrinterAvailable() {
        throw new UnsupportedOperationException("the printer comes with its job");
    }

    public OperationResult<ReceiptPrint.OrderPrint> printOrder(String orderCode, String flowId) {
        throw new UnsupportedOperationException("order printing comes with its job");
    }

    public boolean shouldConnectReader() {
        throw new UnsupportedOperationException("the card reader comes with its job");
    }

    public boolean isReaderAvailable() {
        throw new UnsupportedOperationException("the card reader comes with its job");
    }

    public boolean isReaderInitialized() {
        throw new UnsupportedOperationException("the card reader comes with its job");
    }

    public boolean isSecondaryReader() {
        throw new UnsupportedOperationException("the card reader comes with its job");
    }

    /** Keeps a listener of the card reader's pong replies (the card reader, which sends them, comes with its job). */
    public void addPongListener(ResultCallback<CardEvent.PaymentEvent> listener) {
        pongListeners.add(listener);
    }

    public void checkReaderStatus(Context context, ResultCallback<ReaderStatus.BusyResult> callback) {
        throw new UnsupportedOperationException("the card reader comes with its job");
    }

    public void startWaitingForCard(Amount amount, int transactionType, CardReadMode mode,
            ResultCallback<CardEvent> callback) {
        throw new UnsupportedOperationException("card reading comes with its job");
    }

    public void startCardRead(Amount amount, CardReadMode mode, int refundType, Integer cancelMode,
            String responseCode, ResultCallback<CardEvent> callback) {
        throw new UnsupportedOperationException("card reading comes with its job");
    }

    public void continueCardRead(Amount amount, int transactionType, CardReadContinuation continuation,
            ResultCallback<CardEvent> callback) {
        throw new UnsupportedOperationException("card reading comes with its job");
    }

    public void checkCard(String cardNumber, long reference, ResultCallback<CardEvent.CardCheckEvent> callback) {
        throw new UnsupportedOperationException("the card check comes with its job");
    }

    public void abortTransaction(ResultCallback<CardEvent.AbortEvent> callback) {
        throw new UnsupportedOperationException("aborting a transaction comes with its job");
    }

    public void calculateTip(Amount amount, ResultCallback<CardEvent.TipEvent> callback) {
        throw new UnsupportedOperationException("the tip calculation comes with its job");
    }

    public void completeInfoTransaction(long reference, ResultCallback<CardEvent.InfoEvent> callback) {
        throw new UnsupportedOperationException("info transactions come with their job");
    }

    public void sendTransaction(Long reference, String phoneNumber, ResultCallback<CardEvent.TransactionEvent> callback) {
        throw new UnsupportedOperationException("sending a transaction comes with its job");
    }

    public void cancelTransaction(TransactionRequest request, boolean fullVoid,
            ResultCallback<CardEvent.TransactionEvent> callback) {
        throw new UnsupportedOperationException("cancelling a transaction comes with its job");
    }

    public void voidTransaction(TransactionResult result, boolean fullVoid,
            ResultCallback<CardEvent.TransactionEvent> callback) {
        throw new UnsupportedOperationException("voiding a transaction comes with its job");
    }

    public void captureTransaction(TransactionRequest request, ResultCallback<CardEvent.TransactionEvent> callback) {
        throw new UnsupportedOperationException("capturing a transaction comes with its job");
    }

    public void capturePreauth(TransactionResult result, int captureCount,
            ResultCallback<CardEvent.TransactionEvent> callback) {
        throw new UnsupportedOperationException("capturing a preauthorisation comes with its job");
    }

    public void startResellerOrder(Long amount, long tip, ResultCallback<CardEvent.ResellerOrderEvent> callback) {
        throw new UnsupportedOperationException("reseller orders come with their job");
    }

    public void startOrder(TransactionRequest request, ResultCallback<CardEvent.ResellerOrderEvent> callback) {
        throw new UnsupportedOperationException("orders come with their job");
    }

    public void findTransaction(String orderCode, String reference, String clientReference, String transactionId,
            ResultCallback<CardEvent.TransactionLookupEvent> callback) {
        throw new UnsupportedOperationException("the transaction lookup comes with its job");
    }

    public void loadTransaction(TransactionsResponse.Item item, TransactionRequest request, TransactionAction action,
            ResultCallback<CardEvent.TransactionLookupEvent> callback) {
        throw new UnsupportedOperationException("the transaction lookup comes with its job");
    }

    public void searchTransactions(TransactionSearchQuery query, ResultCallback<CardEvent.TransactionsEvent> callback) {
        throw new UnsupportedOperationException("the transaction search comes with its job");
    }

    public OperationResult<TransactionDetailsQuery.Result> fetchTransactionDetails(String transactionId, String orderCode,
            String reference, String clientReference) {
        throw new UnsupportedOperationException("the transaction details come with their job");
    }
}
