/*
 * Keeps the payment screen's state in LiveData fields, with setters that write them and getters
 * that expose them. Most writes use setValue and so belong on the main thread; setDiscountApplied
 * and setCloudConnected post instead. Amounts sit in three fields, integerAmount, amount and tip,
 * which the BigDecimal helpers combine in two ways: getTotalAmount sums all three, and
 * getTotalDecimal sums only amount and tip. Settings live data and most settings changes go to the
 * PaymentSettings passed to the constructor, through settingsProvider, while the currency comes
 * from AppContainer's settings. resetState and reset return groups of fields to their starting
 * values.
 */
package unnamed;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public class PaymentViewModel extends BaseViewModel2 {

    /**
     * Each result carries an int code: FAILURE is 0, SUCCESS is 1, and the inactive and
     * out-of-order cases are 2 to 5 in declaration order.
     */
    public enum TransactionResult {
        SUCCESS(1),
        FAILURE(0),
        CB_INACTIVE(2),
        CONECS_INACTIVE(3),
        CB_AND_CONECS_INACTIVE(4),
        OUT_OF_ORDER(5);
        
        public int code;

        private TransactionResult(int code) {
            this.code = code;
        }

        /**
         * Builds a new array on each call, in declaration order, so a caller that changes it
         * affects no one else.
         */
        public static TransactionResult[] getAll() {
            return new TransactionResult[]{SUCCESS, FAILURE, CB_INACTIVE, CONECS_INACTIVE, CB_AND_CONECS_INACTIVE, OUT_OF_ORDER};
        }
    }

    /**
     * The amount fields hold minor units: getFormattedAmount and getAmountPi divide by 100, so
     * 1250 becomes 12.5.
     */
    public final MutableLiveData<Double> amount;
    public final MutableLiveData<Boolean> amountEntered;
    public final MutableLiveData<Integer> integerAmount;
    public final MutableLiveData<Double> tip;
    public final MutableLiveData<List<SchemeEntry>> items;
    public final MutableLiveData<Boolean> discountApplied;
    public final MutableLiveData<Boolean> processing;
    public final MutableLiveData<OrderSummary> orderSummary;
    public final MutableLiveData<ArrayList<Discount>> discounts;
    public final MutableLiveData<String> reference;
    public final MutableLiveData<Integer> selectedIndex;
    public final MutableLiveData<Boolean> selected;
    public final MutableLiveData<Boolean> inputEnabled;
    public final MutableLiveData<PaymentError> paymentMethod;
    public final MutableLiveData<Boolean> success;
    public final MutableLiveData<Boolean> retry;
    public final MutableLiveData<Boolean> offline;
    public final MutableLiveData<String> message;
    public final MutableLiveData<boolean[]> selectedOptions;
    public final MutableLiveData<Boolean> voidable;
    public final Provider<PaymentSettings> settingsProvider;
    public final MutableLiveData<TransactionResult> transactionResult;
    public final MutableLiveData<Boolean> cancelled;
    public final MutableLiveData<Pair<Integer, Integer>> tipBreakdown;
    public final MutableLiveData<Boolean> completed;
    public final MutableLiveData<Boolean> dirty;

    public PaymentViewModel(DeviceStateStore deviceStateStore, PaymentSettings settings) {
        super(deviceStateStore);
        this.selectedOptions = new MutableLiveData<>();
        this.integerAmount = new MutableLiveData<>();
        this.amount = new MutableLiveData<>();
        this.tip = new MutableLiveData<>();
        this.reference = new MutableLiveData<>();
        this.items = new MutableLiveData<>();
        this.discountApplied = new MutableLiveData<>();
        this.processing = new MutableLiveData<>();
        this.orderSummary = new MutableLiveData<>();
        this.discounts = new MutableLiveData<>();
        // A field built with an initial value, even null, counts as set, so an observer added
        // later is called at once with it. The fields above, built with no argument, call
        // observers only after their first write.
        this.selectedIndex = new MutableLiveData<>(null);
        this.selected = new MutableLiveData<>(null);
        this.inputEnabled = new MutableLiveData<>(null);
        this.paymentMethod = new MutableLiveData<>(null);
        this.success = new MutableLiveData<>(null);
        this.voidable = new MutableLiveData<>(null);
        this.transactionResult = new MutableLiveData<>(null);
        this.retry = new MutableLiveData<>(null);
        // amountEntered, cancelled and completed start at FALSE rather than null.
        this.amountEntered = new MutableLiveData<>(Boolean.FALSE);
        this.message = new MutableLiveData<>(null);
        this.cancelled = new MutableLiveData<>(Boolean.FALSE);
        this.offline = new MutableLiveData<>(null);
        this.dirty = new MutableLiveData<>(null);
        this.completed = new MutableLiveData<>(Boolean.FALSE);
        this.tipBreakdown = new MutableLiveData<>(null);
        // Always hands back the settings instance from the constructor; the settings getters and
        // most settings setters below go through it, but setPersistedSetting does not.
        this.settingsProvider = () -> settings;
    }

    public LiveData<Boolean> getAlternateLive() {
        return settingsProvider.get().getAlternateLive();
    }

    public MutableLiveData<Boolean> getAmountEntered() {
        return amountEntered;
    }

    public LiveData<Double> getAmountLive() {
        // Passes 0.0 to setValue when getValue() yields null, before returning the same callback.
        if (amount.getValue() == null) {
            amount.setValue(0.0d);
        }
        return amount;
    }

    public MutableLiveData<OrderSummary> getOrderSummary() {
        return orderSummary;
    }

    public MutableLiveData<String> getMessage() {
        return message;
    }

    public MutableLiveData<Boolean> getVoidable() {
        return voidable;
    }

    public LiveData<Pair<Integer, Integer>> getTipBreakdown() {
        return tipBreakdown;
    }

    public MutableLiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public MutableLiveData<Boolean> getSelected() {
        return selected;
    }

    public MutableLiveData<String> getReference() {
        return reference;
    }

    public LiveData<Boolean> getLiveFlag() {
        return settingsProvider.get().getLiveFlag();
    }

    /**
     * As in getAmountLive, a read can write: a null value becomes 0 through setValue, so observers
     * are notified and the call must run on the main thread.
     */
    public LiveData<Integer> getIntegerAmountLive() {
        if (integerAmount.getValue() == null) {
            integerAmount.setValue(0);
        }
        return integerAmount;
    }

    public MutableLiveData<PaymentError> getPaymentMethod() {
        return paymentMethod;
    }

    public LiveData<Boolean> getCompletedLive() {
        return completed;
    }

    public MutableLiveData<Boolean> getRetry() {
        return retry;
    }

    public LiveData<boolean[]> getSelectedOptions() {
        return selectedOptions;
    }

    public MutableLiveData<Boolean> getSuccess() {
        return success;
    }

    public MutableLiveData<List<SchemeEntry>> getItems() {
        return items;
    }

    /**
     * Writes the flag straight to two global singletons, not through settingsProvider.
     */
    public void setPersistedSetting(boolean z) {
        AppContainer.getInstance().getSettings().setPersistedSetting(z);
        TerminalStatus.getInstance().setPersistedSetting(z);
    }

    public LiveData<Boolean> getSettingsLive() {
        return settingsProvider.get().getSettingsLive();
    }

    public LiveData<Boolean> getEnabledLive() {
        return settingsProvider.get().getEnabledLive();
    }

    public MutableLiveData<Boolean> getDiscountApplied() {
        return discountApplied;
    }

    /**
     * Goes through getIntegerAmountLive, so a null amount is first stored as 0. The int is widened
     * to double, so 1250 becomes BigDecimal 1250.0 with scale 1.
     */
    public final BigDecimal getWholeAmount() {
        Integer amt = getIntegerAmountLive().getValue();
        return BigDecimal.valueOf(amt != null ? amt : 0D);
    }

    /**
     * getIntegerAmountLive replaces null with 0 before the unboxing, so 1250 gives "1250.0" and an
     * unset amount gives "0.0".
     */
    public String getFormattedWholeAmount() {
        return Double.toString((double) getIntegerAmountLive().getValue());
    }

    /**
     * Reads the amount field, not the tip; getAmountLive stores 0.0 for a missing value before it
     * is read here.
     */
    public final BigDecimal getAmountDecimal() {
        Double tipAmount = getAmountLive().getValue();
        return BigDecimal.valueOf(tipAmount != null ? tipAmount : 0D);
    }

    public final BigDecimal getTipDecimal() {
        Double tipAmount = getTipLive().getValue();
        return BigDecimal.valueOf(tipAmount != null ? tipAmount : 0D);
    }

    /**
     * Adds all three amount fields, e.g. integerAmount 1000, amount 250.0 and tip 25.0 give
     * 1275.0.
     */
    public BigDecimal getTotalAmount() {
        BigDecimal amountDecimal = getAmountDecimal();
        BigDecimal tipDecimal = getTipDecimal();
        return getWholeAmount().add(amountDecimal).add(tipDecimal);
    }

    /**
     * Leaves integerAmount out: amount 1250.0 and tip 125.0 give 1375.0.
     */
    public BigDecimal getTotalDecimal() {
        return getAmountDecimal().add(getTipDecimal());
    }

    /**
     * Keeps the scale from BigDecimal.valueOf(double), so a total of 1275 reads "1275.0", not
     * "1275".
     */
    public String getTotalPlainString() {
        return getTotalAmount().toPlainString();
    }

    public double getTotalDouble() {
        return getTotalAmount().doubleValue();
    }

    /**
     * integerAmount divided by 100, paired with the currency symbol, e.g. 1250 gives 12.5 and an
     * unset amount gives 0.0.
     */
    public Money getAmountPi() {

        Integer amt = getIntegerAmountLive().getValue();
        Objects.requireNonNull(amt);
        double integerPart = (double) amt / 100.0D;
        // getSymbol uses the default locale, so the same currency can show a different symbol
        // under another locale.
        String currency = AppContainer.getInstance().getSettings().getCurrencyConfig().getCurrency().getSymbol();
        return new Money(integerPart, currency);
    }

    /**
     * Same conversion for the amount field: 1250.0 gives 12.5.
     */
    public Money getFormattedAmount() {
        Currency currency = AppContainer.getInstance().getSettings().getCurrencyConfig().getCurrency();
        Double amount = getAmountLive().getValue();
        Objects.requireNonNull(amount);
        return new Money(amount / 100.0, currency.getSymbol());
    }

    /**
     * This setter and the three after it pass the value straight to the settings object; the
     * Boolean ones pass null through unchanged.
     */
    public void setFlagSetting(boolean z) {
        settingsProvider.get().setFlagSetting(z);
    }

    public void setBooleanSetting(Boolean z) {
        settingsProvider.get().setBooleanSetting(z);
    }

    public void setAlternateSetting(Boolean z) {
        settingsProvider.get().setAlternateSetting(z);
    }

    public void setStoredSetting(Boolean z) {
        settingsProvider.get().setStoredSetting(z);
    }

    public void setReference(String str) {
        reference.setValue(str);
    }

    public void setInputEnabled(Boolean num) {
        inputEnabled.setValue(num);
    }

    public void setPaymentMethod(PaymentError paymentMethod) {
        this.paymentMethod.setValue(paymentMethod);
    }

    public void setSelected(Boolean selected) {
        this.selected.setValue(selected);
    }

    public void setSelectedIndex(Integer index) {
        selectedIndex.setValue(index);
    }

    public void setMessage(String message) {
        this.message.setValue(message);
    }

    /**
     * Read back through getResultLive; neither resetState nor reset clears it.
     */
    public void setTransactionResult(TransactionResult transactionResult) {
        this.transactionResult.setValue(transactionResult);
    }

    public MutableLiveData<TransactionResult> getResultLive() {
        return this.transactionResult;
    }

    public void setOrderSummary(OrderSummary summary) {
        orderSummary.setValue(summary);
    }

    /**
     * Unlike setAmountText, this stores null as is; the next getAmountLive call turns it into 0.0.
     */
    public void setAmount(Double d) {
        amount.setValue(d);
    }

    /**
     * Null or empty text stores 0.0; any other text goes through Double.parseDouble, which throws
     * NumberFormatException for non-numeric text.
     */
    public void setAmountText(String str) {
        if (str != null && !str.isEmpty()) {
            setAmount(Double.parseDouble(str));
            return;
        }
        amount.setValue(0D);
    }

    public void setTip(Double d) {
        tip.setValue(d);
    }

    /** Null or empty text resets the tip to 0.0; other text must parse as a double. */
    public void setTip(String str) {
        tip.setValue(str != null && !str.isEmpty() ? Double.parseDouble(str) : 0D);
    }

    /**
     * The long goes through BigDecimal to double, so 125 stores 125.0.
     */
    public void setTipFromLong(long j) {
        tip.setValue(BigDecimal.valueOf(j).doubleValue());
    }

    public void setCancelled(boolean z) {
        cancelled.setValue(z);
    }

    public MutableLiveData<Boolean> getCancelled() {
        return this.cancelled;
    }

    public void setRetry(boolean z) {
        retry.setValue(z);
    }

    /**
     * A post is applied later on the main thread, so a read right after this call can still return
     * the old value. If several posts come before it runs, only the last is delivered.
     */
    public void setDiscountApplied(Boolean bool) {
        // Unlike every other setter here, this goes through postValue instead of setValue.
        discountApplied.postValue(bool);
    }

    public void setSelectedOptions(boolean[] zArr) {
        selectedOptions.setValue(zArr);
    }

    /**
     * A null stored here stays until the next getIntegerAmountLive call replaces it with 0.
     */
    public void setIntegerAmount(Integer num) {
        integerAmount.setValue(num);
    }

    /**
     * Integer.parseInt rejects decimal text such as "12.5" with NumberFormatException; null or
     * empty text stores 0.
     */
    public void setIntegerAmountText(String str) {
        if (str != null && !str.isEmpty()) {
            integerAmount.setValue(Integer.parseInt(str));
            return;
        }
        integerAmount.setValue(0);
    }

    public void setProcessing(boolean z) {
        processing.setValue(z);
    }

    /**
     * A null or unset value counts as false.
     */
    public boolean isProcessing() {
        return Boolean.TRUE.equals(processing.getValue());
    }

    public void setVoidable(Boolean bool) {
        voidable.setValue(bool);
    }

    public void setOffline(boolean z) {
        offline.setValue(z);
    }

    public MutableLiveData<Boolean> getInputEnabled() {
        return inputEnabled;
    }

    /**
     * Unlike the amount getters, this returns the tip as is, without filling in 0; getTipDecimal
     * treats a null tip as 0.
     */
    public LiveData<Double> getTipLive() {
        return tip;
    }

    public void setItems(List<SchemeEntry> list) {
        items.setValue(list);
    }

    public void setAmountEntered(boolean z) {
        amountEntered.setValue(z);
    }

    /**
     * Either part may be null; each call stores a new Pair.
     */
    public void setTipBreakdown(Integer num, Integer num2) {
        tipBreakdown.setValue(new Pair<>(num, num2));
    }

    public void setSuccess(Boolean bool) {
        success.setValue(bool);
    }

    /**
     * Leaves null rather than the starting FALSE, so observers receive null after this.
     */
    public void clearCompleted() {
        completed.setValue(null);
    }

    /**
     * Returns false for a null or unset value.
     */
    public boolean isOffline() {
        return offline.getValue() != null ? offline.getValue() : false;
    }

    /**
     * Returns null for a null or empty set. The currency comes from the first element the stream
     * yields, and the settings currency is used when that is null. The total adds what
     * TransactionAmountFunction gives for each element, e.g. 500 and 250 give 750.
     */
    public CurrencyTotal<Long, java.util.Currency> calculateTotalWithCurrency(java.util.Set<TransactionFlags> set) {
        if (set != null && !set.isEmpty()) {
            java.util.Currency currency = set.stream().findFirst().get().getCurrency();
            if (currency == null) {
                currency = AppContainer.getInstance().getSettings().getCurrencyConfig().getCurrency();
            }
            long total = set.stream().mapToLong(new TransactionAmountFunction()).sum();
            return new CurrencyTotal<Long, java.util.Currency>(total, currency);
        }
        return null;
    }

    public void markCompleted() {
        completed.setValue(true);
    }

    /**
     * Each write notifies observers in turn. This clears the amount, order, selection and result
     * fields and resets the settings object. amountEntered, message, cancelled, completed, dirty,
     * transactionResult and every field declared after this method keep their values.
     * selectedOptions becomes four false flags.
     */
    public void resetState() {
        integerAmount.setValue(0);
        amount.setValue(Double.valueOf(0D));
        tip.setValue(Double.valueOf(0D));
        items.setValue(null);
        discountApplied.setValue(null);
        processing.setValue(false);
        orderSummary.setValue(null);
        selectedOptions.setValue(new boolean[]{false, false, false, false});
        voidable.setValue(null);
        processing.setValue(false);
        reference.setValue(null);
        settingsProvider.get().reset();
        discounts.setValue(null);
        selectedIndex.setValue(null);
        selected.setValue(null);
        inputEnabled.setValue(null);
        paymentMethod.setValue(null);
        success.setValue(null);
        retry.setValue(null);
        offline.setValue(null);
        tipBreakdown.setValue(null);
    }

    /** An event of the payments screen's state that the screen reacts to. */
    public static class Event {
    }

    /**
     * The outcome of the last terminal parameters update, or the card schemes that are inactive
     * after it.
     */
    public enum ParametersStatus {
        /**
         * Same names and order as TransactionResult, without its codes.
         */
        SUCCESS,
        FAILURE,
        CB_INACTIVE,
        CONECS_INACTIVE,
        CB_AND_CONECS_INACTIVE,
        OUT_OF_ORDER
    }

    /**
     * This field and each live data field declared after it start with no value, so observers get
     * nothing until the first write.
     */
    public final MutableLiveData<ParametersStatus> parametersStatus = new MutableLiveData<>();
    /** 1 with two or more PIN tries left, 2 on the last try. */
    public final MutableLiveData<Integer> pinState = new MutableLiveData<>();
    /** The reader's four status lights. */
    public final MutableLiveData<boolean[]> leds = new MutableLiveData<>();
    public final MutableLiveData<List<CardApplication>> applications = new MutableLiveData<>();
    public final MutableLiveData<Boolean> contactless = new MutableLiveData<>();
    public final MutableLiveData<Boolean> readerBusy = new MutableLiveData<>();
    public final MutableLiveData<String> displayMessage = new MutableLiveData<>();
    public final MutableLiveData<PaymentError> cardError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> validationExpired = new MutableLiveData<>();
    public final MutableLiveData<Boolean> amountConfirmed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> pinEntered = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cardActionFailed = new MutableLiveData<>();

    public void setParametersStatus(ParametersStatus status) {
        parametersStatus.setValue(status);
    }

    public void setPinState(int state) {
        pinState.setValue(state);
    }

    /**
     * The array is stored as passed, so changing its elements later alters what observers read
     * without notifying them.
     */
    public void setLeds(boolean[] states) {
        leds.setValue(states);
    }

    public LiveData<boolean[]> getLeds() {
        return leds;
    }

    /** The card's applications that the cardholder can choose from. */
    public void setApplications(List<CardApplication> list) {
        applications.setValue(list);
    }

    public LiveData<List<CardApplication>> getApplications() {
        return applications;
    }

    public void setContactless(Boolean on) {
        contactless.setValue(on);
    }

    public void setReaderBusy(boolean busy) {
        readerBusy.setValue(busy);
    }

    public void setDisplayMessage(String text) {
        displayMessage.setValue(text);
    }

    public void setCardError(PaymentError error) {
        cardError.setValue(error);
    }

    public void setValidationExpired(boolean expired) {
        validationExpired.setValue(expired);
    }

    public void setAmountConfirmed(Boolean confirmed) {
        amountConfirmed.setValue(confirmed);
    }

    public void setPinEntered(Boolean entered) {
        pinEntered.setValue(entered);
    }

    public void setCardActionFailed(boolean failed) {
        cardActionFailed.setValue(failed);
    }

    public final MutableLiveData<String> pinError = new MutableLiveData<>();
    public final MutableLiveData<String> multibancoReference = new MutableLiveData<>();
    public final MutableLiveData<Integer> tipPercentage = new MutableLiveData<>();
    /** The amount before a change (a refund's original amount), in minor units. */
    public final MutableLiveData<Integer> originalAmount = new MutableLiveData<>();
    public final MutableLiveData<Long> surcharge = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cloudConnected = new MutableLiveData<>();
    public final MutableLiveData<Boolean> printChoice = new MutableLiveData<>();
    public final MutableLiveData<Boolean> askPrint = new MutableLiveData<>();
    public final MutableLiveData<Boolean> autoPrint = new MutableLiveData<>();
    public final MutableLiveData<Boolean> printDialogVisible = new MutableLiveData<>();
    public final MutableLiveData<String> email = new MutableLiveData<>();
    public final MutableLiveData<TerminalInfo> terminalInfo = new MutableLiveData<>();
    /** Set to true when the screen must restart reading the card. */
    public final MutableLiveData<Boolean> restartReading = new MutableLiveData<>();
    /** The scope of the flows the screen state collects, on the main thread. */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    /**
     * Stored in pinError, which reset clears.
     */
    public void showPinError(String message) {
        pinError.setValue(message);
    }

    /** The transaction type of the transaction controller. */
    public int getTransactionType() {
        // Read from the singleton on each call; the value is not cached here.
        return TransactionController.getInstance().getTransactionType();
    }

    /**
     * The amount to charge in major units: the entered amount and the tip (both held in minor
     * units: 1250.0 and 125.0 give 13.75).
     */
    public Amount getAmount() {
        return Amount.of(getTotalDecimal().doubleValue() / 100.0);
    }

    /**
     * The amount to charge (the entered amount and the tip) in minor units as plain text, e.g.
     * 1250.0 gives "1250"; a missing amount gives "0".
     */
    public String getAmountText() {
        return getTotalDecimal().stripTrailingZeros().toPlainString();
    }

    /** The entered amount in minor units; a missing amount gives 0. */
    public double getAmountValue() {
        return getAmountDecimal().doubleValue();
    }

    /** Sets the amount from its text, as setAmountText does. */
    public void setAmount(String text) {
        setAmountText(text);
    }

    public void setOriginalAmount(int amount) {
        originalAmount.setValue(amount);
    }

    public void setOriginalAmount(long amount) {
        // Math.toIntExact throws ArithmeticException outside the int range instead of wrapping,
        // e.g. for 3000000000L.
        setOriginalAmount(Math.toIntExact(amount));
    }

    /** The card reader's last error, as set by setCardError. */
    public LiveData<PaymentError> getLastError() {
        return cardError;
    }

    public LiveData<String> getMultibancoReference() {
        return multibancoReference;
    }

    public LiveData<Integer> getTipPercentage() {
        return tipPercentage;
    }

    public CoroutineScope getScope() {
        return scope;
    }

    /**
     * The total of the selected transactions with their currency: the amounts the preloaded store
     * keeps for their ids (read off the main thread), in the terminal's currency; null for no selection.
     */
    public AmountWithCurrency getSelectionTotal(java.util.Set<SelectedTransaction> selection) {
        if (selection == null || selection.isEmpty()) {
            return null;
        }
        // Each id must parse as a long, or NumberFormatException is thrown before any lookup.
        java.util.List<Long> ids = selection.stream().map(selected -> Long.parseLong(selected.getId())).toList();
        // supplyAsync runs the sum on the common fork-join pool while join blocks this thread
        // until it finishes, rethrowing any failure wrapped in CompletionException.
        long total = java.util.concurrent.CompletableFuture.supplyAsync(() -> p26.graph().w8d().e7d.sumAmounts(ids)).join();
        // The currency comes from a new SettingsStore, not from the selected transactions.
        return new AmountWithCurrency(total, new SettingsStore().getCurrency());
    }

    /**
     * Null until setSurchargeAmount stores a value.
     */
    public Long getSurcharge() {
        return surcharge.getValue();
    }

    public void setSurchargeAmount(Long amount) {
        surcharge.setValue(amount);
    }

    /**
     * Resets the state, as resetState does, and forgets the tip chosen and what the last card read
     * reported: its display message, applications, error and PIN error.
     */
    public void reset() {
        // resetState runs first, so its observers fire before these fields clear. pinState, leds,
        // surcharge, originalAmount, restartReading and the print and email fields keep their
        // values.
        resetState();
        displayMessage.setValue(null);
        applications.setValue(null);
        amountConfirmed.setValue(null);
        tipPercentage.setValue(null);
        cardError.setValue(null);
        pinError.setValue(null);
    }

    public void restartCardReading() {
        // The value stays true, so an observer attached later still receives it.
        restartReading.setValue(true);
    }

    public void setCloudConnected(boolean connected) {
        // Posts, as setDiscountApplied does, so it may be called from any thread; the value
        // reaches the main thread later.
        cloudConnected.postValue(connected);
    }

    public void setPrintChoice(Boolean choice) {
        printChoice.setValue(choice);
    }

    public void setAskPrint(Boolean ask) {
        askPrint.setValue(ask);
    }

    public void setAutoPrint(Boolean auto) {
        autoPrint.setValue(auto);
    }

    public void setPrintDialogVisible(boolean visible) {
        printDialogVisible.setValue(visible);
    }

    public void setEmail(String value) {
        email.setValue(value);
    }

    public void setTerminalInfo(TerminalInfo info) {
        terminalInfo.setValue(info);
    }
}
