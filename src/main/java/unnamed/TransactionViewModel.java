/*
 * Builds the display model for one payment transaction from a Transaction2.OrderItem, either from
 * a stored list item or from the session's current request options. The factories pick the
 * card-payment and reversal flags first, then bindAll runs the bind steps in a fixed order: icon,
 * date, label, title and icon, amount and status, limits, type name. bindIcon runs first because
 * updateChargeFlag inside it sets isReversal, which bindTitleAndIcon then reads. Later calls such
 * as saveAmount, applyAmount and applyConversionCurrency write back into the bound item, so
 * bindAll must have run before them.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;

import com.daltatec.spoc.payapp.R;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

public final class TransactionViewModel {
    /**
     * The bound item; null until bindAll runs, and the write-back methods and getters that read it
     * need it set.
     */
    public Transaction2.OrderItem transaction;
    public SpannableString amountText;
    public SpannableString altAmount;
    public SpannableString dateText;
    public String currencyCode;
    public String maxAmountText;
    public String refundLimitText;
    public String captureLimitText;

    /**
     * Left at 0 unless bindAmountAndStatus finds the item failed, canceled or refunded.
     */
    public int statusColor;
    public int statusTextRes;

    public boolean isFinalState;
    public boolean isCardPayment;
    public boolean isPayment;
    public boolean isFailed = false;
    public boolean isReversal = false;
    public boolean isPreauth = false;
    public boolean isOffline;

    public boolean isConverted;
    public PaymentResult conversion;
    public String typeLabel;
    public String typeName;
    public boolean isElectronic;
    public String networkName;
    public String title;
    public String subtitle;
    /**
     * amount is copied from the item by bindAmountAndStatus, while amountValue is filled only by
     * setAmountValue and is what saveAmount and the two format methods use.
     */
    public double amount;
    public double amountValue;
    /**
     * Taken from the item's detail in bindMaxAmounts; stays 0.0 when the item has no detail.
     */
    public double maxAmount;
    public boolean hasIcon;
    public int statusIcon;
    public int transactionIcon;
    public int paymentIcon;
    public String transactionId;

    // Factory method for list items
    public static TransactionViewModel fromTransaction(Transaction2.OrderItem item) {
        // Only the item's network decides the card-payment flag here, unlike create, which also
        // checks the terminal; isReversal stays false, so updateChargeFlag alone decides charge or
        // refund from the item's type.
        TransactionViewModel vm = new TransactionViewModel();
        vm.setCardPayment(SchemeAidUtils.isPagoBancomatNetwork(item.getNetworkId()));
        vm.bindAll(AppContainer.getInstance().getContext(), item);
        return vm;
    }

    /**
     * Copies the session's pending request into a fresh OrderItem so the transaction in progress
     * can be shown with the same model as stored ones.
     */
    public static TransactionViewModel fromCurrentTransaction(Context context) {
        RequestOptions po = AppContainer.getInstance().getSession().getRequestOptions();
        Transaction2.OrderItem item = new Transaction2.OrderItem();

        ExtraInfo extras = po.getExtras();
        // The request amount is the default; a DetailBlock section or a currency conversion
        // replaces it below.
        double amountValue = po.getAmount();

        // The section is read only when the extras are both enabled and available; otherwise it is
        // null and the instanceof test below fails.
        OptionalSection section = (extras.isEnabled() && extras.isAvailable()) ? extras.getSection(po) : null;
        // A DetailBlock section wins over a currency conversion; a section of any other type falls
        // through to the conversion check.
        if (section instanceof DetailBlock) {
            amountValue = section.getAmount();
        } else if (po.hasCurrencyConversion() && po.getCurrencyConversion() != null) {
            amountValue = po.getCurrencyConversion().getAmount().doubleValue();
        }
        item.setAmount(amountValue);


        // --- Map Transaction Type ---
        PaymentProcessor.TransactionKind transType = AppContainer.getInstance().getSession().getTransactionType();
        // An explicit type id on the request takes precedence over the session's transaction kind;
        // when both are null the item's type is left unset.
        TransactionModels.TransactionTypeId typeId = po.getTransactionTypeId();
        if (typeId != null) {
            item.setTransactionType(typeId.code);
        } else if (transType != null) {
            item.setTransactionType(transType.getCode());
        }

        // --- Map Currency ---
        if (po.hasCurrencyConversion()) {
            item.setCurrencyCode(po.getCurrencyConversion().getCurrencyCode());
        } else {
            item.setCurrencyCode(po.getCurrency().getCurrencyCode());
        }

        // --- Map Transaction References ---
        item.setOrderCode(String.valueOf(po.getOrderCode()));
        item.setSourceCode(po.getSourceCode());
        item.setTerminalId(po.getTerminalId());
        item.setCustomerText(po.getCustomerText());
        // Falls back to the request's default scheme when no scheme was chosen, and the result
        // also feeds the card label below.
        Integer cardScheme = po.getCardScheme() == null ? po.getDefaultCardScheme() : po.getCardScheme();
        item.setCardScheme(cardScheme);

        // --- Map Card/Entry Details ---
        item.setEntryMode(RequestOptions.CardInterface.toEntryMode(po.getCardInterface()));

        // The full card number is used only when it is non-empty; otherwise the masked number is
        // stored, and maskPan masks it again later.
        String pan = (po.getCardNumber() != null && !po.getCardNumber().isEmpty()) ? po.getCardNumber() : po.getMaskedCardNumber();
        item.setCardNumber(pan);

        // Set Label
        String label = (po.getCardData() == null) ?
                CardLabelUtils.labelForScheme(cardScheme) :
                CardLabelUtils.labelForCard(po.getCardData());
        item.setCardLabel(label);

        // Only records whether a receipt object exists; the receipt itself is not copied.
        item.setHasReceipt(po.getReceipt() != null);

        // --- Map Other Fields ---
        item.setExtraData(po.getExtraData());

        TransactionViewModel vm = create(context, item, po);
        return vm;
    }


    /**
     * Builds a model for an item that came with its request options, so the reversal flag can be
     * set before binding.
     */
    public static TransactionViewModel create(Context context, Transaction2.OrderItem item, RequestOptions
            po) {
        TransactionViewModel vm = new TransactionViewModel();
        // Unlike fromTransaction, a PagoBancomat terminal marks every transaction as a card
        // payment regardless of its network.
        boolean pagoBancomat = SchemeAidUtils.isPagoBancomatTerminal() || SchemeAidUtils.isPagoBancomatNetwork(item.getNetworkId());
        vm.setCardPayment(pagoBancomat);
        // isReversal must be set before bindAll, because updateChargeFlag returns false at once
        // when it is true and bindTitleAndIcon picks the refund label for type 42 from it.
        vm.setReversal(po.getTransactionKind() == PaymentProcessor.TransactionKind.VOID
                || po.getTransactionKind() == PaymentProcessor.TransactionKind.REFUND);
        vm.bindAll(context, item);
        return vm;
    }


    /**
     * Maps a network id to a display string resource; null and any id not listed give
     * transaction_unknown. bindTypeName uses this as its last fallback.
     */
    public static int networkLabelRes(String networkId) {
        if (networkId == null) return R.string.transaction_unknown;
        switch (networkId) {
            case "NET_MLBNC":
                return R.string.transaction_multibanco_way;
            case "NET_SATIS":
                return R.string.satispay_transaction;
            case "NET_PBNCMT":
                return R.string.transaction_bancomat;
            case "NET_BLUEC":
                return R.string.transaction_bluecode;
            case "NET_GIRPAY":
                return R.string.transaction_giropay;
            case "NET_IRIS":
                return R.string.transaction_iris;
            case "NET_PAYPAL":
                return R.string.transaction_paypal;
            case "NET_PAYCON":
                return R.string.transaction_payconiq;
            case "NET_BLIK":
                return R.string.transaction_blik;
            case "NET_KLARNA":
                return R.string.transaction_klarna;
            default:
                return R.string.transaction_unknown;
        }
    }

    public String getRefundLimitText() {
        return refundLimitText;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public boolean isElectronic() {
        return isElectronic;
    }

    public boolean hasIcon() {
        return hasIcon;
    }

    public boolean isConverted() {
        return isConverted;
    }

    public boolean isPayment() {
        return isPayment;
    }

    public boolean isFailed() {
        return isFailed;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public boolean isPreauth() {
        return isPreauth;
    }

    public boolean isReversal() {
        return isReversal;
    }

    public boolean isCardPayment() {
        return isCardPayment;
    }

    /**
     * Returns false for each listed type code and true for everything else, so a new type code
     * counts as a payment until it is added here; for example 48 gives false and 0 gives true.
     */
    public final boolean isPaymentType(Transaction2.OrderItem item) {
        // These transaction types are not counted as payments
        switch (item.getType()) {
            case 20:
            case 21:
            case 48:
            case 49:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 72:
            case 73:
            case 78:
            case 80:
            case 81:
            case 82:
            case 84:
            case 85:
                return false;

            default:
                return true;
        }
    }

    public void setAmountValue(double amountValue) {
        this.amountValue = amountValue;
    }


    /**
     * Writes to the bound item's pending amount, not to amountValue; bindAll must have set
     * transaction first.
     */
    public void applyAmount(double v) {
        this.transaction.setPendingAmount(v);
    }

    /**
     * The order of the bind calls matters: bindIcon sets isReversal through updateChargeFlag
     * before bindTitleAndIcon reads it, and bindLabel sets isPreauth.
     */
    public final void bindAll(Context context, Transaction2.OrderItem item) {
        this.transaction = item;
        // The reference becomes the model's id; setReference can later replace it.
        transactionId = item.getReference();
        isPayment = isPaymentType(transaction);
        this.isOffline = item.isOffline();

        bindIcon(item);
        bindDate(context, item);
        bindLabel(context, item);
        bindTitleAndIcon(context, item);
        bindAmountAndStatus(context, item);
        bindMaxAmounts(context, item);
        bindTypeName(context, item);
    }

    public final void bindAmountAndStatus(Context context, Transaction2.OrderItem item) {

        if (item == null) {
            return;
        }
        // The same amount is formatted below; amountValue is not touched here.
        this.amount = item.getAmount();
        Currency currency = item.getCurrency();

        // The amount is passed as a string of the value times one hundred, e.g. 12.5 becomes
        // "1250.0"; the two colors are the normal and error text colors picked by the failed flag.
        amountText = CurrencyNames.formatAmountSpannable(String.valueOf(item.getAmount() * 100), new SettingsStore().getLocale(), currency, item.isFailed(), IntentLauncher.getColor(context, R.color.text_color), IntentLauncher.getColor(context, R.color.text_color_error));
        // Alternate amount
        if (CurrencyFormatter.isPrimaryCode(currency.getCurrencyCode())) {
            altAmount = CurrencyNames.formatAmountSpannable(String.valueOf(AmountConverter.convertToBgn(item.getAmount() * 100)), new SettingsStore().getLocale(), CurrencyNames.getCurrency("975"), item.isFailed(), IntentLauncher.getColor(context, R.color.text_color), IntentLauncher.getColor(context, R.color.text_color_error));
        } else if (CurrencyFormatter.isSecondaryCode(new SettingsStore().getCountryId(), currency.getCurrencyCode())) {
            altAmount = CurrencyNames.formatAmountSpannable(String.valueOf(AmountConverter.convertToEur(item.getAmount() * 100)), new SettingsStore().getLocale(), CurrencyNames.getCurrency("978"), item.isFailed(), IntentLauncher.getColor(context, R.color.text_color), IntentLauncher.getColor(context, R.color.text_color_error));
        } else altAmount = null;

        // Failure is checked before cancel and refund, so a failed item shows only the failed
        // status even if other flags are set.
        if (item.isFailed()) {
            isFailed = true;
            isFinalState = true;
            statusTextRes = R.string.TRANSACTION_FAILED;
            statusColor = IntentLauncher.getColor(context, R.color.red_primary);
            return;
        }

        if (item.isCanceled()) {
            isFinalState = true;
            statusTextRes = R.string.transaction_canceled;
            statusColor = IntentLauncher.getColor(context, R.color.color_primary_dark);
            return;
        }

        // No return is needed here as it is the last check; an item that is none of failed,
        // canceled or refunded keeps statusTextRes and statusColor at 0 and isFinalState false.
        if (item.isRefunded()) {
            isFinalState = true;
            statusTextRes = R.string.transaction_refunded;
            statusColor = IntentLauncher.getColor(context, R.color.color_primary_dark);
        }
    }

    public final void bindTitleAndIcon(Context context, Transaction2.OrderItem item) {
        if (item == null) {
            return;
        }
        // Every branch except cash leaves this true, so only type 16 or 17 without a PAN can make
        // a transaction non-electronic.
        this.isElectronic = true;

        // A non-empty PAN takes precedence over every type branch, so a card with a PAN never gets
        // a wallet or network title.
        if (item.getPan() != null && !item.getPan().isEmpty()) {
            subtitle = maskPan(item.getPan(), false);
            title = maskPan(item.getPan(), true);
            // The icon is resolved from the session's current card data together with this item's
            // network, AID, PAN and brand.
            this.paymentIcon = SchemeAidUtils.resolveKernelId(AppContainer.getInstance().getSession().getRequestOptions().getCardData(), item.getNetworkId(), item.getApplicationId(), item.getPan(), item.getCardBrand());
        } else if (item.getType() == 9 || item.getType() == 11) {
            title = subtitle = context.getString(item.getType() == 9 ? R.string.Wallet_charge : R.string.Wallet_refund);
            paymentIcon = R.drawable.w_round;
        } else if (item.getType() == 20 || item.getType() == 21) {
            title = subtitle = context.getString(item.getType() == 20 ? R.string.Alipay_charge : R.string.Alipay_refund);
            paymentIcon = R.drawable.ic_card_alipay;
        } else if (item.getType() == 48 || item.getType() == 49) {
            // This branch and several below set only the icon, so title and subtitle stay null on
            // a fresh model.
            paymentIcon = R.drawable.ic_paypal_logo;
        } else if (item.getType() == 42) {
            // Type 42 gets the refund label only when isReversal is already true, which in
            // practice means create marked the request as VOID or REFUND.
            title = subtitle = context.getString(item.getType() == 42 && !isReversal ? R.string.Bitpay_charge : R.string.Bitpay_refund);
            paymentIcon = R.drawable.ic_bitpay_icon;
        } else if (item.getType() == 58 || item.getType() == 59) {
            paymentIcon = R.drawable.ic_payconiq_logo_card;
        } else if (item.getType() == 64 || item.getType() == 65)
            paymentIcon = R.drawable.ic_pagobancomat;
        else if (item.getType() == 52 ||
                item.getType() == 80 ||
                item.getType() == 81 ||
                item.getType() == 82 ||
                item.getType() == 53)
            paymentIcon = R.drawable.ic_klarna_icon;
        else if (item.getType() == 74 || item.getType() == 75)
            paymentIcon = R.drawable.ic_bluecode_icon;
        else if (item.getType() == 76 || item.getType() == 77)
            paymentIcon = R.drawable.ic_giropay_icon;
        else if (item.getType() == 54 || item.getType() == 55)
            paymentIcon = R.drawable.ic_mb_way_id;
        else if (item.getType() == 56 || item.getType() == 57) paymentIcon = R.drawable.ic_mb_reference;
        else if (item.getType() == 32 ||
                item.getType() == 85) {
            paymentIcon = R.drawable.ic_mb_way;
            title = subtitle = context.getString(item.getType() == 32 ? R.string.mb_way_charge : R.string.mb_way_refund);
        } else if (item.getType() == 16 || item.getType() == 17) {
            title = subtitle = context.getString(item.getType() == 16 ? R.string.Cash : R.string.Cash_refund);
            // Setting 0 clears any icon, and isElectronic false lets the generic card icon apply
            // at the end of this method.
            paymentIcon = 0; // No payment icon for cash
            this.isElectronic = false;
        } else if (item.getType() == 78 || item.getType() == 79) {
            title = subtitle = context.getString(item.getType() == 78 ? R.string.satispay_charge : R.string.satispay_refund);
            paymentIcon = R.drawable.ic_satispay_icon;
        } else if (item.getType() == 60 || item.getType() == 61 || item.getType() == 84) {
            title = subtitle = context.getString(item.getType() == 60 ? R.string.iris_charge : R.string.iris_refund);
            paymentIcon = R.drawable.ic_iris_icon;
        } else if (item.getType() == 72 || item.getType() == 73) {
            title = subtitle = context.getString(item.getType() == 72 ? R.string.blik_charge : R.string.blik_refund);
            paymentIcon = R.drawable.ic_blik;
        }

        networkName = item.getNetworkName();
        // An empty or missing network name falls back to the Unknown string, except for IRIS and
        // BLIK, which show three dashes.
        if (networkName == null || networkName.isEmpty()) {
            if (!"NET_IRIS".equals(item.getNetworkId()) && !"NET_BLIK".equals(item.getNetworkId())) {
                networkName = context.getString(R.string.Unknown);
            } else {
                networkName = "---";
            }
        }

        // Non-electronic card transactions use the generic card icon
        if (item.isCard() && !isElectronic)
            paymentIcon = R.drawable.card_generic;

    }


    public void setReference(String trxRef) {
        transactionId = trxRef;
    }

    /**
     * Uses the item's own timestamp; a null item or null timestamp leaves dateText as it was.
     */
    public final void bindDate(Context context, Transaction2.OrderItem item) {
        if (item == null) {
            return;
        }
        String dateString = item.getDateTime();
        bindDateString(context, dateString);
    }


    public final void bindDateString(Context context, String timestamp) {
        if (timestamp != null) {
            // The timestamp is first converted to local time and then parsed with this exact
            // pattern, so a stored value in another layout gives whatever parseDate returns for
            // it.
            this.setDateText(DateUtils.parseDate(DateUtils.toLocalTime(timestamp), "yyyy-MM-dd HH:mm:ss"),
                    IntentLauncher.getColor(context, R.color.text_color_inactive),
                    IntentLauncher.getColor(context, R.color.text_color_black));
        }
    }


    public void bindDateValue(Context context, Date date) {
        this.setDateText(date, IntentLauncher.getColor(context, R.color.text_color_inactive), IntentLauncher.getColor(context, R.color.text_color_black));
    }


    /**
     * A null date leaves dateText unchanged instead of clearing it; color1 and color2 are the
     * inactive and black text colors in every call shown.
     */
    public void setDateText(Date date, int color1, int color2) {
        if (date != null) {
            dateText = DateTextFormatter.format(date, color1, color2);
        }
    }

    public void setMaxAmountText(String text) {
        this.maxAmountText = text;
    }

    public void saveAmount() {
        // Copies amountValue, not amount, back into the item; if setAmountValue was never called
        // this writes 0.0.
        transaction.setAmount(amountValue);
    }

    public final void bindIcon(Transaction2.OrderItem item) {
        if (item == null) {
            return;
        }
        // Assumed true here; only the entry-mode fallback at the end can clear it.
        this.hasIcon = true;

        // This call also sets isReversal as a side effect, which the later bind steps depend on.
        boolean isCharge = updateChargeFlag(item);

        this.statusIcon = isCharge ? R.drawable.ic_transaction_charge : R.drawable.ic_transaction_refund;

        // Type codes decide the icon first, and each listed case returns at once; only unlisted
        // types fall through to the entry-mode switch below.
        switch (item.getType()) {
            case 4:
            case 7:
            case 13:
            case 18:
            case 49:
            case 53:
            case 55:
            case 57:
            case 59:
            case 61:
            case 65:
            case 73:
            case 75:
            case 77:
            case 79:
            case 82:
            case 84:
            case 85:
                transactionIcon = R.drawable.ic_transaction_refund;
                return;

            case 0:
            case 1:
            case 5:
            case 6:
            case 32:
            case 42:
            case 48:
            case 52:
            case 54:
            case 56:
            case 58:
            case 60:
            case 64:
            case 72:
            case 74:
            case 76:
            case 78:
            case 80:
            case 81:
                transactionIcon = R.drawable.ic_transaction_charge;
                return;

            case 16:
            case 17:
                transactionIcon = R.drawable.hand_cash_teal;
                return;
            case 9:
            case 11:
            case 20:
            case 21:
                transactionIcon = R.drawable.ic_setup_qr;
                return;
        }

        // For an unlisted type the card entry mode picks the icon, e.g. type 8 with entry mode 7
        // gets the contactless icon.
        switch (item.getEntryMode()) {
            case 1:
            case 81:
                transactionIcon = R.drawable.ic_setup_moto;
                break;
            case 2:
            case 5:
            case 80:
            case 90:
                transactionIcon = R.drawable.pan_entry_chip;
                break;
            case 7:
            case 91:
                transactionIcon = R.drawable.ic_transaction_contactless;
                break;
            default:
                // An unknown entry mode clears hasIcon and leaves transactionIcon at its previous
                // value, 0 on a fresh model.
                hasIcon = false;

        }
    }

    /**
     * Only after bindMaxAmounts has found a converted detail does this change the item's currency
     * to the conversion's code; otherwise nothing happens.
     */
    public void applyConversionCurrency() {
        if (isConverted()) {
            transaction.setCurrencyCode(conversion.getCurrencyCode());
        }
    }

    public final void bindTypeName(Context context, Transaction2.OrderItem item) {

        // BLIK types 72 and 73 skip the whole lookup, so their typeName stays null on a fresh
        // model.
        if (item.getType() != 72 &&
                item.getType() != 73) {
            switch (item.getEntryMode()) {
                case 1:
                    typeName = ResourceStrings.getString(context, R.string.transaction_manual);
                    break;
                case 5:
                    // Chip and contactless entries that carry a known send-money type get the
                    // refund variant of the label.
                    if (SendMoneyType.fromCode(item.getSendMoneyTypeCode()) != null) {
                        typeName = ResourceStrings.getString(context, R.string.transaction_refund_contact);
                    } else typeName = ResourceStrings.getString(context, R.string.transaction_chip);
                    break;
                case 7:
                    if (SendMoneyType.fromCode(item.getSendMoneyTypeCode()) != null) {
                        typeName = ResourceStrings.getString(context, R.string.transaction_refund_contactless);
                    } else typeName = ResourceStrings.getString(context, R.string.transaction_contactless);
                    break;
                case 81:
                    typeName = ResourceStrings.getString(context, R.string.transaction_ecommerce);
                    break;
                case 90:
                    typeName = ResourceStrings.getString(context, R.string.transaction_magnetic);
                    break;
                case 92:
                    typeName = ResourceStrings.getString(context, R.string.BILL_PAYMENT);
                    break;
                default:
                    // Entry modes not listed, such as 2 or 91, fall back to the transaction type
                    // and finally to the network label.
                    if (item.getType() == 57 || item.getType() == 56) {
                        typeName = ResourceStrings.getString(context, R.string.transaction_mb_ref);
                    } else if (item.getType() == 55 || item.getType() == 54) {
                        typeName = ResourceStrings.getString(context, R.string.transaction_mb_wayid);
                    } else if (item.getType() == 85 || item.getType() == 32) {
                        typeName = ResourceStrings.getString(context, R.string.transaction_multibanco_way);
                    } else {
                        typeName = ResourceStrings.getString(context, networkLabelRes(item.getNetworkId()));
                    }
                    break;
            }
        }
    }

    /**
     * Title mode keeps the first and last four characters and needs a PAN of at least eight
     * characters, since the bullet array length is pan.length() - 8 and a negative length throws
     * NegativeArraySizeException; subtitle mode masks all but the last four and then keeps only
     * the last eight.
     */
    public final String maskPan(String pan, boolean isTitle) {
        if (pan == null || pan.isEmpty()) { // handle null or empty PAN
            return "";
        }
        StringBuilder maskedPan;
        if (isTitle) {
            // Java fills a new char array with '\0', and replacing it gives a string of bullets of
            // the needed length.
            String bullets = new String(new char[pan.length() - 8]).replace('\0', '•');
            maskedPan = new StringBuilder(pan)
                    .replace(4, pan.length() - 4, bullets);
        } else {
            String bullets = new String(new char[pan.length() - 4]).replace('\0', '•');
            maskedPan = new StringBuilder(pan)
                    .replace(0, pan.length() - 4, bullets);
            // Keep only the last eight characters in the subtitle
            if (maskedPan.length() >= 8) {
                maskedPan = new StringBuilder(maskedPan.subSequence(maskedPan.length() - 8, maskedPan.length()));
            }
        }
        // The pattern matches each four-character group that is not at the very end and adds a
        // space after it, e.g. a 16-character title becomes "1234 •••• •••• 5678" and the subtitle
        // becomes "•••• 5678".
        return maskedPan.toString().replaceAll("....(?!$)", "$0 ");
    }

    public void setReversal(boolean reversal) {
        this.isReversal = reversal;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Does nothing without a detail, leaving maxAmount at 0.0, currencyCode null and the limit
     * texts null.
     */
    public void bindMaxAmounts(Context context, Transaction2.OrderItem item) {
        TransactionDetail detail = item.getDetail();
        if (detail != null) {
            maxAmount = detail.getMaxAmount();

            // A conversion object is made only when the detail says the amount was converted and
            // the item still has its original amount.
            if (detail.getCurrencyInfo().isConverted() && item.getOriginalAmount() != null) {
                isConverted = true;
                conversion = PaymentResultFactory.create(detail, BigDecimal.valueOf(item.getOriginalAmount().doubleValue()));
            }

            maxAmountText = CurrencyNames.formatAmount(String.valueOf(maxAmount), null);
            item.getCurrency();


            // Both limit texts reuse this one formatted value in the detail's currency; joining it
            // to a String keeps only its text, not its spans.
            SpannableString formattedMax = CurrencyNames.formatSpannable(String.valueOf(maxAmount), new SettingsStore().getLocale(), CurrencyNames.getCurrency(detail.getCurrencyCode()));
            // This is the only place currencyCode is set, and formatAmountWithCode and
            // formatPlainAmount read it when there is no conversion.
            currencyCode = detail.getCurrencyCode();
            // Format refund limit
            refundLimitText = context.getString(R.string.refund_max_amount) + " " + formattedMax;

            // Format capture limit
            captureLimitText = context.getString(R.string.capture_max_amount) + " " + formattedMax;
        }
    }


    public double getAmountValue() {
        return amountValue;
    }


    /**
     * Maps a type code to a label resource; codes not listed give a null typeLabel.
     */
    public final void bindLabelForType(Context context, int transactionType, SendMoneyType sendMoneyType) {
        int labelRes;

        switch (transactionType) {
            case 0:
                labelRes = R.string.Card_capture;
                break;
            case 1:
                // isPreauth is set only for types 1 and 80 and is never reset here, so it stays
                // true if the method runs again with another type.
                isPreauth = true;
                labelRes = R.string.Card_preauth;
                break;
            case 4:
                labelRes = R.string.Card_refund;
                break;
            case 5:
                labelRes = R.string.Card_charge;
                break;
            case 6:
                labelRes = R.string.Card_charge_installments;
                break;
            case 7:
                labelRes = R.string.Card_void;
                break;
            case 8:
                // Type 8 shows fast refund or rebate when the send-money type says so, and the
                // original-credit label otherwise, including when the type is null.
                if (sendMoneyType != null && sendMoneyType == SendMoneyType.FAST_REFUND) {
                    labelRes = R.string.send_money_fast_refund;
                } else if (sendMoneyType != null && sendMoneyType == SendMoneyType.REBATE) {
                    labelRes = R.string.send_money_rebate;
                } else labelRes = R.string.Card_original_credit;
                break;
            case 9:
                labelRes = R.string.Wallet_charge;
                break;
            case 11:
                labelRes = R.string.Wallet_refund;
                break;
            case 13:
                labelRes = R.string.Card_refund_claimed;
                break;
            case 15:
                labelRes = R.string.Dias;
                break;
            case 16:
                labelRes = R.string.Cash;
                break;
            case 17:
                labelRes = R.string.Cash_refund;
                break;
            case 18:
                labelRes = R.string.Card_refund_installments;
                break;
            case 19:
                labelRes = R.string.Card_payout;
                break;
            case 20:
                labelRes = R.string.Alipay_charge;
                break;
            case 21:
                labelRes = R.string.Alipay_refund;
                break;
            case 22:
                labelRes = R.string.Card_manual_cash_disbursement;
                break;
            case 32:
                labelRes = R.string.mb_way_charge;
                break;
            case 42:
                labelRes = R.string.Bitpay_charge;
                break;
            case 48:
                labelRes = R.string.Paypal_charge;
                break;
            case 49:
                labelRes = R.string.Paypal_refund;
                break;
            case 52:
                labelRes = R.string.Klarna_charge;
                break;
            case 53:
                labelRes = R.string.Klarna_refund;
                break;
            case 54:
                labelRes = R.string.mb_wayid_charge;
                break;
            case 55:
                labelRes = R.string.mb_wayid_refund;
                break;
            case 56:
                labelRes = R.string.mb_ref_charge;
                break;
            case 57:
                labelRes = R.string.mb_ref_refund;
                break;
            case 58:
                labelRes = R.string.Payconiq_charge;
                break;
            case 59:
                labelRes = R.string.Payconiq_refund;
                break;
            case 60:
                labelRes = R.string.iris_charge;
                break;
            case 61:
            case 84:
                labelRes = R.string.iris_refund;
                break;
            case 64:
                labelRes = R.string.Bancomat_charge;
                break;
            case 65:
                labelRes = R.string.Bancomat_refund;
                break;
            case 72:
                labelRes = R.string.blik_charge;
                break;
            case 73:
                labelRes = R.string.blik_refund;
                break;
            case 74:
                labelRes = R.string.Bluecode_charge;
                break;
            case 75:
                labelRes = R.string.Bluecode_refund;
                break;
            case 76:
                labelRes = R.string.Giropay_charge;
                break;
            case 77:
                labelRes = R.string.Giropay_refund;
                break;
            case 78:
                labelRes = R.string.satispay_charge;
                break;
            case 79:
                labelRes = R.string.satispay_refund;
                break;
            case 80:
                isPreauth = true;
                labelRes = R.string.Klarna_preauth;
                break;
            case 81:
                labelRes = R.string.Klarna_capture;
                break;
            case 82:
                labelRes = R.string.Klarna_cancel_preauth;
                break;
            case 85:
                labelRes = R.string.mb_way_refund;
                break;
            default:
                labelRes = 0;
                break;
        }

        this.typeLabel = labelRes != 0 ? context.getString(labelRes) : null;
    }

    public PaymentResult getConversion() {
        return conversion;
    }

    public final void bindLabel(Context context, Transaction2.OrderItem item) {
        if (item == null) {
            return;
        }
        int transactionType = item.getType();
        // The send-money type is looked up from the item's code so that bindLabelForType can
        // choose between the type 8 labels.
        SendMoneyType sendMoneyType = SendMoneyType.fromCode(item.getSendMoneyTypeCode());
        bindLabelForType(context, transactionType, sendMoneyType);
    }


    public SpannableString formatAmountWithCode() {
        // Uses the conversion's currency when converted and otherwise the detail currency set by
        // bindMaxAmounts; the value formatted is amountValue, not amount.
        Currency currencyToUse = isConverted() ? CurrencyNames.getCurrency(conversion.getCurrencyCode()) : CurrencyNames.getCurrency(currencyCode);

        SettingsStore settingsStore = new SettingsStore();

        // A new SettingsStore is created for every call and supplies both the country id and the
        // store passed on to the formatter.
        return CurrencyFormatter.formatSpannableCode(amountValue, currencyToUse.getCurrencyCode(), settingsStore.getCountryId(), settingsStore);
    }

    public void setCardPayment(boolean cardPayment) {
        isCardPayment = cardPayment;
    }

    public SpannableString formatPlainAmount() {
        // Picks the currency the same way as formatAmountWithCode, but formats with the locale
        // only and shows no currency code.
        Currency currencyToUse = isConverted() ? CurrencyNames.getCurrency(conversion.getCurrencyCode()) : CurrencyNames.getCurrency(currencyCode);
        return CurrencyNames.formatSpannable(String.valueOf(amountValue), new SettingsStore().getLocale(), currencyToUse);
    }

    public TransactionMeta getTransactionMeta() {
        return transaction.getMeta();
    }

    public Transaction2.OrderItem getTransaction() {
        return transaction;
    }

    public SpannableString getAltAmount() {
        return altAmount;
    }

    public SpannableString getAmountText() {
        return amountText;
    }

    public String getCaptureLimitText() {
        return captureLimitText;
    }

    public int getPaymentIcon() {
        return paymentIcon;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }


    public int getStatusIcon() {
        return statusIcon;
    }

    public Date getDate() {
        // Parses the stored timestamp again on each call instead of reusing dateText, with the
        // same local-time conversion and pattern as bindDateString.
        return DateUtils.parseDate(DateUtils.toLocalTime(transaction.getDateTime()), "yyyy-MM-dd HH:mm:ss");
    }

    public SpannableString getDateText() {
        return dateText;
    }

    public String getMaxAmountText() {
        return maxAmountText;
    }

    public int getTransactionIcon() {
        return transactionIcon;
    }

    /**
     * Decides charge or refund and stores the opposite in isReversal; a null item returns false
     * without changing state.
     */
    public final boolean updateChargeFlag(Transaction2.OrderItem item) {
        boolean isCharge = false;
        if (item == null) {
            return false;
        }

        // A reversal already set by create forces a refund result whatever the type code is.
        if (isReversal) {
            return false;
        }

        // Listed codes are refunds and break with isCharge false; everything else is a charge,
        // e.g. type 11 gives false and sets isReversal, and type 0 gives true.
        switch (item.getType()) {
            case 4:
            case 7:
            case 11:
            case 13:
            case 17:
            case 18:
            case 21:
            case 49:
            case 53:
            case 55:
            case 57:
            case 59:
            case 61:
            case 65:
            case 73:
            case 75:
            case 77:
            case 79:
            case 82:
            case 84:
            case 85:
                break;
            case 8:
                // A send-money transfer counts as a reversal
                if (SendMoneyType.fromCode(item.getSendMoneyTypeCode()) != null) {
                    break;
                }
            default:
                isCharge = true;
                break;
        }

        // Writes the result back so later bind steps, such as the type 42 label in
        // bindTitleAndIcon, see the same charge or refund decision.
        this.isReversal = !isCharge;
        return isCharge;
    }


    public double getMaxAmount() {
        return maxAmount;
    }

    public String getCurrencyCode2() {
        return currencyCode;
    }

    public String getTypeName() {
        return typeName;
    }
}
