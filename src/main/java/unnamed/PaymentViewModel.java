package unnamed;

import android.util.Pair;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Objects;

public class PaymentViewModel extends BaseViewModel2 {

    /**
     * Codes differ from the declaration order, e.g. FAILURE has code 0 but ordinal 1, so persist
     * code rather than ordinal.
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
         * Returns a new array on each call, in declaration order.
         */
        public static TransactionResult[] getAll() {
            return new TransactionResult[]{SUCCESS, FAILURE, CB_INACTIVE, CONECS_INACTIVE, CB_AND_CONECS_INACTIVE, OUT_OF_ORDER};
        }
    }

    public final BooleanCallback<Double> amount;
    public final BooleanCallback<Boolean> amountEntered;
    public final BooleanCallback<Integer> integerAmount;
    public final BooleanCallback<Double> tip;
    public final BooleanCallback<List<SchemeEntry>> items;
    public final BooleanCallback<Boolean> discountApplied;
    public final BooleanCallback<Boolean> processing;
    public final BooleanCallback<OrderSummary> orderSummary;
    public final BooleanCallback<ArrayList<Discount>> discounts;
    public final BooleanCallback<String> reference;
    public final BooleanCallback<Integer> selectedIndex;
    public final BooleanCallback<Boolean> selected;
    public final BooleanCallback<Boolean> inputEnabled;
    public final BooleanCallback<PaymentError> paymentMethod;
    public final BooleanCallback<Boolean> success;
    public final BooleanCallback<Boolean> retry;
    public final BooleanCallback<Boolean> offline;
    public final BooleanCallback<String> message;
    public final BooleanCallback<boolean[]> selectedOptions;
    public final BooleanCallback<Boolean> voidable;
    public final Provider<PaymentSettings> settingsProvider;
    public final BooleanCallback<TransactionResult> transactionResult;
    public final BooleanCallback<Boolean> cancelled;
    public final BooleanCallback<Pair<Integer, Integer>> tipBreakdown;
    public final BooleanCallback<Boolean> completed;
    public final BooleanCallback<Boolean> dirty;

    public PaymentViewModel(DeviceStateStore deviceStateStore, PaymentSettings settings) {
        super(deviceStateStore);
        this.selectedOptions = new BooleanCallback<>();
        this.integerAmount = new BooleanCallback<>();
        this.amount = new BooleanCallback<>();
        this.tip = new BooleanCallback<>();
        this.reference = new BooleanCallback<>();
        this.items = new BooleanCallback<>();
        this.discountApplied = new BooleanCallback<>();
        this.processing = new BooleanCallback<>();
        this.orderSummary = new BooleanCallback<>();
        this.discounts = new BooleanCallback<>();
        this.selectedIndex = new BooleanCallback<>(null);
        this.selected = new BooleanCallback<>(null);
        this.inputEnabled = new BooleanCallback<>(null);
        this.paymentMethod = new BooleanCallback<>(null);
        this.success = new BooleanCallback<>(null);
        this.voidable = new BooleanCallback<>(null);
        this.transactionResult = new BooleanCallback<>(null);
        this.retry = new BooleanCallback<>(null);
        this.amountEntered = new BooleanCallback<>(Boolean.FALSE);
        this.message = new BooleanCallback<>(null);
        this.cancelled = new BooleanCallback<>(Boolean.FALSE);
        this.offline = new BooleanCallback<>(null);
        this.dirty = new BooleanCallback<>(null);
        this.completed = new BooleanCallback<>(Boolean.FALSE);
        this.tipBreakdown = new BooleanCallback<>(null);
        // The settings instance is fixed at construction; every settings getter and setter goes
        // through this provider.
        this.settingsProvider = () -> settings;
    }

    public androidx.lifecycle.p<Boolean> getAlternateLive() {
        return settingsProvider.get().getAlternateLive();
    }

    public BooleanCallback<Boolean> getAmountEntered() {
        return amountEntered;
    }

    public androidx.lifecycle.p<Double> getAmountLive() {
        // Passes 0.0 to B when p() yields null, before returning the same callback.
        if (amount.p() == null) {
            amount.B(0.0d);
        }
        return amount;
    }

    public BooleanCallback<OrderSummary> getOrderSummary() {
        return orderSummary;
    }

    public BooleanCallback<String> getMessage() {
        return message;
    }

    public BooleanCallback<Boolean> getVoidable() {
        return voidable;
    }

    public androidx.lifecycle.p<Pair<Integer, Integer>> getTipBreakdown() {
        return tipBreakdown;
    }

    public BooleanCallback<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public BooleanCallback<Boolean> getSelected() {
        return selected;
    }

    public BooleanCallback<String> getReference() {
        return reference;
    }

    public androidx.lifecycle.p<Boolean> getLiveFlag() {
        return settingsProvider.get().getLiveFlag();
    }

    public androidx.lifecycle.p<Integer> getIntegerAmountLive() {
        if (integerAmount.p() == null) {
            integerAmount.B(0);
        }
        return integerAmount;
    }

    public BooleanCallback<PaymentError> getPaymentMethod() {
        return paymentMethod;
    }

    public androidx.lifecycle.p<Boolean> getCompletedLive() {
        return completed;
    }

    public BooleanCallback<Boolean> getRetry() {
        return retry;
    }

    public androidx.lifecycle.p<boolean[]> getSelectedOptions() {
        return selectedOptions;
    }

    public BooleanCallback<Boolean> getSuccess() {
        return success;
    }

    public BooleanCallback<List<SchemeEntry>> getItems() {
        return items;
    }

    public void setPersistedSetting(boolean z) {
        // Writes the same value to both the app settings and the terminal status.
        AppContainer.getInstance().getSettings().setPersistedSetting(z);
        TerminalStatus.getInstance().setPersistedSetting(z);
    }

    public androidx.lifecycle.p<Boolean> getSettingsLive() {
        return settingsProvider.get().getSettingsLive();
    }

    public androidx.lifecycle.p<Boolean> getEnabledLive() {
        return settingsProvider.get().getEnabledLive();
    }

    public BooleanCallback<Boolean> getDiscountApplied() {
        return discountApplied;
    }

    public final BigDecimal getWholeAmount() {
        Integer amt = getIntegerAmountLive().p();
        // A missing integer amount counts as 0; the int is widened to double, so 5 becomes 5.0
        // with scale 1.
        return BigDecimal.valueOf(amt != null ? amt : 0D);
    }

    public String getFormattedWholeAmount() {
        // The double form keeps a fractional part, e.g. 12 gives "12.0".
        return Double.toString((double) getIntegerAmountLive().p());
    }

    public final BigDecimal getAmountDecimal() {
        Double tipAmount = getAmountLive().p();
        // BigDecimal.valueOf uses the double's shortest decimal form, so 12.5 stays exactly 12.5.
        return BigDecimal.valueOf(tipAmount != null ? tipAmount : 0D);
    }

    public final BigDecimal getTipDecimal() {
        Double tipAmount = getTipLive().p();
        return BigDecimal.valueOf(tipAmount != null ? tipAmount : 0D);
    }

    public BigDecimal getTotalAmount() {
        BigDecimal amountDecimal = getAmountDecimal();
        BigDecimal tipDecimal = getTipDecimal();
        // Integer amount, decimal amount and tip added together, e.g. 10 + 2.5 + 1.0 gives 13.5.
        return getWholeAmount().add(amountDecimal).add(tipDecimal);
    }

    public BigDecimal getTotalDecimal() {
        // Unlike getTotalAmount, this leaves the integer amount out.
        return getAmountDecimal().add(getTipDecimal());
    }

    public String getTotalPlainString() {
        return getTotalAmount().toPlainString();
    }

    public double getTotalDouble() {
        return getTotalAmount().doubleValue();
    }

    public Money getAmountPi() {

        Integer amt = getIntegerAmountLive().p();
        Objects.requireNonNull(amt);
        // Divided by 100, e.g. 1250 becomes 12.5; requireNonNull above throws when no integer
        // amount is present.
        double integerPart = (double) amt / 100.0D;
        String currency = AppContainer.getInstance().getSettings().getCurrencyConfig().getCurrency().getSymbol();
        return new Money(integerPart, currency);
    }

    public Money getFormattedAmount() {
        Currency currency = AppContainer.getInstance().getSettings().getCurrencyConfig().getCurrency();
        Double amount = getAmountLive().p();
        Objects.requireNonNull(amount);
        // Same scaling as getAmountPi: 1250.0 becomes 12.5.
        return new Money(amount / 100.0, currency.getSymbol());
    }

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
        reference.B(str);
    }

    public void setInputEnabled(Boolean num) {
        inputEnabled.B(num);
    }

    public void setPaymentMethod(PaymentError paymentMethod) {
        this.paymentMethod.B(paymentMethod);
    }

    public void setSelected(Boolean selected) {
        this.selected.B(selected);
    }

    public void setSelectedIndex(Integer index) {
        selectedIndex.B(index);
    }

    public void setMessage(String message) {
        this.message.B(message);
    }

    public void setTransactionResult(TransactionResult transactionResult) {
        this.transactionResult.B(transactionResult);
    }

    public BooleanCallback<TransactionResult> getResultLive() {
        return this.transactionResult;
    }

    public void setOrderSummary(OrderSummary summary) {
        orderSummary.B(summary);
    }

    public void setAmount(Double d) {
        amount.B(d);
    }

    public void setAmountText(String str) {
        // Null or empty text resets to 0.0; other text must parse as a double or
        // NumberFormatException is thrown.
        if (str != null && !str.isEmpty()) {
            setAmount(Double.parseDouble(str));
            return;
        }
        amount.B(0D);
    }

    public void setTip(Double d) {
        tip.B(d);
    }

    public void setTipFromLong(long j) {
        // No scaling is applied: 250 becomes 250.0.
        tip.B(BigDecimal.valueOf(j).doubleValue());
    }

    public void setCancelled(boolean z) {
        cancelled.B(z);
    }

    public BooleanCallback<Boolean> getCancelled() {
        return this.cancelled;
    }

    public void setRetry(boolean z) {
        retry.B(z);
    }

    public void setDiscountApplied(Boolean bool) {
        // Unlike every other setter here, this goes through y instead of B.
        discountApplied.y(bool);
    }

    public void setSelectedOptions(boolean[] zArr) {
        selectedOptions.B(zArr);
    }

    public void setIntegerAmount(Integer num) {
        integerAmount.B(num);
    }

    public void setIntegerAmountText(String str) {
        // Null or empty text gives 0; text such as "12.5" throws NumberFormatException.
        if (str != null && !str.isEmpty()) {
            integerAmount.B(Integer.parseInt(str));
            return;
        }
        integerAmount.B(0);
    }

    public void setProcessing(boolean z) {
        processing.B(z);
    }

    public boolean isProcessing() {
        // Only an explicit TRUE counts; null reads as not processing.
        return Boolean.TRUE.equals(processing.p());
    }

    public void setVoidable(Boolean bool) {
        voidable.B(bool);
    }

    public void setOffline(boolean z) {
        offline.B(z);
    }

    public BooleanCallback<Boolean> getInputEnabled() {
        return inputEnabled;
    }

    public androidx.lifecycle.p<Double> getTipLive() {
        return tip;
    }

    public void setItems(List<SchemeEntry> list) {
        items.B(list);
    }

    public void setAmountEntered(boolean z) {
        amountEntered.B(z);
    }

    public void setTipBreakdown(Integer num, Integer num2) {
        tipBreakdown.B(new Pair<>(num, num2));
    }

    public void setSuccess(Boolean bool) {
        success.B(bool);
    }

    public void clearCompleted() {
        completed.B(null);
    }

    public boolean isOffline() {
        // A missing offline value reads as false.
        return offline.p() != null ? offline.p() : false;
    }

    public CurrencyTotal<Long, java.util.Currency> calculateTotalWithCurrency(java.util.Set<TransactionFlags> set) {
        // Null or empty input gives null, not a zero total.
        if (set != null && !set.isEmpty()) {
            // The currency comes from the first element the stream yields, which for an unordered
            // set is arbitrary; null falls back to the configured currency.
            java.util.Currency currency = set.stream().findFirst().get().getCurrency();
            if (currency == null) {
                currency = AppContainer.getInstance().getSettings().getCurrencyConfig().getCurrency();
            }
            // Sums in long arithmetic, so an overflowing total wraps around.
            long total = set.stream().mapToLong(new TransactionAmountFunction()).sum();
            return new CurrencyTotal<Long, java.util.Currency>(total, currency);
        }
        return null;
    }

    public void markCompleted() {
        completed.B(true);
    }

    /**
     * Resets amounts and tip to zero, processing to false and the four option flags to false, and
     * most other values to null; cancelled, amountEntered, completed, message, transactionResult
     * and dirty keep their values.
     */
    public void resetState() {
        integerAmount.B(0);
        amount.B(Double.valueOf(0D));
        tip.B(Double.valueOf(0D));
        items.B(null);
        discountApplied.B(null);
        processing.B(false);
        orderSummary.B(null);
        selectedOptions.B(new boolean[]{false, false, false, false});
        voidable.B(null);
        processing.B(false);
        reference.B(null);
        settingsProvider.get().reset();
        discounts.B(null);
        selectedIndex.B(null);
        selected.B(null);
        inputEnabled.B(null);
        paymentMethod.B(null);
        success.B(null);
        retry.B(null);
        offline.B(null);
        tipBreakdown.B(null);
    }
}
