package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daltatec.devicestub.CardReaderDevice;
import com.daltatec.spoc.payments.model.EmvData;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.CoroutineContext;

/**
 * Controller of the payments screen: it holds the values of the transaction being entered
 * (amount, references, e-mail, receipt options, selected transaction and result) and makes the
 * card reader, printer, terminal and backend calls that the payments view model starts. A card
 * sale reads the card with the terminal's reader (the stand-in CardReaderDevice) and authorises it
 * with the back end (PaymentApiClient: an order for the amount, then the card transaction for the
 * order); the payment processor's transaction (RequestOptions) keeps what both tell.
 */
public class PosTransactionController extends BasePaymentPresenter {
    private boolean updateInProgress;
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
    /** The references of the card reads; each read takes the next. */
    private final AtomicLong readReferences = new AtomicLong(System.currentTimeMillis());
    /** The card typed in for a mail or telephone order: its number and expiry (YYMM), or null. */
    private String manualPan;
    private String manualExpiry;
    /** The card read that waits for the cardholder's PIN, and the PIN block the read goes on with. */
    private long pinReference;
    private byte[] pinBlock;
    /**
     * The receipt copies still to print (true: the merchant's) for copiesTransaction, the transaction
     * in progress they were counted for: a void shares its sale's order, not its transaction.
     */
    private final java.util.Deque<Boolean> copiesToPrint = new java.util.ArrayDeque<>();
    private RequestOptions copiesTransaction;
    /** The cashback the cardholder asked for at the checkout (minor units), part of the amount. */
    private long cashbackAmount;
    /** The card read that waits for the cardholder's answer to a currency conversion offer. */
    private Runnable afterCurrencyOffer;
    /** The length of the PINs the PIN pad takes. */
    private static final int PIN_LENGTH = 4;
    /** The schemes' AIDs (RIDs) that the reader's kernels are configured with. */
    private static final String VISA_RID = "A000000003";
    private static final String MASTERCARD_RID = "A000000004";
    private static final String BANCONTACT_RID = "A000000048";
    private static final String DINERS_RID = "A000000152";
    private static final String AMEX_RID = "A000000025";
    private static final String MULTIBANCO_RID = "A000000151";
    private static final String UNIONPAY_RID = "A000000333";
    /** The terminal's payment keys. */
    private final PosKeyManager keyManager = new PosKeyManager();
    /** The applications the card reader last offered for the cardholder's choice. */
    private final List<CardApplication> offeredApplications = new java.util.concurrent.CopyOnWriteArrayList<>();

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

    public long getCashbackAmount() {
        return cashbackAmount;
    }

    public void setCashbackAmount(long cashbackAmount) {
        this.cashbackAmount = cashbackAmount;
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

    /** The card of a mail or telephone order, typed in: its number and expiry (MMYY, as cards print it). */
    public void setManualCard(String pan, String expiry) {
        manualPan = pan;
        manualExpiry = expiry.length() == 4 ? expiry.substring(2) + expiry.substring(0, 2) : expiry;
    }

    /** The application the cardholder chose: the reader reads the card with it. */
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
        CardReaderDevice.get().selectApplication(applicationId);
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

    /** The request of the operation on the selected transaction (its action and amount). */
    public TransactionRequest getTransactionRequest() {
        return transactionRequest;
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

    /** Forgets the action asked for: the transaction request the screen works on, and the controller's. */
    public void clearAction() {
        ((TransactionStoreModel) AppComponent.get().resolve(TransactionStoreModel.class)).setCurrentTransaction(null);
        transactionRequest = null;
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

    /**
     * Starts the payment flow afresh: the values entered, the options and receipt choices, and the
     * card read that waits for the PIN or for the cardholder's answer to an offer are forgotten.
     */
    public void resetFlow() {
        resetState();
        resetOptions();
        resetPrint();
        resetLoyalty();
        manualPan = null;
        pinBlock = null;
        afterCurrencyOffer = null;
    }

    /**
     * Forgets the options chosen for the payment: Multibanco, magnetic stripe, the description, the
     * tip, the cashback, the currency conversion and the loyalty redemption.
     */
    public void resetOptions() {
        multibancoFlag = null;
        magstripe = false;
        description = null;
        clearTip();
        cashbackAmount = 0L;
        getSession().getData().dccData = null;
        getSession().getData().dccAccepted = false;
        getSession().getData().loyaltyRedemption = 0L;
        getSession().getData().voucherCode = null;
    }

    /** Turns the receipt, e-mail, SMS and merchant-copy options off. */
    public void resetPrint() {
        receiptEnabled = false;
        emailEnabled = false;
        smsEnabled = false;
        printMerchantCopy = false;
    }

    /** Forgets the card read of the last payment, whose EMV data the loyalty step read. */
    public void resetLoyalty() {
        getSession().getData().setEmvData(null);
    }

    /**
     * The charge of the card read (startCardRead) for the transaction in progress's amount takes
     * the card: its application and masked number.
     */
    public void prepareCharge() {
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        String emvData = getSession().getData().getEmvData().getRawData();
        transaction.setCardInterface(RequestOptions.CardInterface.CLSS_CHIP);
        transaction.setAid(EmvTags.find(emvData, "4F"));
        transaction.setAccountNumber(EmvTags.maskedPan(EmvTags.find(emvData, "5A")));
    }

    /**
     * Ends the card session: the reader stops waiting, and the session and the payment processor
     * keep whether the payment went through.
     */
    public void closeSession(Amount amount, boolean completed, boolean success) {
        CardReaderDevice.get().cancel();
        getSession().getData().setCompleted(completed && success);
        AppContainer.getInstance().getPaymentProcessor().setDone(completed);
    }

    /** A void (CANCEL) runs on any terminal; a pre-authorisation's capture where the terminal takes pre-authorisations. */
    public boolean isActionSupported(TransactionAction actionType) {
        return actionType == TransactionAction.CANCEL || SettingsPreferences.getInstance().getPreauthSetting().read();
    }

    /** The merchant's own API client pays: an ISV's token the terminal held is dropped. */
    public void applyClientCredentials() {
        getPreferences().clearIsvToken();
    }

    /**
     * The terminal's API credentials: an ISV's where the terminal holds an ISV token, else the
     * merchant's own client (its merchant id); a reseller order comes first where a reseller amount is set.
     */
    public CredentialsSource getCredentialsSource() {
        AuthToken2 isv = getPreferences().getIsvToken();
        boolean resellerOrder = resellerAmount != null;
        return isv != null && isv.getAccessToken() != null && !isv.getAccessToken().isEmpty()
            ? new CredentialsSource.Isv(resellerOrder)
            : new CredentialsSource.ClientCredentials(getPreferences().getMerchantId(), resellerOrder);
    }

    /** Makes sure the credentials are there (FetchIsvCredentialsIfNeeded); a failure carries its error. */
    public void fetchCredentials(ResultCallback<CardEvent.CredentialsEvent> callback) {
        callback.onLoading(new UpdateEvent.Loading<>());
        AsyncCall.of(() -> new FetchIsvCredentialsIfNeeded(getPreferences()).fetch())
            .onSuccess(result -> {
                CardEvent.CredentialsEvent event = new CardEvent.CredentialsEvent();
                if (result instanceof TransactionResult.TransactionFailure failure) {
                    event.error = failure.getError();
                    callback.onFailure(new UpdateEvent.Failure<>(event));
                } else {
                    callback.onSuccess(new UpdateEvent.Success<>(event));
                }
            })
            .onError(error -> callback.onConnectionError()).run();
    }

    /** AADE fiscalises the sales while AADE mode is on and an ECR id is set; otherwise none (null). */
    public FiscalConfig getFiscalConfig() {
        FiscalProvider provider = getFiscalProvider();
        return provider == null ? null : new FiscalConfig(provider);
    }

    public FiscalProvider getFiscalProvider() {
        String ecrId = AppContainer.get().getSettings().getAadeEcrId();
        return SettingsPreferences.getInstance().getAadeSettings().isFlagSet() && ecrId != null && !ecrId.isEmpty()
            ? FiscalProvider.AADE : null;
    }

    public PosKeyManager getKeyManager() {
        return keyManager;
    }

    /** Whether the terminal's payment keys are configured: the secure PIN device holds keys. */
    public boolean hasKeysConfigured() {
        return com.daltatec.devicestub.SecurePinDevice.get().hasKeys();
    }

    /**
     * Injects the terminal's payment keys: the back end's key-injection parameters, each key loaded
     * into the secure PIN device; a refusal fails, no answer is a connection error.
     */
    public void startKeyInjection(ResultCallback<KeyInjection.Result> callback) {
        callback.onLoading(new UpdateEvent.Loading<>());
        AsyncCall.of(() -> AppContainer.getContainer().getAccountApiClient()
                .requestKeyInjectionParameters(AppContainer.getInstance().getSerialNumber()))
            .onSuccess(keys -> {
                if (keys instanceof RequestResult.Data<java.util.Map<String, String>> data) {
                    data.getValue().forEach((name, value) -> com.daltatec.devicestub.SecurePinDevice.get()
                        .loadKey(name, java.util.HexFormat.of().parseHex(value)));
                    callback.onSuccess(new UpdateEvent.Success<>(new KeyInjection.Result()));
                } else if (keys instanceof RequestResult.Error) {
                    callback.onFailure(new UpdateEvent.Failure<>(new KeyInjection.Result()));
                } else {
                    callback.onConnectionError();
                }
            })
            .onError(error -> callback.onConnectionError()).run();
    }

    /**
     * The device's network as its active connection tells: Wi-Fi, Ethernet or mobile data (the
     * terminal's own transport, also when no connection is active), and whether it is connected.
     */
    @SuppressWarnings("deprecation")
    public NetworkStatus getNetworkStatus() {
        ConnectivityManager manager = AppContainer.getInstance().getContext().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo active = manager != null ? manager.getActiveNetworkInfo() : null;
        ConnectionType type = active == null || active.getType() == ConnectivityManager.TYPE_MOBILE ? ConnectionType.DATA
            : active.getType() == ConnectivityManager.TYPE_WIFI ? ConnectionType.WIFI : ConnectionType.ETHERNET;
        return new NetworkStatus(manager != null, type,
            active != null && active.isConnected() ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED);
    }

    /** The integration protocol the terminal is set to: the hospitality protocol (OPI) where it is on, else none. */
    public IntegrationProtocol getProtocol() {
        return SettingsPreferences.getInstance().getOpiEnabled().read() ? IntegrationProtocol.OPI : null;
    }

    /** The protocol's settings as they change: the hospitality protocol's cash register asks for attended mode. */
    public LiveData<ProtocolInfo> getProtocol(CoroutineContext context) {
        return androidx.lifecycle.Transformations.map(SettingsPreferences.getInstance().observeOpiEnabled(),
            enabled -> new ProtocolInfo(Boolean.TRUE.equals(enabled)));
    }

    /** The merchant's profile that the terminal's parameters give (its names, address, VAT number and currency); none without them. */
    public List<MerchantProfile> getProfiles() {
        ResellerParams params = getPreferences().getTerminalParams();
        if (params == null) {
            return List.of();
        }
        MerchantProfile profile = new MerchantProfile();
        profile.companyName = params.companyName;
        profile.address = params.companyAddress;
        profile.vatNumber = params.companyVatNo;
        profile.currency = getPreferences().getCurrency();
        return List.of(profile);
    }

    /** The applications the card reader last offered for the cardholder's choice (a preloaded sale's card as any other's). */
    public List<CardApplication> getApplications(boolean preloadedMode) {
        return new java.util.ArrayList<>(offeredApplications);
    }

    public PosTotalsRepository getTotalsRepository() {
        return new PosTotalsRepository();
    }

    public PosTransactionHistory getTransactionHistory() {
        return new PosTransactionHistory();
    }

    /** Whether the card terminal's part of a parameters update runs. */
    public boolean isUpdateInProgress() {
        return updateInProgress;
    }

    /** The parameters are to be fetched again: the terminal holds the back end's (it is activated) and no update runs. */
    public boolean needsParametersUpdate() {
        return !updateInProgress && new SettingsStore().getTerminalParams() != null;
    }

    /**
     * The card terminal's part of an update: the sale flow reads the parameters the back end just
     * gave from the settings, so it succeeds where the terminal holds them and fails where not.
     */
    public void updateParameters(ResultCallback<CardEvent.ParametersEvent> callback) {
        updateInProgress = true;
        callback.onLoading(new UpdateEvent.Loading<>());
        boolean held = new SettingsStore().getTerminalParams() != null;
        updateInProgress = false;
        if (held) {
            callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.ParametersEvent()));
        } else {
            callback.onFailure(new UpdateEvent.Failure<>(new CardEvent.ParametersEvent()));
        }
    }

    /** The terminal's hardware description, as the device tells it. */
    public void loadTerminalInfo(Context context, ResultCallback<CardEvent.TerminalInfoEvent> callback) {
        callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.TerminalInfoEvent(new TerminalInfo(context))));
    }

    /** Whether the terminal may take sales offline (store and forward): its parameters give it offline limits. */
    public boolean isOfflineEnabled() {
        ResellerParams params = getPreferences().getTerminalParams();
        return params != null && params.offlineLimits != null;
    }

    /**
     * Takes the sale offline (store and forward): a card read on the reader (not one typed in, nor
     * one that asked for its PIN) for no more than the single limit, and with the sales kept no more
     * than the total limit, is kept to be sent later and completes without an order; else it fails
     * with the limit's or the type's SaF error.
     */
    private void keepOffline(RequestOptions transaction, ChargeRequest order, Long reference,
            ResultCallback<CardEvent.TransactionEvent> callback) {
        ResellerParams.OfflineLimits limits = getPreferences().getTerminalParams().offlineLimits;
        SafTransactionRepository saf = AppContainer.getInstance().getSafRepository();
        TransactionResult result = new TransactionResult(null, 0, reference);
        EmvData emv = getSession().getEmvData(reference);
        if (manualPan != null || pinBlock != null || emv == null) {
            fail(callback, true, result, ErrorCode.SAF_TRANSACTION_TYPE_UNSUPPORTED, null);
        } else if (order.amount > limits.singleAmount) {
            fail(callback, true, result, ErrorCode.SAF_SINGLE_AMOUNT_LIMIT_EXCEEDED, null);
        } else if (saf.getKeptTotal() + order.amount > limits.totalAmount) {
            fail(callback, true, result, ErrorCode.SAF_TOTAL_AMOUNT_LIMIT_EXCEEDED, null);
        } else {
            saf.keep(new SafTransactionRepository.KeptSale(order.merchantId, order.terminalId, order.amount,
                order.currencyCode, emv.getRawData(), transaction.getAccountNumber()));
            transaction.setApprovedAmountCents(order.amount);
            transaction.setOfflineFlag(Boolean.TRUE);
            // The sale has no order yet: there is nothing to complete at the back end.
            getSession().getData().setOrderCode(0L);
            callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.TransactionEvent(result)));
        }
    }

    /** Whether the terminal's parameters let card payments go in installments. */
    public boolean isInstallmentsAllowed() {
        return new TerminalSettingsRepository().isInstallmentsEnabled();
    }

    /** Whether the terminal's parameters allow tips. */
    public boolean isTipsAllowed() {
        return new TerminalSettingsRepository().isTipEnabled();
    }

    /** Whether a cash register on the network drives the terminal: the local API's port is set. */
    public boolean isCashRegister() {
        return SettingsPreferences.getInstance().getP2pPort().read() > 0;
    }

    /** Whether the merchant's mobile app drives the terminal: the cloud channel is configured. */
    public boolean isMobileRegister() {
        return getPreferences().getCloudConfig() != null;
    }

    /** Whether the card parameters enable the CB scheme. */
    public boolean isCbConfigured() {
        return CardParamsRegistry.isCbEnabled();
    }

    /** Whether the card parameters enable the CONECS scheme. */
    public boolean isConecsConfigured() {
        return CardParamsRegistry.isConecsEnabled();
    }

    /** Whether the terminal's parameters offer Multibanco (the MB WAY QR beside the card prompt). */
    public boolean isMultibancoEnabled() {
        ResellerParams params = getPreferences().getTerminalParams();
        return params != null && params.paymentMethods != null && params.paymentMethods.contains("MULTIBANCO");
    }

    /** Whether the terminal's parameters have the PIN confirmed to the cardholder once entered. */
    public boolean isPinConfirmationEnabled() {
        ResellerParams params = getPreferences().getTerminalParams();
        return params != null && params.pinConfirmation;
    }

    /** Whether the device's screen is in landscape. */
    public boolean isLandscape() {
        return DisplayUtils.isLandscape(AppContainer.getInstance().getContext());
    }

    /** Whether the terminal has its printer: the POS service that runs it is bound. */
    public boolean isPrinterAvailable() {
        return AppContainer.getInstance().getPosService() != null;
    }

    /**
     * Prints the sale's receipt for the order: the copies the terminal's receipt settings print
     * (the merchant's, then the customer's; TerminalSettingsRepository), each laid out by
     * ReceiptRenderer from the transaction. A printer that cannot print fails the print with its
     * error; printing the order again goes on with the copy that failed.
     */
    public OperationResult<ReceiptPrint.OrderPrint> printOrder(String orderCode, String flowId) {
        synchronized (copiesToPrint) {
            RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
            if (transaction != copiesTransaction) {
                copiesTransaction = transaction;
                copiesToPrint.clear();
                TerminalSettingsRepository receipts = new TerminalSettingsRepository();
                for (boolean merchantCopy : new boolean[] {true, false}) {
                    if (receipts.shouldPrint(merchantCopy)) {
                        copiesToPrint.add(merchantCopy);
                    }
                }
            }
            Logger2.debug("Printing order %s (flow %s): %d copies", orderCode, flowId, copiesToPrint.size());
            while (!copiesToPrint.isEmpty()) {
                OperationResult<android.graphics.Bitmap> printed = ReceiptPrinter.printBitmap(renderReceipt(copiesToPrint.peek()));
                if (printed instanceof OperationResult.Failure) {
                    return new OperationResult.Failure<>(printed.asFailure().getValue());
                }
                copiesToPrint.poll();
            }
        }
        return new OperationResult.Success<>(new ReceiptPrint.OrderPrint(orderCode));
    }

    /** The receipt of the transaction in progress (the one the result shows): the merchant's or the customer's copy. */
    public android.graphics.Bitmap renderReceipt(boolean merchantCopy) {
        PaymentProcessor processor = AppContainer.getInstance().getPaymentProcessor();
        return ReceiptRenderer.renderPaymentReceipt(processor.getTransaction(), AppContainer.getInstance().getContext(), merchantCopy,
            getPreferences(), processor, AppContainer.getInstance().getFeatures(), SettingsPreferences.getInstance());
    }

    /** The terminal reads cards with a secondary (Bluetooth) reader, which is to stay connected. */
    public boolean shouldConnectReader() {
        return isSecondaryReader();
    }

    /** The terminal's own reader is always there; a secondary one while it is connected. */
    public boolean isReaderAvailable() {
        return !isSecondaryReader() || ReaderManager.getInstance().isConnected();
    }

    /** Whether the card reader's kernels are configured with the schemes' AIDs. */
    public boolean isReaderInitialized() {
        return CardReaderDevice.get().isConfigured();
    }

    /** Whether the card reader in use is a secondary one (paired with the terminal), not the terminal's own. */
    public boolean isSecondaryReader() {
        return CardReaderDevice.get().isSecondary();
    }

    /** Keeps a listener of the card reader's pong replies. */
    public void addPongListener(ResultCallback<CardEvent.PaymentEvent> listener) {
        pongListeners.add(listener);
    }

    /** Asks the card reader whether it is busy (waiting for a card); the callback hears its answer. */
    public void checkReaderStatus(Context context, ResultCallback<ReaderStatus.BusyResult> callback) {
        callback.onSuccess(new UpdateEvent.Success<>(new ReaderStatus.BusyResult(CardReaderDevice.get().isWaiting())));
    }

    /**
     * Starts the payment processor's transaction for the amount in the terminal's currency,
     * configures the reader's kernels for the terminal's schemes and has the reader wait for the
     * card. A card of no configured scheme is refused (UNSUPPORTED) and the reader waits on; a card
     * with several accepted applications reports them for the cardholder's choice. Once read, its
     * EMV data is kept in the session, the transaction gets the card's application and masked
     * number, and the callback hears that the reading started; then either the data is prepared
     * under a new reference, or, for a card that asks for the PIN online, the pong listeners hear
     * that the PIN is required and the read waits for it (continueCardRead). In the MANUAL mode the
     * card typed in (setManualCard) is the read, with no reader.
     */
    public void startWaitingForCard(Amount amount, int transactionType, CardReadMode mode,
            ResultCallback<CardEvent> callback) {
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        SettingsStore settings = getPreferences();
        long minorUnits = Math.round(amount.getValue() * 100);
        transaction.setAmount(amount.getValue());
        transaction.setAmountCents(minorUnits);
        transaction.setCurrency(settings.getCurrency());
        // A sale of flow type 2 (the checkout's pre-authorisation option) holds the amount for a later capture.
        PaymentProcessor.TransactionKind kind = TransactionController.getInstance().getTransactionType() == 2
            ? PaymentProcessor.TransactionKind.PREAUTH : PaymentProcessor.TransactionKind.SALE;
        transaction.setTransactionKind(kind);
        getSession().getData().setTransactionType(kind);
        pinBlock = null;
        if (mode == CardReadMode.MANUAL) {
            // The card typed in is the read: its number and expiry as EMV data objects (5A, 5F24).
            String pan = manualPan.length() % 2 == 0 ? manualPan : manualPan + "F";
            getSession().getData().setEmvData(new EmvData(String.format(java.util.Locale.ROOT, "5A%02X%s5F2403%s31",
                pan.length() / 2, pan, manualExpiry)));
            transaction.setCardInterface(RequestOptions.CardInterface.NONE);
            transaction.setAccountNumber(EmvTags.maskedPan(manualPan));
            // The surcharge screen opens from the card screen alone (AppNavigator.navigateToSurcharge).
            transaction.setSkipSurcharge(true);
            callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.StartReadingEvent()));
            prepare(callback, readReferences.incrementAndGet(), manualPan);
            return;
        }
        manualPan = null;
        configureKernels(settings);
        // The card authorises the cashback with the purchase.
        CardReaderDevice.get().waitForCard(minorUnits + cashbackAmount, settings.getCurrencyCode(), new ReadListener(callback) {
            @Override
            public void onCardRead(String emvData) {
                getSession().getData().setEmvData(new EmvData(emvData));
                // The POS entry mode (9F39): 05 for the chip, else contactless.
                transaction.setCardInterface("05".equals(EmvTags.find(emvData, "9F39"))
                    ? RequestOptions.CardInterface.CHIP : RequestOptions.CardInterface.CLSS_CHIP);
                transaction.setAid(EmvTags.find(emvData, "4F"));
                transaction.setAccountNumber(EmvTags.maskedPan(EmvTags.find(emvData, "5A")));
                callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.StartReadingEvent()));
                long reference = readReferences.incrementAndGet();
                String pan = EmvTags.find(emvData, "5A").replace("F", "");
                Runnable next = () -> {
                    if (EmvTags.needsOnlinePin(emvData)) {
                        pinReference = reference;
                        for (ResultCallback<CardEvent.PaymentEvent> listener : pongListeners) {
                            listener.onSuccess(new UpdateEvent.Success<>(new CardEvent.PaymentEvent(true, PIN_LENGTH, null)));
                        }
                        return;
                    }
                    prepare(callback, reference, pan);
                };
                if (!new TerminalSettingsRepository().isDccEnabled()) {
                    next.run();
                    return;
                }
                AsyncCall.of(() -> new PaymentApiClient().fetchDccOffer(pan, minorUnits + cashbackAmount, settings.getCurrencyCode()))
                    .onSuccess(offer -> {
                        if (offer == null) {
                            next.run();
                            return;
                        }
                        afterCurrencyOffer = next;
                        callback.onSuccess(new UpdateEvent.Success<>(offer));
                    })
                    .onError(error -> next.run()).run();
            }
        });
    }

    /**
     * The reader's events of a card's read, its read itself aside, as the sale's read and the refund's
     * read (startCardRead) hear them: the card's applications for the choice, a card refused, the
     * reader's state, a card taken away and a card to be inserted.
     */
    private abstract class ReadListener implements CardReaderDevice.Listener {
        private final ResultCallback<CardEvent> callback;

        ReadListener(ResultCallback<CardEvent> callback) {
            this.callback = callback;
        }

        @Override
        public void onApplications(List<String> aids) {
            List<CardApplication> applications = applications(aids);
            offeredApplications.clear();
            offeredApplications.addAll(applications);
            callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.ApplicationDataEvent(applications, true)));
        }

        @Override
        public void onCardApplications(List<String> aids) {
            callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.ApplicationDataEvent(applications(aids), false)));
        }

        @Override
        public void onCardRefused(List<String> aids) {
            callback.onFailure(new UpdateEvent.Failure<>(new CardEvent(new PaymentError(ErrorCode.UNSUPPORTED,
                AppContainer.getInstance().getContext().getString(com.daltatec.spoc.payapp.R.string.Not_supported)))));
        }

        @Override
        public void onStatus(String status) {
            callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.StatusEvent(PaymentProcessor.TransactionState.valueOf(status))));
        }

        @Override
        public void onCardRemoved() {
            callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.CardRemovedEvent()));
        }

        /** The card is to be inserted: the read fails with USE_CHIP, then the reader waits for the chip. */
        @Override
        public void onUseChip() {
            callback.onFailure(new UpdateEvent.Failure<>(new CardEvent(new PaymentError(ErrorCode.USE_CHIP,
                AppContainer.getInstance().getContext().getString(com.daltatec.spoc.payapp.R.string.use_chip_message)))));
            callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.UseChipEvent()));
        }
    }

    /** The card's applications, one for each AID the reader tells. */
    private static List<CardApplication> applications(List<String> aids) {
        List<CardApplication> applications = new java.util.ArrayList<>();
        for (String aid : aids) {
            applications.add(new CardApplication(aid));
        }
        return applications;
    }

    /**
     * Configures the reader's kernels (KernelConfigurator) with the schemes' AIDs for the schemes
     * the terminal's parameters accept, and the terminal's country code.
     */
    private static void configureKernels(SettingsStore settings) {
        // The terminal's reader has a chip slot beside its contactless field.
        AppContainer.getInstance().getDevice().setChipSupported(CardReaderDevice.get().hasChipSlot());
        KernelConfigurator.initializeKernels(new KernelSession(CardReaderDevice.get()), NetworkUtils.hexToBytes(VISA_RID),
            NetworkUtils.hexToBytes(MASTERCARD_RID), NetworkUtils.hexToBytes(BANCONTACT_RID), settings.getDankortSetting(),
            NetworkUtils.hexToBytes(ReceiptCheck.DANKORT_RID), settings.getDankortLimit(), NetworkUtils.hexToBytes(DINERS_RID),
            NetworkUtils.hexToBytes(AMEX_RID), NetworkUtils.hexToBytes(DomesticSchemeUtils.PAGOBANCOMAT_RID),
            NetworkUtils.hexToBytes(MULTIBANCO_RID), NetworkUtils.hexToBytes(UNIONPAY_RID),
            NetworkUtils.hexToBytes(String.format(java.util.Locale.ROOT, "%04d", settings.getCountryId())),
            new java.util.HashSet<>(settings.getSchemes()), new TerminalAidConfig());
    }

    /**
     * Reads the card a refund goes back to, for the amount (in the terminal's currency, the
     * transaction in progress's): once the reader has it, its EMV data is the session's and the read
     * is a RefundCardReadEvent (the masked card number, the EMV data as the token); its applications,
     * a card refused, taken away or to be inserted are told as the sale's read tells them (ReadListener).
     */
    public void startCardRead(Amount amount, CardReadMode mode, int refundType, Integer cancelMode,
            String responseCode, ResultCallback<CardEvent> callback) {
        SettingsStore settings = getPreferences();
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        long minorUnits = Math.round(amount.getValue() * 100);
        transaction.setAmount(minorUnits / 100.0);
        transaction.setAmountCents(minorUnits);
        transaction.setCurrency(settings.getCurrency());
        configureKernels(settings);
        CardReaderDevice.get().waitForCard(minorUnits, settings.getCurrencyCode(), new ReadListener(callback) {
            @Override
            public void onCardRead(String emvData) {
                getSession().getData().setEmvData(new EmvData(emvData));
                callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.RefundCardReadEvent(
                    EmvTags.maskedPan(EmvTags.find(emvData, "5A")), emvData)));
            }
        });
    }

    /**
     * The card read under the reference is ready: where the terminal's parameters allow
     * installments, the card is to be checked for them first, else its data is prepared.
     */
    private void prepare(ResultCallback<CardEvent> callback, long reference, String pan) {
        callback.onSuccess(new UpdateEvent.Success<>(isInstallmentsAllowed()
            ? new CardEvent.CardCheckRequestEvent(pan, reference) : new CardEvent.PreparedDataEvent(reference)));
    }

    /** The cardholder answered the currency conversion offer: the card's read goes on. */
    public void continueAfterCurrencyOffer() {
        Runnable next = afterCurrencyOffer;
        afterCurrencyOffer = null;
        if (next != null) {
            next.run();
        }
    }

    /** The reference of the last card read. */
    public long getReadReference() {
        return readReferences.get();
    }

    /** The card read that waited for the PIN goes on with the PIN block: its data is prepared. */
    public void continueCardRead(Amount amount, int transactionType, CardReadContinuation continuation,
            ResultCallback<CardEvent> callback) {
        pinBlock = continuation.getPinBlock();
        prepare(callback, pinReference, EmvTags.find(getSession().getData().getEmvData().getRawData(), "5A").replace("F", ""));
    }

    /**
     * The back end checks the card for installments: the most it may pay in, or, for a card it does
     * not know, INVALID_CARD; no answer is a connection error.
     */
    public void checkCard(String cardNumber, long reference, ResultCallback<CardEvent.CardCheckEvent> callback) {
        AsyncCall.of(() -> new PaymentApiClient().checkCard(cardNumber))
            .onSuccess(answer -> {
                if (answer.body() == null) {
                    callback.onFailure(new UpdateEvent.Failure<>(new CardEvent.CardCheckEvent(new PaymentError(ErrorCode.INVALID_CARD), reference)));
                    return;
                }
                callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.CardCheckEvent(reference, answer.body().maxInstallments)));
            })
            .onError(error -> callback.onConnectionError()).run();
    }

    /**
     * Stops the reader waiting for the card; the transaction is aborted before any card was read.
     * A reader in the middle of a card's read does not stop: the abort fails (DATECS_BUSY).
     */
    public void abortTransaction(ResultCallback<CardEvent.AbortEvent> callback) {
        if (!CardReaderDevice.get().cancel()) {
            CardEvent.AbortEvent failed = new CardEvent.AbortEvent();
            failed.error = new PaymentError(ErrorCode.DATECS_BUSY);
            callback.onFailure(new UpdateEvent.Failure<>(failed));
            return;
        }
        callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.AbortEvent()));
    }

    /**
     * The tip of the amount (major units) in the terminal currency's minor units, rounded up to the
     * next hundred for a currency without minor units; it is the tip the order is sent with.
     */
    public void calculateTip(Amount amount, ResultCallback<CardEvent.TipEvent> callback) {
        double minorUnits = amount.getValue() * 100;
        resellerTip = AmountFormatter.Companion.usesMinorUnits(getPreferences().getCurrencyCode(), demo)
            ? Math.round(minorUnits) : (long) (Math.ceil(minorUnits / 100.0) * 100);
        callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.TipEvent(resellerTip)));
    }

    /** A read for the card's information alone (no payment) completes once the card read under the reference is there. */
    public void completeInfoTransaction(long reference, ResultCallback<CardEvent.InfoEvent> callback) {
        CardEvent.InfoEvent event = new CardEvent.InfoEvent();
        if (getSession().getEmvData(reference) == null) {
            event.error = new PaymentError(ErrorCode.NO_DETECTED_CARD);
            callback.onFailure(new UpdateEvent.Failure<>(event));
            return;
        }
        callback.onSuccess(new UpdateEvent.Success<>(event));
    }

    /**
     * Authorises the card read under the reference: the back end creates an order for the
     * transaction's amount with the sale's options (tip, cashback and surcharge, which the amount
     * includes, installments, the accepted currency conversion, the loyalty redemption), then
     * authorises the card's EMV data (or the card typed in) for it. An approval fills the
     * transaction (authorisation code, references, response code 00) and succeeds with the order
     * code, status 0 (a contactless card has made its decision before the online request) and the
     * reference; a decline fills the response code and fails with TRANSACTION_DECLINED_BY_SERVER (an
     * incorrect PIN with WRONG_PIN, in the PIN_ERROR state; a refused loyalty redemption with
     * LOYALTY_PAYMENTS_REDEMPTION_FAILED, the session keeping why); the PIN block of a card that
     * asked for the PIN goes with the card's data; an
     * order the back end refuses fails with CREATE_ORDER_ERROR; no answer is a connection error.
     */
    public void sendTransaction(Long reference, String phoneNumber, ResultCallback<CardEvent.TransactionEvent> callback) {
        if (phoneNumber != null) {
            sendMbWay(phoneNumber, callback);
            return;
        }
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        callback.onLoading(new UpdateEvent.Loading<>());
        ChargeRequest order = new ChargeRequest();
        order.setMerchantId(DeviceStateStore.getInstance().getMerchantId());
        order.setTerminalId(DeviceStateStore.getInstance().getTerminalId());
        Long surcharge = transaction.getSurchargeAmount();
        order.amount = transaction.getAmountCents() + cashbackAmount + (surcharge != null ? surcharge : 0);
        order.tipAmount = resellerTip != 0 ? resellerTip : null;
        transaction.setTip(resellerTip);
        order.surchargeAmount = surcharge;
        order.cashbackAmount = cashbackAmount != 0 ? cashbackAmount : null;
        order.preauth = transaction.getTransactionKind() == PaymentProcessor.TransactionKind.PREAUTH ? Boolean.TRUE : null;
        int installments = AppContainer.getInstance().getPaymentProcessor().getInstallmentCount();
        order.installments = installments > 0 ? installments : null;
        SessionTransactionData session = getSession().getData();
        order.loyaltyRedemption = session.loyaltyRedemption != 0 ? session.loyaltyRedemption : null;
        order.voucherCode = session.voucherCode;
        if (session.getDccData() != null && session.isDccAccepted()) {
            // The conversion is of what the card pays: the offer's amount and the surcharge accepted after it.
            session.dccData = new DccData(session.getDccData().getCurrencyCode(), java.math.BigDecimal.valueOf(order.amount, 2)
                .multiply(session.getDccData().getRate()).setScale(2, java.math.RoundingMode.HALF_UP), session.getDccData().getRate());
            order.dccCurrencyCode = session.getDccData().getCurrencyCode();
            order.dccAmount = session.getDccData().getAmount();
        }
        order.currencyCode = getPreferences().getCurrencyCode();
        String correlationId = UUID.randomUUID().toString();
        // In offline mode the sale is kept until offline mode ends (CheckIfSafExitPossibleUseCase).
        if (AppContainer.getInstance().getSafRepository().isActive() && isOfflineEnabled()) {
            keepOffline(transaction, order, reference, callback);
            return;
        }
        // The reversals of earlier sales whose answer never came go first, now that the back end may answer.
        AsyncCall.of(() -> AppContainer.getInstance().getPendingReversalStore().sendAll()).run();
        PaymentApiClient api = new PaymentApiClient();
        api.chargeOrder(order, correlationId, created -> {
            String orderCode = created.getOrderCode();
            // No answer at all: where the terminal may, the sale is taken offline.
            if (orderCode == null && created.status == 0 && isOfflineEnabled()) {
                keepOffline(transaction, order, reference, callback);
                return;
            }
            if (orderCode == null) {
                fail(callback, created.status != 0, new TransactionResult(null, created.status, reference), ErrorCode.CREATE_ORDER_ERROR, null);
                return;
            }
            getSession().getData().setOrderCode(Long.parseLong(orderCode));
            ChannelRequest card = new ChannelRequest();
            EmvData emv = getSession().getEmvData(reference);
            if (manualPan != null) {
                card.pan = manualPan;
                card.expiry = manualExpiry;
            } else {
                card.emv = emv != null ? emv.getRawData() : null;
            }
            card.pinBlock = pinBlock != null ? NetworkUtils.bytesToHex(pinBlock) : null;
            api.sendWithChannel(card, correlationId, orderCode, answer -> {
                TransactionResult result = new TransactionResult(orderCode, answer.errorCode, reference);
                if (!answer.hasTransaction() && answer.status == 0) {
                    // The card's transaction was sent and no answer came: the order is reversed once the back end answers.
                    AppContainer.getInstance().getPendingReversalStore().add(orderCode);
                }
                if (!answer.hasTransaction()) {
                    fail(callback, answer.status != 0, result, ErrorCode.TRANSACTION_DECLINED_BY_SERVER, null);
                    return;
                }
                transaction.setTransactionId(answer.transactionId);
                transaction.setBankId(answer.bankId);
                transaction.setRrn(answer.retrievalReferenceNumber);
                transaction.setReferenceNumber(answer.referenceNumber);
                transaction.setTransactionDate(answer.timeStamp);
                transaction.setAccountNumber(answer.cardNumber);
                transaction.setResponseCode(String.format(java.util.Locale.ROOT, "%02d", answer.errorCode));
                transaction.setAcquirerResponse(true);
                transaction.setAcquirerDecline(!answer.success);
                if (!answer.success) {
                    // An incorrect PIN (55) is the PIN's error, a refused loyalty redemption (78) the
                    // redemption's; any other code the server's decline.
                    boolean wrongPin = answer.errorCode == 55;
                    if (wrongPin) {
                        TransactionController.getInstance().setStatus(PaymentProcessor.TransactionState.PIN_ERROR);
                    }
                    if (answer.errorCode == 78) {
                        session.refusedRedemption = session.loyaltyRedemption;
                        session.redemptionMessage = answer.errorText;
                        fail(callback, true, result, ErrorCode.LOYALTY_PAYMENTS_REDEMPTION_FAILED, answer.errorText);
                        return;
                    }
                    fail(callback, true, result, wrongPin ? ErrorCode.WRONG_PIN : ErrorCode.TRANSACTION_DECLINED_BY_SERVER,
                        answer.errorText);
                    return;
                }
                transaction.setAuthCode(answer.authorizationId);
                transaction.setApprovedAmountCents(order.amount);
                callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.TransactionEvent(new TransactionResult(orderCode, 0, reference))));
            });
        });
    }

    /**
     * An MB WAY payment: the back end creates the order for the transaction's amount and asks the
     * MB WAY app of the phone number to pay it; the sale succeeds once the customer paid, and fails
     * with TRANSACTION_DECLINED_BY_SERVER when the session expires or is refused; no answer is a
     * connection error.
     */
    private void sendMbWay(String phoneNumber, ResultCallback<CardEvent.TransactionEvent> callback) {
        RequestOptions transaction = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        callback.onLoading(new UpdateEvent.Loading<>());
        ChargeRequest order = newOrder(transaction.getAmountCents(), 0, getPreferences().getCurrencyCode());
        AsyncCall.of(() -> {
            PaymentApiClient api = new PaymentApiClient();
            String orderCode = api.createOrder(order);
            if (orderCode == null || !api.requestMbWayPayment(orderCode, phoneNumber)) {
                return new String[] {orderCode, null, null};
            }
            com.google.gson.JsonObject session = api.fetchApmSession(orderCode);
            while (session != null && "PENDING".equals(session.get("status").getAsString())) {
                Thread.sleep(500);
                session = api.fetchApmSession(orderCode);
            }
            return new String[] {orderCode, session == null ? null : session.get("status").getAsString(),
                session == null || !session.has("authorizationId") || session.get("authorizationId").isJsonNull() ? null
                    : session.get("authorizationId").getAsString()};
        }).onSuccess(paid -> {
            TransactionResult result = new TransactionResult(paid[0], 0, null);
            if (!"PAID".equals(paid[1])) {
                fail(callback, true, result, paid[0] == null ? ErrorCode.CREATE_ORDER_ERROR : ErrorCode.TRANSACTION_DECLINED_BY_SERVER, paid[1]);
                return;
            }
            getSession().getData().setOrderCode(Long.parseLong(paid[0]));
            transaction.setAuthCode(paid[2]);
            transaction.setApprovedAmountCents(order.amount);
            callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.TransactionEvent(result)));
        }).onError(error -> callback.onConnectionError()).run();
    }

    /** Fails the transaction with the error code and message, or as a connection error when no answer came. */
    private static void fail(ResultCallback<CardEvent.TransactionEvent> callback, boolean answered, TransactionResult result,
            ErrorCode code, String message) {
        if (!answered) {
            callback.onConnectionError();
            return;
        }
        CardEvent.TransactionEvent event = new CardEvent.TransactionEvent(result);
        event.error = new PaymentError(code, message);
        callback.onFailure(new UpdateEvent.Failure<>(event));
    }

    /**
     * Refunds the request's amount (minor units) of the selected transaction to the card read for
     * it: the refund's order, amount and authorisation become the transaction in progress (a
     * REFUND, partial when under the transaction's amount) and its result. A refusal (an amount over
     * what is left to refund, another card) fails with DENIED_REFUND and the back end's reason, no
     * answer is a connection error.
     */
    public void cancelTransaction(TransactionRequest request, boolean fullVoid,
            ResultCallback<CardEvent.TransactionEvent> callback) {
        TransactionsResponse.Item selected = getSelectedTransaction();
        TransactionResult result = new TransactionResult(request.getOrderCode(), 0, null);
        callback.onLoading(new UpdateEvent.Loading<>());
        AsyncCall.of(() -> new PaymentApiClient().refundTransaction(selected.getId(), request.getAmount(),
                getSession().getData().getEmvData().getRawData()))
            .onSuccess(answer -> {
                com.google.gson.JsonObject body = answer.body();
                if (body == null) {
                    refuseOperation(PaymentProcessor.TransactionKind.REFUND, request.getAmount(), selected);
                    fail(callback, true, result, ErrorCode.DENIED_REFUND, text(errorBody(answer), "error_description"));
                    return;
                }
                fillOperation(PaymentProcessor.TransactionKind.REFUND, body, selected);
                AppContainer.getInstance().getPaymentProcessor().getTransaction()
                    .setPartialRefund(request.getAmount() < Math.round(selected.getAmount() * 100));
                callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.TransactionEvent(
                    new TransactionResult(body.get("orderCode").getAsString(), 0, null))));
            })
            .onError(error -> callback.onConnectionError()).run();
    }

    /**
     * Voids the selected transaction (whose order the result names) at the back end: the void's
     * order, card, amount and authorisation become the transaction in progress (a VOID) and its
     * result; a refusal fails with VOID_DECLINED_BY_SERVER and the back end's reason, no answer is a
     * connection error. The back end voids the whole amount.
     */
    public void voidTransaction(TransactionResult result, boolean fullVoid,
            ResultCallback<CardEvent.TransactionEvent> callback) {
        TransactionsResponse.Item selected = getSelectedTransaction();
        callback.onLoading(new UpdateEvent.Loading<>());
        AsyncCall.of(() -> new PaymentApiClient().voidTransaction(selected.getId()))
            .onSuccess(answer -> {
                com.google.gson.JsonObject body = answer.body();
                if (body == null) {
                    refuseOperation(PaymentProcessor.TransactionKind.VOID, Math.round(selected.getAmount() * 100), selected);
                    com.google.gson.JsonObject refusal = errorBody(answer);
                    fail(callback, true, result, ErrorCode.VOID_DECLINED_BY_SERVER,
                        text(refusal, "error_description"));
                    return;
                }
                fillOperation(PaymentProcessor.TransactionKind.VOID, body, selected);
                callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.TransactionEvent(
                    new TransactionResult(body.get("orderCode").getAsString(), 0, null))));
            })
            .onError(error -> callback.onConnectionError()).run();
    }

    /**
     * Captures the request's pre-authorisation (by its transaction id) for the request's amount: it is
     * looked up at the back end and captured (capturePreauth); one the back end does not know fails
     * with CAPTURE_NO_TRANSACTIONS, no answer is a connection error.
     */
    public void captureTransaction(TransactionRequest request, ResultCallback<CardEvent.TransactionEvent> callback) {
        AsyncCall.of(() -> new PaymentApiClient().fetchTransaction(request.getTransactionId()))
            .onSuccess(found -> {
                if (found == null) {
                    fail(callback, true, new TransactionResult(request.getOrderCode(), 0, null), ErrorCode.CAPTURE_NO_TRANSACTIONS, null);
                    return;
                }
                setSelectedTransaction(found);
                setTransactionRequest(request);
                capturePreauth(found.getResult(), found.getCaptureCount(), callback);
            })
            .onError(error -> callback.onConnectionError()).run();
    }

    /**
     * Captures the selected pre-authorisation (whose order the result names) for the amount of the
     * transaction request (minor units) at the back end: the capture's order, card, amount and
     * authorisation become the transaction in progress (a CAPTURE) and its result. A pre-authorisation
     * captured already fails with PREAUTH_EXPIRED_OR_CAPTURED, an amount over it with
     * CAPTURE_DECLINED_BY_SERVER (with the back end's reason), no answer is a connection error.
     */
    public void capturePreauth(TransactionResult result, int captureCount,
            ResultCallback<CardEvent.TransactionEvent> callback) {
        TransactionsResponse.Item selected = getSelectedTransaction();
        long amount = transactionRequest.getAmount();
        callback.onLoading(new UpdateEvent.Loading<>());
        AsyncCall.of(() -> new PaymentApiClient().captureTransaction(selected.getId(), amount))
            .onSuccess(answer -> {
                com.google.gson.JsonObject body = answer.body();
                if (body == null) {
                    refuseOperation(PaymentProcessor.TransactionKind.CAPTURE, amount, selected);
                    com.google.gson.JsonObject refusal = errorBody(answer);
                    String error = text(refusal, "error");
                    fail(callback, true, result, "already_captured".equals(error) ? ErrorCode.PREAUTH_EXPIRED_OR_CAPTURED
                        : ErrorCode.CAPTURE_DECLINED_BY_SERVER,
                        text(refusal, "error_description"));
                    return;
                }
                fillOperation(PaymentProcessor.TransactionKind.CAPTURE, body, selected);
                callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.TransactionEvent(
                    new TransactionResult(body.get("orderCode").getAsString(), 0, null))));
            })
            .onError(error -> callback.onConnectionError()).run();
    }

    /** The refusal's text under the key; null without a refusal body or that key. */
    public static String text(com.google.gson.JsonObject refusal, String key) {
        return refusal != null && refusal.has(key) ? refusal.get(key).getAsString() : null;
    }

    /** The refusal's JSON body ({"error","error_description"}), or null when it has none. */
    public static com.google.gson.JsonObject errorBody(retrofit2.Response<?> answer) {
        try (okhttp3.ResponseBody error = answer.errorBody()) {
            return error == null ? null : com.google.gson.JsonParser.parseString(error.string()).getAsJsonObject();
        } catch (java.io.IOException | RuntimeException e) {
            Logger2.error(e);
            return null;
        }
    }

    /**
     * The operation on the selected transaction that the back end refused becomes the transaction in
     * progress, of the kind, for the amount asked (minor units) and the selected transaction's card,
     * with no authorisation or id of its own: the result and the answer describe it, not an earlier one.
     */
    private void refuseOperation(PaymentProcessor.TransactionKind kind, long cents, TransactionsResponse.Item selected) {
        AppContainer.getInstance().getPaymentProcessor().clearSession();
        RequestOptions operation = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        operation.setTransactionKind(kind);
        operation.setAccountNumber(selected.getMaskedPan());
        operation.setAmount(cents / 100.0);
        operation.setAmountCents(cents);
        operation.setCurrency(getPreferences().getCurrency());
    }

    /**
     * The operation on the selected transaction that the back end answered (its "transactionId",
     * "authorizationId" and "amount") becomes the transaction in progress, of the kind, with the
     * selected transaction's card.
     */
    private void fillOperation(PaymentProcessor.TransactionKind kind, com.google.gson.JsonObject body,
            TransactionsResponse.Item selected) {
        AppContainer.getInstance().getPaymentProcessor().clearSession();
        RequestOptions operation = AppContainer.getInstance().getPaymentProcessor().getTransaction();
        operation.setTransactionKind(kind);
        // The operation belongs to the order of the transaction it voids, captures or refunds.
        getSession().getData().setOrderCode(Long.parseLong(selected.getOrderCode()));
        operation.setTransactionId(body.get("transactionId").getAsString());
        operation.setAuthCode(body.get("authorizationId").getAsString());
        operation.setAccountNumber(selected.getMaskedPan());
        long cents = Math.round(body.get("amount").getAsDouble() * 100);
        operation.setAmount(cents / 100.0);
        operation.setAmountCents(cents);
        operation.setApprovedAmountCents(cents);
        operation.setCurrency(getPreferences().getCurrency());
    }

    /** The reseller's order for the amount and tip (minor units), created at the back end (createOrder). */
    public void startResellerOrder(Long amount, long tip, ResultCallback<CardEvent.ResellerOrderEvent> callback) {
        createOrder(amount, tip, callback);
    }

    /** The order of another app's request: its amount and tip, created at the back end (createOrder). */
    public void startOrder(TransactionRequest request, ResultCallback<CardEvent.ResellerOrderEvent> callback) {
        createOrder(request.getAmount(), request.getTipAmount(), callback);
    }

    /**
     * Creates the order for the amount with the tip (minor units) in the terminal's currency: the
     * session keeps its code; a refused order fails, no answer is a connection error.
     */
    private void createOrder(long amount, long tip, ResultCallback<CardEvent.ResellerOrderEvent> callback) {
        ChargeRequest order = newOrder(amount, tip, getPreferences().getCurrencyCode());
        callback.onLoading(new UpdateEvent.Loading<>());
        AsyncCall.of(() -> new PaymentApiClient().createOrder(order))
            .onSuccess(orderCode -> {
                if (orderCode == null) {
                    callback.onFailure(new UpdateEvent.Failure<>(new CardEvent.ResellerOrderEvent(tip, amount)));
                    return;
                }
                getSession().getData().setOrderCode(Long.parseLong(orderCode));
                callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.ResellerOrderEvent(tip, amount)));
            })
            .onError(error -> callback.onConnectionError()).run();
    }

    /** The order of the terminal's merchant, at this terminal, for the amount with the tip (minor units) in the currency. */
    static ChargeRequest newOrder(long amount, long tip, String currencyCode) {
        ChargeRequest order = new ChargeRequest();
        order.setMerchantId(DeviceStateStore.getInstance().getMerchantId());
        order.setTerminalId(DeviceStateStore.getInstance().getTerminalId());
        order.amount = amount;
        order.tipAmount = tip != 0 ? tip : null;
        order.currencyCode = currencyCode;
        return order;
    }

    /**
     * Looks a transaction up at the back end: by its id where given, else by its order code among
     * the transactions the back end keeps; none found fails with VOID_CANCEL_NO_TRANSACTIONS, no
     * answer is a connection error.
     */
    public void findTransaction(String orderCode, String reference, String clientReference, String transactionId,
            ResultCallback<CardEvent.TransactionLookupEvent> callback) {
        callback.onLoading(new UpdateEvent.Loading<>());
        AsyncCall.of(() -> {
            if (transactionId != null) {
                return new PaymentApiClient().fetchTransaction(transactionId);
            }
            return new PaymentApiClient().searchTransactions(null, null, Integer.MAX_VALUE).stream()
                .filter(item -> item.getOrderCode() != null && item.getOrderCode().equals(orderCode)).findFirst().orElse(null);
        }).onSuccess(found -> {
            if (found == null) {
                CardEvent.TransactionLookupEvent event = new CardEvent.TransactionLookupEvent(null);
                event.error = new PaymentError(ErrorCode.VOID_CANCEL_NO_TRANSACTIONS);
                callback.onFailure(new UpdateEvent.Failure<>(event));
                return;
            }
            callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.TransactionLookupEvent(found)));
        }).onError(error -> callback.onConnectionError()).run();
    }

    /**
     * Looks the transaction up at the back end as it is now (by its id), for the action to run on
     * it; one the back end does not know fails with VOID_CANCEL_NO_TRANSACTIONS (a cancel) or
     * CAPTURE_NO_TRANSACTIONS, no answer is a connection error.
     */
    public void loadTransaction(TransactionsResponse.Item item, TransactionRequest request, TransactionAction action,
            ResultCallback<CardEvent.TransactionLookupEvent> callback) {
        callback.onLoading(new UpdateEvent.Loading<>());
        AsyncCall.of(() -> new PaymentApiClient().fetchTransaction(item.getId()))
            .onSuccess(found -> {
                if (found == null) {
                    CardEvent.TransactionLookupEvent event = new CardEvent.TransactionLookupEvent(null);
                    event.error = new PaymentError(action == TransactionAction.CANCEL ? ErrorCode.VOID_CANCEL_NO_TRANSACTIONS
                        : ErrorCode.CAPTURE_NO_TRANSACTIONS);
                    callback.onFailure(new UpdateEvent.Failure<>(event));
                    return;
                }
                callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.TransactionLookupEvent(found)));
            })
            .onError(error -> callback.onConnectionError()).run();
    }

    /**
     * Searches the back end's transactions of the query's day (yyyy-MM-dd on the device's clock; any
     * day without one) by the reference of its type: a transaction id (2), an order code (3), none (0,
     * all the day's); the back end keeps no client reference (4), so none matches one. At most the
     * query's limit are found; no answer is a connection error.
     */
    public void searchTransactions(TransactionSearchQuery query, ResultCallback<CardEvent.TransactionsEvent> callback) {
        callback.onLoading(new UpdateEvent.Loading<>());
        AsyncCall.of(() -> {
            if (query.type == 2) {
                TransactionsResponse.Item item = new PaymentApiClient().fetchTransaction(query.reference);
                return item == null ? List.<TransactionsResponse.Item>of() : List.of(item);
            }
            String from = null;
            String to = null;
            if (query.date != null && !query.date.isEmpty()) {
                java.time.ZonedDateTime day = java.time.LocalDate.parse(query.date).atStartOfDay(java.time.ZoneId.systemDefault());
                from = day.toInstant().toString();
                to = day.plusDays(1).toInstant().minusMillis(1).toString();
            }
            return new PaymentApiClient().searchTransactions(from, to, Integer.MAX_VALUE).stream()
                .filter(item -> query.type == 0 || query.type == 3 && query.reference.equals(item.getOrderCode()))
                .limit(query.limit).toList();
        }).onSuccess(found -> callback.onSuccess(new UpdateEvent.Success<>(new CardEvent.TransactionsEvent(found))))
            .onError(error -> callback.onConnectionError()).run();
    }

    /**
     * The transaction of that id as the back end keeps it (the order code and references are not
     * looked up by: the history hands its transactions' ids); one it does not know fails with
     * UNEXPECTED, no answer with CONNECTION_ERROR.
     */
    public OperationResult<TransactionDetailsQuery.Result> fetchTransactionDetails(String transactionId, String orderCode,
            String reference, String clientReference) {
        try {
            TransactionsResponse.Item item = new PaymentApiClient().fetchTransaction(transactionId);
            return item != null ? new OperationResult.Success<>(new TransactionDetailsQuery.Result(item))
                : new OperationResult.Failure<>(new PaymentError(ErrorCode.UNEXPECTED));
        } catch (java.io.IOException e) {
            return new OperationResult.Failure<>(new PaymentError(ErrorCode.CONNECTION_ERROR, e.getMessage()));
        }
    }
}
