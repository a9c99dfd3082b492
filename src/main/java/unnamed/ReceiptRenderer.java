/*
 * Builds printable receipt images for a payment terminal. Each builder appends text lines, logos
 * and QR codes to a page from the PAX GL page library and renders the page as a bitmap 384 pixels
 * wide. Two full receipt builders work either from a stored order item, using the previous item of
 * the same order for context, or from a live set of request options. Two shorter summary builders
 * do the same for compact summary slips. Every builder first stores the shared page engine in the
 * static glPage field, then creates a fresh page, adds lines strictly from top to bottom, adds the
 * common footer and converts the page to a bitmap as its last step. Settings, preferences and
 * feature objects decide which optional blocks appear, and the merchant-copy flag changes titles,
 * spacing and closing lines.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.WriterException;
import com.pax.gl.page.IPage;
import com.pax.gl.page.PaxGLPage;

import java.text.ParseException;
import java.util.Locale;
import java.util.Objects;

import unnamed.PaymentProcessor.TransactionKind;
import unnamed.TransactionModels.TransactionTypeId;
import unnamed.RequestOptions.CardInterface;

import static unnamed.TransactionModels.TransactionTypeId.*;

/**
 * Has only static members and keeps no state between calls other than the two static fields below.
 * Callers invoke a render method directly and get back a finished bitmap.
 */
public class ReceiptRenderer {

    /**
     * Shared page engine. Every render method reassigns it before creating its page and uses it
     * again at the end of the same call to convert that page, so the field holds the instance from
     * the most recent call.
     */
    public static PaxGLPage glPage;
    /**
     * Header logo used by the two full receipt builders. Each of those calls sets it to null and
     * then to the freshly loaded image, so an earlier receipt's image is never reused; when
     * loading yields null, the logo line is skipped.
     */
    public static Bitmap headerLogo;

    /**
     * header
     */
    public static void addHeader(IPage page, Context context) {
        // Adds a blank spacer line in size 15, then the localized offline header text centered in
        // size 20. Callers add it near the top of a receipt, only when the order item asks for a
        // header or the request's offline flag is exactly TRUE.
        page.addLine().addUnit(" ", 15);
        page.addLine().addUnit(context.getString(ReceiptStrings.offlineHeader), 20, IPage.EAlign.CENTER);
    }

    /**
     * Renders the receipt of an order item transaction.
     *
     * @param orderItem OrderItem representing the transaction
     * @param isMerchantCopy boolean flag indicating whether an internal merchant receipt should be printed.
     */
    public static Bitmap renderTransactionReceipt(Transaction2.OrderItem orderItem, Transaction2.OrderItem previousOrderItem,
                                                  boolean isMerchantCopy, SettingsStore settingsStore, Context context,
                                                  PaymentProcessor paymentProcessor, Features features, SettingsPreferences settingsPreferences) {

        headerLogo=null;
        // The header logo is loaded again for every receipt; a null result simply suppresses the
        // logo line further down.
        headerLogo= ImageUtils.loadImage(LogoResources.headerLogo,context);
        Bitmap logoBitmap = null;
        // The bottom logo is decoded from a fixed file name under the app's external files
        // directory, but only when a bottom logo URL is configured; only the presence of the URL
        // matters here, not its value. If the file is missing or cannot be decoded, decodeFile
        // returns null and no bottom logo is printed.
        if (!(settingsStore.getBottomLogoUrl() ==null) && !(settingsStore.getBottomLogoUrl().isEmpty())){
            logoBitmap= BitmapFactory.decodeFile(context.getExternalFilesDir(null) + "/logo/" + "bottomLogo"+".logo");
        }

        // The engine must be fetched before createPage, and the same field is read again by
        // pageToBitmap when the method returns.
        glPage = PaxGLPage.getInstance(context);
        IPage page = glPage.createPage();

        // Items of the special card type get a framed block at the top: a blank line, the special
        // header text and another blank line. The matching footer frame is added near the end of
        // the receipt.
        if(CardTypeUtils.isSpecialCardType(orderItem.getCardType())){
            page.addLine().addUnit(" ", 15);
            page.addLine().addUnit(context.getString(ReceiptStrings.specialCardHeader), 20, IPage.EAlign.CENTER);
            page.addLine().addUnit(" ", 15);
        }
        // The merchant copy always shows a logo that loaded; the customer copy shows it only when
        // the header logo preference is on.
        if (headerLogo!=null && (isMerchantCopy || settingsPreferences.getShowHeaderLogo().getValue())) {
            page.addLine().addUnit(headerLogo,IPage.EAlign.CENTER);
        }

        if (orderItem.isPrintHeader()) {
            addHeader(page,context);
        }

        // One preference controls the whole merchant block: the name line, the optional address
        // and the optional identifier.
        boolean sMerchantBlock = settingsPreferences.getShowMerchantBlock().getValue();

        if (sMerchantBlock) {

            int merchantBlock = settingsPreferences.getMerchantBlockType().getValue();
            // Type 2 prints the first account name. It needs a non-null cashback value and a store
            // that is not a reseller; otherwise it falls back to type 0. For example, type 2 with
            // a reseller store prints features.getTitle().
            if (merchantBlock == 2 && (paymentProcessor.getCashback() == null || settingsStore.isReseller())) {
                merchantBlock = 0;
            }
            /**
             * Merchant block type selects the text of the first line of the receipt.
             */
            String merchantBlockString = "";
            // Any type other than 0, 1 or 2 leaves the empty string. That empty string is then
            // printed as an empty merchant line, because only null triggers the short-name
            // fallback below.
            switch (merchantBlock) {
                case 0:
                    merchantBlockString = features.getTitle();
                    break;
                case 1:
                    merchantBlockString = features.getShortName();
                    break;
                case 2:
                    // Both the account holder and its value are checked, so a missing account or
                    // an unset value falls back to the display name.
                    if (settingsStore.getFirstAccount() != null && settingsStore.getFirstAccount().getValue() != null) {
                        merchantBlockString = settingsStore.getFirstAccount().getValue();
                    } else {
                        merchantBlockString = features.getDisplayName();
                    }
                    break;
            }

            if (isMerchantCopy) {
                page.addLine().addUnit(" ", 15);
            }
            // A null name, for example a null title under type 0, falls back to the short name.
            // The text goes to the wrap helper with width 32 and newline as separator, then is
            // printed left aligned in size 20.
            page.addLine().addUnit(TextWrapUtils.wrapText(merchantBlockString == null ? features.getShortName() : merchantBlockString, 32, "\n", true), 20, IPage.EAlign.LEFT);
            if (isMerchantCopy) {
                page.addLine().addUnit(" ", 5, IPage.EAlign.CENTER);
            }
            /**
             * Optional address display via showMerchantAddress preference
             */
            if (settingsPreferences.getShowMerchantAddress().getValue()) {
                // Under type 2 the address slot shows the terminal display name when it is set.
                // Otherwise, including for types 0 and 1, the feature address is printed instead.
                if ((merchantBlock == 2) && (settingsStore.getTerminalParams().getDisplayName() != null) && (settingsStore.getTerminalParams().getDisplayName().getValue() != null)) {
                    page.addLine().addUnit(TextWrapUtils.wrapText(settingsStore.getTerminalParams().getDisplayName().getValue(), 32, "\n", true), 20, IPage.EAlign.LEFT);
                } else {
                    page.addLine().addUnit(TextWrapUtils.wrapText(features.getAddress(), 32, "\n", true), 20, IPage.EAlign.LEFT);
                }
            }

            /**
             *  Optional merchant identifier display via showMerchantId preference
             */
            if ((isMerchantCopy || settingsPreferences.getShowMerchantId().getValue()) && (features.getIdentifier() != null && !features.getIdentifier().equalsIgnoreCase(""))) {
                // The merchant copy prints the identifier even when the preference is off, but no
                // copy prints it when the identifier is null or empty.
                page.addLine().addUnit("ID: "+ features.getIdentifier(), 20, IPage.EAlign.LEFT);
            }
        }

        if(isMerchantCopy) {
            page.addLine().addUnit(" ",15);
        }
        // Exactly one of the two copy titles is printed, chosen by isMerchantCopy. The blank lines
        // before and after it appear only on the merchant copy.
        if(isMerchantCopy)
            page.addLine().addUnit(context.getString(ReceiptStrings.merchantCopyTitle), 20, IPage.EAlign.CENTER);
        else
            page.addLine().addUnit(context.getString(ReceiptStrings.customerCopyTitle), 20, IPage.EAlign.CENTER);

        if(isMerchantCopy) {
            page.addLine().addUnit(" ",10);
        }

        // The masked PAN passes through the image helper's formatter before printing; a null or
        // empty PAN skips the line.
        if ((orderItem.getMaskedPan() != null) && !orderItem.getMaskedPan().isEmpty()) {
            String pan = orderItem.getMaskedPan();
            pan = ImageUtils.formatPan(pan);
            page.addLine().addUnit(pan, 20, IPage.EAlign.CENTER);
        }

        // The reference is printed as label, colon and value with no space between them. A null or
        // empty reference omits the line.
        if ((orderItem.getReference() != null) && (orderItem.getReference().length() > 0)) {
            page.addLine().addUnit(context.getString(ReceiptStrings.referenceLabel)+":"+orderItem.getReference(), 20, IPage.EAlign.CENTER);
        }

        if(isMerchantCopy) {
            page.addLine().addUnit(" ",10);
        }
        // The manual entry label needs entry type 1 and also a transaction code that the image
        // helper does not count as a card code.
        if(!ImageUtils.isCardCode(orderItem.getTransactionCode()) && (1 == orderItem.getEntryType())) {
            page.addLine().addUnit(context.getString(ReceiptStrings.manualEntryLabel), 22, IPage.EAlign.CENTER);
        }
        // When a card type is known and the device state reports no serial, the label is built
        // from the card type and index. Otherwise an index other than -1 alone selects the label,
        // and with index -1 no card label line is printed.
        if( (orderItem.getCardType() != null) && (AppContainer.getInstance().getComponents().getDeviceState().getDeviceSerial() == null)){
            page.addLine().addUnit(CardLabelUtils.formatCardLabel(orderItem.getCardType(),orderItem.getCardIndex()), 21, IPage.EAlign.CENTER,1);
        } else if(orderItem.getCardIndex() != -1){
            page.addLine().addUnit(CardLabelUtils.getCardLabel(orderItem.getCardIndex()), 21, IPage.EAlign.CENTER,1);
        }
        String description ="";
        // Special-card items on the customer copy use the card label formatter for the
        // description. Any other non-empty description goes through the image helper's formatter.
        if(CardTypeUtils.isSpecialCardType(orderItem.getCardType()) && !isMerchantCopy && orderItem.getDescription() != null && !orderItem.getDescription().isEmpty()){
             description = CardLabelUtils.formatDescriptionLabel(orderItem.getDescription());
        }
        else if ((orderItem.getDescription() != null) && !orderItem.getDescription().isEmpty()) {
            String desc = orderItem.getDescription();
            description = ImageUtils.formatDescription(desc);
        }

        // The description line is added even when the description stays empty, so the layout keeps
        // a blank line there.
        page.addLine().addUnit(description, 20, IPage.EAlign.CENTER);
        if(isMerchantCopy) {
            page.addLine().addUnit(" ",10,IPage.EAlign.CENTER);
        }
        int transactionCode = orderItem.getTransactionCode();
        // Without card type and card index the payment method name is printed instead
        if ((orderItem.getCardType() == null) && (orderItem.getCardIndex() == -1)) {
            // Codes are grouped so that several share one fixed method name; for example, 64 and
            // 65 print the same name. Code 8 prints a label only when the send-money type matches
            // fast refund or rebate, and a code that is not listed prints nothing.
            switch (transactionCode) {
                case 64:
                case 65:
                    page.addLine().addUnit("BANCOMAT PAY", 21, IPage.EAlign.CENTER);
                    break;
                case 52:
                case 53:
                case 80:
                case 81:
                case 82:
                    page.addLine().addUnit("KLARNA", 21, IPage.EAlign.CENTER);
                    break;
                case 20:
                case 21:
                    page.addLine().addUnit("ALIPAY", 21, IPage.EAlign.CENTER);
                    break;
                case 58:
                case 59:
                    page.addLine().addUnit("Payconiq", 21, IPage.EAlign.CENTER);
                    break;
                case 9:
                case 11:
                    page.addLine().addUnit("HousePay", 21, IPage.EAlign.CENTER);
                    break;
                case 54:
                case 55:
                    page.addLine().addUnit("MB Way ID", 21, IPage.EAlign.CENTER);
                    break;
                case 56:
                case 57:
                    page.addLine().addUnit("MB Reference", 21, IPage.EAlign.CENTER);
                    break;
                case 60:
                case 61:
                case 84:
                    page.addLine().addUnit("IRIS", 21, IPage.EAlign.CENTER);
                    break;
                case 72:
                case 73:
                    page.addLine().addUnit("BLIK", 21, IPage.EAlign.CENTER);
                    break;
                case 48:
                case 49:
                    page.addLine().addUnit("PAYPAL", 21, IPage.EAlign.CENTER);
                    break;
                case 78:
                case 79:
                    page.addLine().addUnit("Satispay", 21, IPage.EAlign.CENTER);
                    break;
                case 74:
                case 75:
                    page.addLine().addUnit("Bluecode", 21, IPage.EAlign.CENTER);
                    break;
                case 76:
                case 77:
                    page.addLine().addUnit("Giropay", 21, IPage.EAlign.CENTER);
                    break;
                case 8:
                    if (orderItem.getSendMoneyType() == SendMoneyType.FAST_REFUND.getCode()) {
                        // The label is read through the container's application context rather
                        // than the context passed in.
                        page.addLine().addUnit(AppContainer.getInstance().getAppContext().getString(ReceiptStrings.fastRefundLabel), 21, IPage.EAlign.CENTER);
                    } else if (orderItem.getSendMoneyType() == SendMoneyType.REBATE.getCode()) {
                        page.addLine().addUnit(AppContainer.getInstance().getAppContext().getString(ReceiptStrings.rebateLabel), 21, IPage.EAlign.CENTER);
                    }
                    break;

            }
        }

        // The order of the chain matters. Sale codes come first, then codes 1 or 80 as
        // pre-authorization. Next, a card code whose previous item had code 1 or 80 is its
        // cancellation, then 0 or 81 is a capture, and any remaining card code is a refund. For
        // example, a card-code item after a previous item with code 80 gets the cancel label, not
        // the refund label.
        String saleMethod;
        if(ImageUtils.isSaleCode(transactionCode)) {
            saleMethod = context.getString(ReceiptStrings.saleLabel);
        }  else if((transactionCode == 1) || (transactionCode == 80)) {
            saleMethod = context.getString(ReceiptStrings.preauthLabel);
        }  else if((ImageUtils.isCardCode(transactionCode)) && (previousOrderItem != null) &&
                ((previousOrderItem.getTransactionCode() == 1) ||
                        (previousOrderItem.getTransactionCode() == 80))) {
            saleMethod = context.getString(ReceiptStrings.cancelPreauthLabel);
        }  else if((transactionCode == 0) || (transactionCode == 81)) {
            saleMethod = context.getString(ReceiptStrings.captureLabel);
        }  else if(ImageUtils.isCardCode(transactionCode)) {
            saleMethod = context.getString(ReceiptStrings.refundLabel);
            // For special card types the refund label is replaced by the void label.
            if(CardTypeUtils.isSpecialCardType(orderItem.getCardType())){
                saleMethod = context.getString(ReceiptStrings.voidLabel);
            }
        }  else {
            // A code that matches no branch leaves an empty label, so the amount line below starts
            // with a bare colon.
            saleMethod = "";
        }

        // The amount block needs a non-zero amount and a currency. The label and the formatted
        // amount share one unit separated by a newline, and a second line holds the
        // converted-currency string when the conversion helper returns one.
        if((orderItem.getAmount() != 0) && (orderItem.getCurrency() != null))
        {
            page.addLine().addUnit(saleMethod+":\n"+ CurrencyUtils.formatAmount(orderItem.getAmount(),settingsStore.getLocale(),orderItem.getCurrency()), 25, IPage.EAlign.CENTER,1);
            String amount = CurrencyConversion.formatAmountString(orderItem.getAmount(), settingsStore,orderItem.getCurrency());
            if(amount != null) {
                page.addLine().addUnit(amount, 25, IPage.EAlign.CENTER, 1);
            }
        }

        if(orderItem.getTipAmount() != 0.0)
        {
            // The amount already includes the tip, so the base is amount minus tip. For example,
            // amount 12.50 with tip 2.00 prints about "(10.50 + 2.00" followed by the extra label.
            // With a zero amount the base shows as 0.0 rather than as a negative value.
            double baseAmount = orderItem.getAmount() != 0 ? orderItem.getAmount()-orderItem.getTipAmount():0.0;
            // The locale comes from a new settings store built on the given context, not from the
            // settingsStore parameter.
            Locale locale = new SettingsStore(context).getLocale();
            String amount = CurrencyUtils.formatAmountPlain(baseAmount,locale);
            String tipAmount = CurrencyUtils.formatAmountPlain(orderItem.getTipAmount(),locale);

            page.addLine().addUnit("(" + amount +" + "+tipAmount+ " "+context.getString(ReceiptStrings.extraAmountLabel)+")", 20, IPage.EAlign.CENTER);
        }

        // The item count appears only above 1; receipts with a single item omit it.
        if(orderItem.getItemCount() > 1) {
            page.addLine().addUnit(context.getString(ReceiptStrings.itemCountLabel)+": "+orderItem.getItemCount(), 20, IPage.EAlign.CENTER);
        }

        if(isMerchantCopy){
            page.addLine().addUnit(" ",20,IPage.EAlign.CENTER);
        }

        // The reward block needs the flag to be exactly TRUE, so null counts as off. It prints a
        // blank line, a header, the reward description, a points line built from a format
        // resource, another blank line, then the total label on the left and the total amount on
        // the right. That amount uses the currency looked up from the reward currency code.
        if (Boolean.TRUE.equals(orderItem.getRewardEnabled())) {
            page.addLine().addUnit(" ", 15);

            page.addLine().addUnit(context.getString(ReceiptStrings.rewardHeader), 20, IPage.EAlign.CENTER);

            page.addLine().addUnit(RewardFormatter.formatReward(orderItem.getRewardTitle(), orderItem.getRewardCurrencyCode(), orderItem.getRewardPoints()), 20, IPage.EAlign.CENTER);

            page.addLine().addUnit(context.getString(ReceiptStrings.rewardPointsFormat, RewardFormatter.formatPoints(orderItem.getRewardValue())), 20, IPage.EAlign.CENTER);

            page.addLine().addUnit(" ", 15);

            page.addLine().addUnit(context.getString(ReceiptStrings.rewardTotalLabel), 22, IPage.EAlign.LEFT);

            page.addLine().addUnit(CurrencyUtils.formatAmount(orderItem.getRewardTotal(), settingsStore.getLocale(), CurrencyUtils.getCurrencyByCode(orderItem.getRewardCurrencyCode())), 20, IPage.EAlign.RIGHT);
        }

        // Entry type 7 prints the contactless label and logo. The previous item's entry type also
        // counts, so a follow-up item of a contactless transaction shows them too.
        if((orderItem.getEntryType() == 7) || ((previousOrderItem != null) && (previousOrderItem.getEntryType() == 7))) {
            page.addLine().addUnit(context.getString(ReceiptStrings.contactlessLabel), 18, IPage.EAlign.CENTER);
            page.addLine().addUnit(ImageUtils.loadImage(LogoResources.contactlessLogo,context), IPage.EAlign.CENTER);

            // Within the contactless block, special card types add a fixed scheme name line under
            // the logo.
            if (CardTypeUtils.isSpecialCardType(orderItem.getCardType())) {
                page.addLine().addUnit("CARTE BANCAIRE", 18, IPage.EAlign.CENTER);
            }
        }

        // The customer copy gets two blank lines, a ruled line and the signature label; the
        // merchant copy gets the closing text instead.
        if(!isMerchantCopy) {
            page.addLine().addUnit("\n\n-------------------------------------", 20, IPage.EAlign.CENTER);
            page.addLine().addUnit(context.getString(ReceiptStrings.signatureLabel), 20, IPage.EAlign.CENTER);
        } else {
            page.addLine().addUnit(context.getString(ReceiptStrings.closingLabel), 20, IPage.EAlign.CENTER);
        }

        if(isMerchantCopy) {
            page.addLine().addUnit(" ",10,IPage.EAlign.CENTER);
        }

        if(isMerchantCopy) {
            page.addLine().addUnit(context.getString(ReceiptStrings.merchantCopyFooter), 20, IPage.EAlign.CENTER);
        }
        // builderInformation is an empty prefix, so terminalId is just the container's terminal id
        // joined onto an empty string.
        String builderInformation ="";
        String tid = AppContainer.getInstance().getTerminalId();
        String terminalId = builderInformation+tid;

        // STAN goes on the left and TID on the right of one line. TID is left blank when it equals
        // "0" in any letter case or is empty. Without a STAN, TID alone is printed left aligned
        // under the same test.
        if ((orderItem.getStan() != null) && !orderItem.getStan().isEmpty()) {
            page.addLine().addUnit("STAN: "+ orderItem.getStan(), 16, IPage.EAlign.LEFT).addUnit(!terminalId.equalsIgnoreCase("0") && !terminalId.equals("")?"TID: "+terminalId : "", 16, IPage.EAlign.RIGHT);
        } else if(!terminalId.equalsIgnoreCase("0") && !terminalId.equals("")){
            page.addLine().addUnit("TID: "+terminalId, 16, IPage.EAlign.LEFT);
        }

        // Only receipt numbers above zero are printed. With the barcode preference on, the number
        // is encoded as a QR image of size 350, with the label above and the digits below. Because
        // encode runs first, a WriterException adds none of the three lines and only prints the
        // stack trace.
        if (orderItem.getReceiptNumber() > 0){
            String receiptNo =""+orderItem.getReceiptNumber();
            if (settingsPreferences.getShowBarcode().getValue()) {
                try {
                    Bitmap qrCode = BarcodeEncoder.encode(""+receiptNo,350);
                    page.addLine().addUnit(context.getString(ReceiptStrings.receiptNumberLabel), 16, IPage.EAlign.CENTER);
                    page.addLine().addUnit(qrCode,IPage.EAlign.CENTER);
                    page.addLine().addUnit(""+receiptNo, 16, IPage.EAlign.CENTER);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            } else {
                page.addLine().addUnit(context.getString(ReceiptStrings.receiptNumberLabel)+": "+receiptNo, 16, IPage.EAlign.LEFT);
            }
        }

        String rrn;
        String aid;
        // A missing RRN or auth code is replaced by a single space, which the checks below treat
        // as absent. The variable named aid holds the auth code here.
        if((orderItem.getRrn()!= null) &&(orderItem.getRrn().length()>0)) {
            rrn =orderItem.getRrn();
        } else{
            rrn=" ";
        }
        if((orderItem.getAuthCode()!= null) &&(orderItem.getAuthCode().length()>0)) {
            aid =orderItem.getAuthCode();
        } else{
            aid=" ";
        }
        // When both values are present they share one line, RRN on the left and AUTH on the right;
        // when only one is present it is printed on the left, and with neither no line is added.
        if((rrn != null) && (!rrn.equalsIgnoreCase(" "))) {
            if(aid != null && (!aid.equalsIgnoreCase(" "))) {
                page.addLine().addUnit("RRN: "+ rrn, 16, IPage.EAlign.LEFT).addUnit("AUTH: " + aid, 16, IPage.EAlign.RIGHT);
            }else{
                page.addLine().addUnit("RRN: "+ rrn, 16, IPage.EAlign.LEFT);

            }
        } else if(aid != null && (!aid.equalsIgnoreCase(" "))) {
            page.addLine().addUnit("AUTH: "+ aid, 16, IPage.EAlign.LEFT);
        }

        /**
         * Optional BaxId after RRN/AUTH code
         */
        if(ReceiptCheck.isBaxEligible(orderItem.getCardType())&& (settingsStore.getBaxId() != null) && !TextChecks.isBlank(settingsStore.getBaxId())) {
            // The BaxId line needs a card type that ReceiptCheck accepts and a BaxId in settings
            // that is not blank.
            page.addLine().addUnit("BaxId: "+ settingsStore.getBaxId(), 16, IPage.EAlign.LEFT);
        }

        if(isMerchantCopy) {
            page.addLine().addUnit(" ",20,IPage.EAlign.CENTER);
        }
        // The bottom logo decoded at the start is placed after the identifiers; the merchant copy
        // adds a blank line after it.
        if (logoBitmap !=null) {
            page.addLine().addUnit(logoBitmap,IPage.EAlign.CENTER);
            if(isMerchantCopy)
                page.addLine().addUnit(" ",20,IPage.EAlign.CENTER);
        }
        // Closes the special-card frame opened at the top of the receipt.
        if(CardTypeUtils.isSpecialCardType(orderItem.getCardType())){
            page.addLine().addUnit(" ", 15);
            page.addLine().addUnit(context.getString(ReceiptStrings.specialCardFooter), 20, IPage.EAlign.CENTER);
            page.addLine().addUnit(" ", 15);
        }

        // The merchant copy ends with a fixed web address in size 25 and two spacing lines. The
        // customer copy gets two spacing lines only when the feature helper reports enabled or the
        // app is in test mode.
        if (isMerchantCopy) {
            page.addLine().addUnit("www.payments.example", 25, IPage.EAlign.CENTER, 1);
            page.addLine().addUnit(" ", 20, IPage.EAlign.CENTER);
            page.addLine().addUnit("\n ", 20, IPage.EAlign.CENTER);
        } else if (FeatureUtils.isFeatureEnabled() || AppConfig.instance.isTestMode()) {
            page.addLine().addUnit("\n ", 20, IPage.EAlign.CENTER);
            page.addLine().addUnit("\n ", 20, IPage.EAlign.CENTER);
        }

        // The common footer goes last. pageToBitmap then renders the page at 384 pixels wide, so
        // anything added after this call would not appear.
        ReceiptFooter.addFooter(page);
        return glPage.pageToBitmap(page, 384);
    }

    /**
     * Renders the receipt of a request transaction.
     *
     * @param requestOptions RequestOptions containing the transaction parameters
     * @param isMerchantCopy boolean flag indicating whether an internal merchant receipt should be printed.
     */

    public static Bitmap renderPaymentReceipt(RequestOptions requestOptions, Context context, boolean isMerchantCopy,SettingsStore settingsStore, PaymentProcessor paymentProcessor, Features features, SettingsPreferences settingsPreferences) {
        // extraInfo can be null and is checked before each use in the amount section.
        // optionalSection is the section object derived from the request, and its runtime type
        // selects detail or signature blocks below.
        ExtraInfo extraInfo = requestOptions.getExtraInfo();
        OptionalSection optionalSection = ReceiptSections.getSections(requestOptions);

        headerLogo=null;
        // As in the order item receipt, the header logo and the optional bottom logo are loaded
        // fresh for each call.
        headerLogo= ImageUtils.loadImage(LogoResources.headerLogo,context);
        Bitmap logoBitmap = null;
        if (!(settingsStore.getBottomLogoUrl() ==null) && !(settingsStore.getBottomLogoUrl().isEmpty())){
            logoBitmap= BitmapFactory.decodeFile(context.getExternalFilesDir(null) + "/logo/" + "bottomLogo"+".logo");
        }

        glPage = PaxGLPage.getInstance(context);
        IPage page = glPage.createPage();

        page.createUnit();
        String aid;
        // The AID defaults to a single space when missing. Later checks treat that space as
        // absent, and the value also decides the alternative product label and the AID lines.
        if (requestOptions.getAid() != null && requestOptions.getAid().length() > 0) {
            aid = requestOptions.getAid();
        } else {
            aid = " ";
        }

        if (headerLogo!=null && (isMerchantCopy || settingsPreferences.getShowHeaderLogo().getValue())) {
            page.addLine().addUnit(headerLogo,IPage.EAlign.CENTER);
        }

        // The offline header is added only when the offline flag is exactly TRUE; null and FALSE
        // both skip it.
        if (Boolean.TRUE.equals(requestOptions.getOfflineFlag())) {
         addHeader(page,context);
        }

        boolean sMerchantBlock = settingsPreferences.getShowMerchantBlock().getValue();

        if (sMerchantBlock) {

            int merchantBlock = settingsPreferences.getMerchantBlockType().getValue();
            // The same fallback rule applies as in the order item receipt: type 2 reverts to type
            // 0 without cashback or for a reseller store.
            if (merchantBlock == 2 && (paymentProcessor.getCashback() == null || settingsStore.isReseller())) {
                merchantBlock = 0;
            }
            /**
             * Merchant block type selects the text of the first line of the receipt.
             */
            String merchantBlockString = "";
            switch (merchantBlock) {
                case 0:
                    merchantBlockString = features.getTitle();
                    break;
                case 1:
                    merchantBlockString = features.getShortName();
                    break;
                case 2:
                    if (settingsStore.getFirstAccount() != null && settingsStore.getFirstAccount().getValue() != null) {
                        merchantBlockString = settingsStore.getFirstAccount().getValue();
                    } else {
                        merchantBlockString = features.getDisplayName();
                    }
                    break;
            }

            // Unlike the order item receipt, the spacer before the merchant name also appears on
            // the customer copy when the header logo preference is on.
            if(isMerchantCopy || settingsPreferences.getShowHeaderLogo().getValue()) {
            page.addLine().addUnit(" ", 15);
            }
            page.addLine().addUnit(TextWrapUtils.wrapText(merchantBlockString == null ? features.getShortName() : merchantBlockString, 32, "\n", true), 20, IPage.EAlign.LEFT);
            if (isMerchantCopy) {
                page.addLine().addUnit(" ", 5, IPage.EAlign.CENTER);
            }
            /**
             * Optional address display via showMerchantAddress preference
             */
            if (settingsPreferences.getShowMerchantAddress().getValue()) {
                if ((merchantBlock == 2) && (settingsStore.getTerminalParams().getDisplayName() != null) && (settingsStore.getTerminalParams().getDisplayName().getValue() != null)) {
                    page.addLine().addUnit(TextWrapUtils.wrapText(settingsStore.getTerminalParams().getDisplayName().getValue(), 32, "\n", true), 20, IPage.EAlign.LEFT);
                } else {
                    page.addLine().addUnit(TextWrapUtils.wrapText(features.getAddress(), 32, "\n", true), 20, IPage.EAlign.LEFT);
                }
            }

            /**
             *  Optional merchant identifier display via showMerchantId preference
             */
            if ((isMerchantCopy || settingsPreferences.getShowMerchantId().getValue()) && (features.getIdentifier() != null && !features.getIdentifier().equalsIgnoreCase(""))) {
                page.addLine().addUnit( "ID: "+features.getIdentifier(), 20, IPage.EAlign.LEFT);
            }
        }


        if(isMerchantCopy) {
            page.addLine().addUnit(" ",15);
        }
        if(isMerchantCopy)
            page.addLine().addUnit(context.getString(ReceiptStrings.merchantCopyTitle), 20, IPage.EAlign.CENTER);
        else
            page.addLine().addUnit(context.getString(ReceiptStrings.customerCopyTitle), 20, IPage.EAlign.CENTER);

        if(isMerchantCopy) {
            page.addLine().addUnit(" ",10);
        }

        // The cardholder's first and last names are joined with " - " on one centered line.
        if( (requestOptions.getCardHolder() !=null) && (requestOptions.getCardHolderFirst().length()>0)) {
            page.addLine().addUnit(requestOptions.getCardHolderFirst()+" - "+requestOptions.getCardHolderLast(), 20,IPage.EAlign.CENTER);
        }

        // The reference line takes the payment processor's order id, not a value from the request.
        if ((paymentProcessor.getOrderId() != null) && (paymentProcessor.getOrderId().length() > 0)) {
            page.addLine().addUnit(context.getString(ReceiptStrings.referenceLabel)+":"+paymentProcessor.getOrderId(), 20, IPage.EAlign.CENTER);
        }

        if(isMerchantCopy) {
            page.addLine().addUnit(" ",10);
        }
        // The MOTO interface marks the receipt as manual entry.
        if((requestOptions.getInterface() == CardInterface.MOTO) ) {
            page.addLine().addUnit(context.getString(ReceiptStrings.manualEntryLabel),22,IPage.EAlign.CENTER);
        }
        // The primary label wins. The secondary label is printed only when no primary label exists
        // and the interface is not MOTO.
        if((requestOptions.getPrimaryLabel() != null) && (requestOptions.getPrimaryLabel().length() > 0)) {
            page.addLine().addUnit(requestOptions.getPrimaryLabel(), 21, IPage.EAlign.CENTER,1);
        } else if((requestOptions.getSecondaryLabel() != null) && (requestOptions.getSecondaryLabel().length() > 0) && (CardInterface.MOTO != requestOptions.getInterface()) ) {
            page.addLine().addUnit(requestOptions.getSecondaryLabel(), 21, IPage.EAlign.CENTER,1);
        }
        String productLabel = requestOptions.getProductLabel();
        // The product label is swapped for the alternative label when ValueChecker prefers it for
        // this AID. The line is added even when the label is missing, unlike in the merchant
        // summary builder.
        if (ValueChecker.prefersAltLabel(aid)) {
            productLabel = requestOptions.getAltLabel();
        }
        page.addLine().addUnit(productLabel, 20, IPage.EAlign.CENTER);
        if(isMerchantCopy) {
            page.addLine().addUnit(" ",10,IPage.EAlign.CENTER);
        }
        TransactionTypeId transactionTypeId = requestOptions.getMethod();

        // The method name appears only when the primary label is null and the secondary label is
        // exactly the empty string; a null secondary label skips the whole block. Each branch
        // covers the charge and refund type ids of one method, and some branches also cover
        // pre-authorization, cancel, capture or void ids.
        if((requestOptions.getPrimaryLabel() == null) && "".equals(requestOptions.getSecondaryLabel())) {
            if (transactionTypeId == DALTATEC || transactionTypeId == DALTATEC_REFUND) {
                page.addLine().addUnit("HousePay", 21, IPage.EAlign.CENTER);
            } else if (transactionTypeId == ALIPAY || transactionTypeId == ALIPAY_REFUND) {
                page.addLine().addUnit("ALIPAY", 21, IPage.EAlign.CENTER);
            } else if (transactionTypeId == PAYCONIQ_CHARGE || transactionTypeId == PAYCONIQ_REFUND) {
                page.addLine().addUnit("Payconiq", 21, IPage.EAlign.CENTER);
            } else if (transactionTypeId == KLARNA_CHARGE
                    || transactionTypeId == KLARNA_REFUND
                    || transactionTypeId == KLARNA_PREAUTH
                    || transactionTypeId == KLARNA_CANCEL_PREAUTH
                    || transactionTypeId == KLARNA_CAPTURE) {
                page.addLine().addUnit("KLARNA", 21, IPage.EAlign.CENTER);
            } else if (transactionTypeId == MB_WAY_ID_CHARGE || transactionTypeId == MB_WAY_ID_REFUND) {
                page.addLine().addUnit("MB Way Id", 21, IPage.EAlign.CENTER);
            } else if (transactionTypeId == MB_REFERENCE_CHARGE || transactionTypeId == MB_REFERENCE_REFUND) {
                page.addLine().addUnit("MB Reference", 21, IPage.EAlign.CENTER);
            } else if (transactionTypeId == PAYPAL_CHARGE || transactionTypeId == PAYPAL_REFUND) {
                page.addLine().addUnit("Paypal", 21, IPage.EAlign.CENTER);
            } else if (transactionTypeId == SATISPAY_CHARGE || transactionTypeId == SATISPAY_REFUND) {
                page.addLine().addUnit("Satispay", 21, IPage.EAlign.CENTER);
            } else if (transactionTypeId == BLUECODE_CHARGE || transactionTypeId == BLUECODE_REFUND) {
                page.addLine().addUnit("BLUECODE", 21, IPage.EAlign.CENTER);
            } else if (transactionTypeId == GIROPAY_CHARGE || transactionTypeId == GIROPAY_REFUND) {
                page.addLine().addUnit("GIROPAY", 21, IPage.EAlign.CENTER);
            } else if (transactionTypeId == BANCOMAT_CHARGE || transactionTypeId == BANCOMAT_REFUND) {
                page.addLine().addUnit("BANCOMAT PAY", 21, IPage.EAlign.CENTER);
            }
            else if (transactionTypeId == IRIS_CHARGE || transactionTypeId == IRIS_REFUND || transactionTypeId == IRIS_VOID) {
                page.addLine().addUnit("IRIS", 21, IPage.EAlign.CENTER);
            }
            else if (transactionTypeId == BLIK_DIRECT_CHARGE || transactionTypeId == BLIK_DIRECT_REFUND) {
                page.addLine().addUnit("BLIK", 21, IPage.EAlign.CENTER);
            }
        }

        // Request-specific information lines are added by the printer helper before the amount
        // section.
        RequestInfoPrinter.addRequestInfo(page,requestOptions);

        // The label follows the transaction kind. VOID and REFUND with a non-zero cent amount get
        // the void label; otherwise they get the reversal or refund label, depending on
        // isReversal. Any kind not listed leaves the empty string.
        String saleMethod = "";
        if((requestOptions.getTransactionKind() == TransactionKind.SALE )|| (requestOptions.getTransactionKind() == TransactionKind.MULTI_MERCHANT_SALE)) {
            saleMethod = context.getString(ReceiptStrings.saleLabel);
        } else if(requestOptions.getTransactionKind() == TransactionKind.PREAUTH ){
            saleMethod = context.getString(ReceiptStrings.preauthLabel);
        } else if (requestOptions.getTransactionKind() == TransactionKind.CANCEL_PREAUTH) {
            saleMethod = context.getString(ReceiptStrings.cancelPreauthLabel);
        } else if (requestOptions.getTransactionKind() == TransactionKind.CAPTURE) {
            saleMethod = context.getString(ReceiptStrings.captureLabel);
        } else if ((requestOptions.getTransactionKind() == TransactionKind.VOID ) || (requestOptions.getTransactionKind() == TransactionKind.REFUND)) {
            if(requestOptions.getAmountCents() != 0) {
                saleMethod = context.getString(ReceiptStrings.voidLabel);
            }  else {
                if(requestOptions.isReversal()){
                    saleMethod = context.getString(ReceiptStrings.reversalLabel);
                } else{
                    saleMethod = context.getString(ReceiptStrings.refundLabel);
                }
            }
        } else if (requestOptions.getTransactionKind() == TransactionKind.EXECUTE_BILL) {
            saleMethod = context.getString(ReceiptStrings.billPaymentLabel);
        } else if (requestOptions.getTransactionKind() == TransactionKind.REFUND_UNREFERENCED) {
            saleMethod = context.getString(ReceiptStrings.refundLabel);
        } else if ((requestOptions.getTransactionKind() == TransactionKind.CARD_WITHDRAWAL ) || (requestOptions.getTransactionKind() == TransactionKind.CARD_MANUAL_CASH_DISBURSEMENT)) {
            saleMethod = context.getString(ReceiptStrings.withdrawalLabel);
        }else if (requestOptions.getTransactionKind() == TransactionKind.SEND_MONEY_FAST_REFUND) {
            saleMethod = context.getString(ReceiptStrings.fastRefundLabel);
        }else if (requestOptions.getTransactionKind() == TransactionKind.SEND_MONEY_REBATE) {
            saleMethod = context.getString(ReceiptStrings.rebateLabel);
        }
        // Offline-capable processors with a positive cent amount print the amount directly. They
        // use the decimal value when it is set, otherwise the cents divided by 100; for example,
        // 1250 cents is formatted as 12.50 for the store locale and request currency.
        if (paymentProcessor.isOfflineCapable() && (requestOptions.getAmountCents() > 0)){
            if (requestOptions.getAmountValue() != 0) {
                page.addLine().addUnit(saleMethod + ":\n" + CurrencyUtils.formatAmount(requestOptions.getAmountValue(), settingsStore.getLocale(), requestOptions.getCurrency()), 25, IPage.EAlign.CENTER, 1);
            }
            else {
                page.addLine().addUnit(saleMethod+":\n"+CurrencyUtils.formatAmount(requestOptions.getAmountCents()/100.0,settingsStore.getLocale(),requestOptions.getCurrency()), 25,  IPage.EAlign.CENTER,1);
            }
        }else if (requestOptions.getBaseAmount() == requestOptions.getAmountValue()){
            if ((extraInfo!=null)
                    && (extraInfo.getReceiptSource()!=null)
                    && (ReceiptSourceTypes.isDetailBlock(extraInfo.getReceiptSource())) && (optionalSection instanceof DetailBlock) && ((DetailBlock)optionalSection).isEnabled()){
                // A detail section must also be enabled. An Items section draws the full block
                // with the request data, and a Summary section draws a single detail item.
                page.addLine().addUnit(saleMethod, 21, IPage.EAlign.CENTER,1);
                if (optionalSection instanceof DetailBlock.Items) {
                    ReceiptSections.addDetailBlock(page, requestOptions, (DetailBlock.Items) optionalSection,context);
                } else if (optionalSection instanceof DetailBlock.Summary) {
                    ReceiptSections.addDetailItem(page, (DetailBlock.Summary) optionalSection, context);
                }
            }else if ((extraInfo!=null)
                    && (extraInfo.getReceiptSource()!=null)
                    && (ReceiptSourceTypes.isSignatureBlock(extraInfo.getReceiptSource()))  && (optionalSection instanceof SignatureBlock)){
                page.addLine().addUnit(saleMethod, 21, IPage.EAlign.CENTER,1);
                // Here the signature block is drawn with false as the last argument; the fee
                // branch below passes true to the same call.
                ReceiptSections.addSignatureBlock(page, requestOptions, (SignatureBlock) optionalSection,context,false);
            } else {
                if (requestOptions.getBaseAmount() != 0) {
                    page.addLine().addUnit(saleMethod + ":\n" + CurrencyUtils.formatAmount(requestOptions.getAmountValue(), settingsStore.getLocale(), requestOptions.getCurrency()), 25, IPage.EAlign.CENTER, 1);
                    String amount = CurrencyConversion.formatAmountString(requestOptions.getAmountValue(), settingsStore, requestOptions.getCurrency());
                    if(amount != null) {
                        page.addLine().addUnit(amount, 25, IPage.EAlign.CENTER, 1);
                    }
                }
                else {
                    page.addLine().addUnit(saleMethod, 21, IPage.EAlign.CENTER,1);

                }
            }
        }else {
            // This branch is reached when the base differs from the amount. Only an enabled Items
            // detail section qualifies here, not a Summary section.
            if ((extraInfo!=null)
                    && (extraInfo.getReceiptSource()!=null)
                    && (ReceiptSourceTypes.isDetailBlock(extraInfo.getReceiptSource())) && (optionalSection instanceof DetailBlock.Items) && ((DetailBlock)optionalSection).isEnabled()) {
                page.addLine().addUnit(saleMethod, 21, IPage.EAlign.CENTER, 1);
                ReceiptSections.addDetailBlock(page, requestOptions, (DetailBlock.Items) optionalSection,context);
            } else if ((extraInfo!=null)
                    && (extraInfo.getReceiptSource()!=null)
                    && (ReceiptSourceTypes.isSignatureBlock(extraInfo.getReceiptSource()))  && (optionalSection instanceof SignatureBlock)){
                page.addLine().addUnit(saleMethod, 21, IPage.EAlign.CENTER,1);
                ReceiptSections.addSignatureBlock(page, requestOptions, (SignatureBlock) optionalSection,context,true);
            } else {
                // Prints the label and the total. When the store's currency code maps to the
                // request currency, a bracketed breakdown follows: the base amount, plus the fee
                // label amount when a fee is set and non-zero, plus the fee value when the fee
                // rate is non-zero. With base 10.00, fee 0.50 and an extra of 1.00 it reads
                // roughly "(10.00 + 0.50 fee + 1.00 extra)".
                page.addLine().addUnit(saleMethod + ":\n" + CurrencyUtils.formatAmount(requestOptions.getAmountValue(), settingsStore.getLocale(), requestOptions.getCurrency()), 21, IPage.EAlign.CENTER, 1);
                if ((settingsStore.getCurrencyCode() != null) && CurrencyUtils.getCurrencyAlpha(settingsStore.getCurrencyCode()).equals(requestOptions.getCurrency().getCurrencyCode())) {
                    StringBuilder baseFee = new StringBuilder();
                    baseFee.append("(");
                    baseFee.append(CurrencyUtils.formatFractionAmount(requestOptions.getBaseAmount(), settingsStore.getLocale(), requestOptions.getCurrency().getDefaultFractionDigits()));

                    if ((requestOptions.getFeeAmount() != null) && (requestOptions.getFeeAmount() != 0)) {
                        baseFee.append(" + ");
                        baseFee.append(requestOptions.getFeeLabelAmount());
                        baseFee.append(" ");
                        baseFee.append(AppContainer.getInstance().getAppContext().getString(ReceiptStrings.feeLabel));
                    }
                    if ((requestOptions.getFeeRate() != 0)) {
                        baseFee.append(" + ");
                        baseFee.append(requestOptions.getFeeValue());
                        baseFee.append(" ");
                        baseFee.append(AppContainer.getInstance().getAppContext().getString(ReceiptStrings.extraAmountLabel));
                    }
                    baseFee.append(")");
                    page.addLine().addUnit(baseFee.toString(), 20, IPage.EAlign.CENTER);
                }

                // The total and the base are converted from the store currency to the secondary
                // currency for the second breakdown. That breakdown is built only when the
                // conversion helper returns a display string.
                String amount = CurrencyConversion.formatAmountString(requestOptions.getAmountValue(), settingsStore, requestOptions.getCurrency());
                double conversion = CurrencyConversion.convertAmount(requestOptions.getAmountValue(), settingsStore.getCurrencyCode(), settingsStore.getSecondaryCode());
                if (amount != null) {
                    page.addLine().addUnit(amount, 21, IPage.EAlign.CENTER, 1);

                    StringBuilder secondaryBaseFee = new StringBuilder();
                    double baseAmount = CurrencyConversion.convertAmount(requestOptions.getBaseAmount(), settingsStore.getCurrencyCode(), settingsStore.getSecondaryCode());
                    if ((settingsStore.getCurrencyCode() != null) && CurrencyUtils.getCurrencyAlpha(settingsStore.getCurrencyCode()).equals(requestOptions.getCurrency().getCurrencyCode())) {
                        secondaryBaseFee.append("(");
                        // The converted base is formatted with the fraction digits of the currency
                        // found for a fixed numeric code, not with the request currency's digits.
                        secondaryBaseFee.append(CurrencyUtils.formatFractionAmount(baseAmount, settingsStore.getLocale(), CurrencyUtils.getCurrencyByCode("978").getDefaultFractionDigits()));
                        double feeAmount;
                        // The fee label text is parsed back to a number with the store locale and
                        // then converted. A parse failure is logged and the fee counts as zero, so
                        // the breakdown still prints.
                        try {
                            feeAmount = CurrencyConversion.convertAmount(CurrencyConversion.parseAmount(requestOptions.getFeeLabelAmount(), settingsStore.getLocale()), settingsStore.getCurrencyCode(), settingsStore.getSecondaryCode());
                        } catch (ParseException e) {
                            Logger2.logError(e);
                            feeAmount = 0;
                        }

                        // The converted fee is appended as a raw double value, without locale
                        // formatting.
                        if ((requestOptions.getFeeAmount() != null) && (requestOptions.getFeeAmount() != 0)) {
                            secondaryBaseFee.append(" + ");
                            secondaryBaseFee.append(feeAmount);
                            secondaryBaseFee.append(" ");
                            secondaryBaseFee.append(AppContainer.getInstance().getAppContext().getString(ReceiptStrings.feeLabel));
                        }
                        // What is left of the converted total after removing the converted base
                        // and fee goes to computeFee for the extra part. For example, a total of
                        // 12.00, a base of 10.00 and a fee of 0.50 leave 1.50.
                        double vat = conversion - baseAmount - feeAmount;
                        if ((requestOptions.getFeeRate() != 0)) {
                            secondaryBaseFee.append(" + ");
                            secondaryBaseFee.append(requestOptions.computeFee(vat));
                            secondaryBaseFee.append(" ");
                            secondaryBaseFee.append(AppContainer.getInstance().getAppContext().getString(ReceiptStrings.extraAmountLabel));
                        }
                        secondaryBaseFee.append(")");
                        page.addLine().addUnit(secondaryBaseFee.toString(), 20, IPage.EAlign.CENTER);
                    }
                }
            }
        }
        // The item count is shown only when it is above 1.
        if((requestOptions.getItemCount() > 1)) {
            page.addLine().addUnit(context.getString(ReceiptStrings.itemCountLabel)+": "+ requestOptions.getItemCount(), 20, IPage.EAlign.CENTER);
        }

        // Discount lines need an AID that ValueChecker accepts and a non-null discount. The second
        // line shows the amount minus the discount; for example, 20.00 with a 2.50 discount shows
        // 17.50.
        if((ValueChecker.isAidEligible(requestOptions.getAid())) && (requestOptions.getPriceDiscount()!= null)) {
            page.addLine().addUnit(AppContainer.getInstance().getAppContext().getString(ReceiptStrings.discountLabel)+": "+CurrencyUtils.formatAmount(requestOptions.getPriceDiscount(),settingsStore.getLocale(),requestOptions.getCurrency()), 20, IPage.EAlign.CENTER);
            page.addLine().addUnit(AppContainer.getInstance().getAppContext().getString(ReceiptStrings.discountedAmountLabel)+": "+CurrencyUtils.formatAmount(requestOptions.getAmountValue()-requestOptions.getPriceDiscount(),settingsStore.getLocale(),requestOptions.getCurrency()), 20, IPage.EAlign.CENTER);

        }

        // The reward block comes from the payment result, only when a result is available and
        // non-null, and follows the same layout as the order item reward block.
        PaymentResult paymentResult = requestOptions.getResult();
        if (requestOptions.isResultAvailable() && (paymentResult != null)) {
            page.addLine().addUnit(" ", 15);

            page.addLine().addUnit(context.getString(ReceiptStrings.rewardHeader), 20, IPage.EAlign.CENTER);

            page.addLine().addUnit(RewardFormatter.formatReward(paymentResult.getRewardTitle(), paymentResult.getRewardCode(), paymentResult.getRewardValue()), 20, IPage.EAlign.CENTER);

            page.addLine().addUnit(context.getString(ReceiptStrings.rewardPointsFormat, RewardFormatter.formatPoints(paymentResult.getRewardPoints())), 20, IPage.EAlign.CENTER);

            page.addLine().addUnit(" ", 15);

            page.addLine().addUnit(context.getString(ReceiptStrings.rewardTotalLabel), 22, IPage.EAlign.LEFT);

            page.addLine().addUnit(CurrencyUtils.formatAmount(paymentResult.getRewardAmount(), settingsStore.getLocale(), CurrencyUtils.getCurrencyByCode(paymentResult.getRewardCode())), 20, IPage.EAlign.RIGHT);
        }

        if(isMerchantCopy) {
            page.addLine().addUnit(" ",20,IPage.EAlign.CENTER);
        }

        // CLSS_CHIP prints the contactless label and logo, and CHIP prints the chip label; other
        // interfaces add nothing here.
        if((requestOptions.getInterface() == CardInterface.CLSS_CHIP)) {
            page.addLine().addUnit(context.getString(ReceiptStrings.contactlessLabel), 18, IPage.EAlign.CENTER);
            page.addLine().addUnit(ImageUtils.loadImage(LogoResources.contactlessLogo,context), IPage.EAlign.CENTER);
        } else if (requestOptions.getInterface() == CardInterface.CHIP) {
            page.addLine().addUnit(context.getString(ReceiptStrings.chipLabel), 18, IPage.EAlign.CENTER);
        }

        // The AID notice needs both an AID that AidRules flags and the special AID flag on the
        // request.
        if((AidRules.Companion.isNoticeAid(requestOptions.getAid())) && (requestOptions.isSpecialAidFlag())) {
            page.addLine().addUnit((AppContainer.getInstance().getAppContext().getString(ReceiptStrings.aidNoticeLabel)), 20, IPage.EAlign.CENTER);
        }

        if((requestOptions.getNotes() != null) && (!requestOptions.getNotes().isEmpty())) {
            page.addLine().addUnit(requestOptions.getNotes(), 18, IPage.EAlign.CENTER);
        }

        // The signature line appears only on a customer copy whose request requires one. Every
        // other case, including customer copies that do not require a signature, gets the closing
        // label.
        if((requestOptions.isCustomerCopyRequired()) && (!isMerchantCopy)) {
            page.addLine().addUnit("\n\n-------------------------------------", 20, IPage.EAlign.CENTER);
            page.addLine().addUnit(context.getString(ReceiptStrings.cardholderSignatureLabel), 20, IPage.EAlign.CENTER);
        } else {
            page.addLine().addUnit(context.getString(ReceiptStrings.closingLabel), 20, IPage.EAlign.CENTER);
        }

        if(isMerchantCopy) {
            page.addLine().addUnit(" ",10,IPage.EAlign.CENTER);
        }

        if(isMerchantCopy) {
            page.addLine().addUnit(context.getString(ReceiptStrings.merchantCopyFooter), 20, IPage.EAlign.CENTER);
        }
        String builderInformation ="";
        String tid = AppContainer.getInstance().getTerminalId();
        String terminalId = builderInformation+tid;
        String barcodeValue = null;
        // barcodeValue stays null unless the request carries a non-empty value; a null is filled
        // from the trace or fallback number further down.
        if ((requestOptions.getBarcodeValue() != null) && (requestOptions.getBarcodeValue().length() > 0)) {
            barcodeValue = requestOptions.getBarcodeValue();
        }

        if (requestOptions.getStan() != 0) {
            // The STAN is zero-padded to six digits; for example, 42 prints as "STAN: 000042". The
            // TID rule is the same as in the order item receipt.
            page.addLine().addUnit("STAN: "+ String.format("%06d", requestOptions.getStan()), 16, IPage.EAlign.LEFT).addUnit(!terminalId.equalsIgnoreCase("0") && !terminalId.equals("")?"TID: "+terminalId : "", 16, IPage.EAlign.RIGHT);
        } else if(!terminalId.equalsIgnoreCase("0") && !terminalId.equals("")){
            page.addLine().addUnit("TID: "+terminalId, 16, IPage.EAlign.LEFT);
        }

        // The transaction id line is limited to the two matching method ids and needs a non-empty
        // id, since TextUtils.isEmpty also treats null as empty.
        if(((transactionTypeId == PAYPAL_CHARGE) ||  (transactionTypeId == PAYPAL_REFUND)) && (!TextUtils.isEmpty(requestOptions.getPaypalTransactionId()))) {
            page.addLine().addUnit("PayPal Transaction Id: "+requestOptions.getPaypalTransactionId(), 16, IPage.EAlign.LEFT);
        }

        // Any non-null offline flag, TRUE or FALSE, prints only the AID line. Only a null flag
        // leads to the RRN/AUTH and TTC/AID lines.
        if(requestOptions.getOfflineFlag() != null) {
            if(aid != null && (!aid.equalsIgnoreCase(" "))) {
                page.addLine().addUnit("AID: "+ aid, 16, IPage.EAlign.LEFT);
            }
        } else {
            // Print RRN and AUTH CODE
            String rrn;
            String authCode;
            if((requestOptions.getRrn()!= null) &&(requestOptions.getRrn().length()>0)) {
                rrn=requestOptions.getRrn();
            } else{
                rrn=" ";
            }
            if((requestOptions.getAuthCode()!= null) &&(requestOptions.getAuthCode().length()>0)) {
                authCode=requestOptions.getAuthCode();
            } else{
                authCode=" ";
            }
            // Same pairing as elsewhere: RRN on the left and AUTH on the right when both exist,
            // either one alone on the left.
            if((rrn != null) && (!rrn.equalsIgnoreCase(" "))) {
                if(authCode != null && !authCode.equalsIgnoreCase(" ")) {
                    page.addLine().addUnit("RRN: "+ rrn, 16, IPage.EAlign.LEFT).addUnit("AUTH: " + authCode, 16, IPage.EAlign.RIGHT);
                } else{
                    page.addLine().addUnit("RRN: "+ rrn, 16, IPage.EAlign.LEFT);
                }
            } else if(authCode != null && (!authCode.equalsIgnoreCase(" "))){
                page.addLine().addUnit("AUTH: "+ authCode, 16, IPage.EAlign.LEFT);
            }

            // Print TTC and AID
            String ttc = "";
            if(requestOptions.getTtcPart2() != 0) {
                // The TTC is built from part one, the separator, a slash, part two, the separator,
                // a slash and then the parenthesized total of both parts. For numeric parts 12 and
                // 30 it ends in 42. A zero second part means no TTC.
                ttc = requestOptions.getTtcPart1() +requestOptions.getTtcSeparator()+"/"+requestOptions.getTtcPart2()+requestOptions.getTtcSeparator()+ "/" +(requestOptions.getTtcPart1()+ requestOptions.getTtcPart2());
            } else{
                ttc=" ";
            }

            // TTC and AID share a line when both exist; either one alone is printed on the left.
            if((ttc != null) && (!ttc.equalsIgnoreCase(" "))) {
                if(aid != null && (!aid.equalsIgnoreCase(" "))) {
                    page.addLine().addUnit("TTC: "+ ttc, 16, IPage.EAlign.LEFT).addUnit("AID: " + aid, 16, IPage.EAlign.RIGHT);
                } else{
                    page.addLine().addUnit("TTC: "+ ttc, 16, IPage.EAlign.LEFT);
                }
            } else if(aid != null && (!aid.equalsIgnoreCase(" "))) {
                page.addLine().addUnit("AID: "+ aid, 16, IPage.EAlign.LEFT);
            }
        }
        if(ReceiptCheck.isArcEligible(requestOptions.getAid())&& (requestOptions.getArcCode() != null)) {
            // The ARC line needs an AID that ReceiptCheck accepts for ARC and a non-null ARC code.
            page.addLine().addUnit("ARC: "+ requestOptions.getArcCode(), 16, IPage.EAlign.LEFT);
        }
        /**
         * Optional BaxId between ARC code and barcode
         */
        if(ReceiptCheck.isArcEligible(requestOptions.getAid())&& (settingsStore.getBaxId() != null) && !TextChecks.isBlank(settingsStore.getBaxId())) {
            // Here the BaxId uses the ARC eligibility check on the AID, while the order item
            // receipt checks the card type.
            page.addLine().addUnit("BaxId: "+ settingsStore.getBaxId(), 16, IPage.EAlign.LEFT);
        }

        // Without a barcode value the trace number, or else the fallback number, is used
        long barcodeNumber = requestOptions.getTraceNumber() != 0 ? requestOptions.getTraceNumber() : requestOptions.getFallbackNumber();
        // For example, with no barcode value, trace 0 and fallback 517, the value becomes "517".
        // When both numbers are zero it becomes "0", which the next check suppresses.
        if (barcodeValue == null) {
            barcodeValue = "" + barcodeNumber;
        }
        if(!barcodeValue.equals("0")) {
            // The choice between a QR image and plain text follows the same barcode preference as
            // in the order item receipt; an encoding failure adds no lines.
            if (settingsPreferences.getShowBarcode().getValue()) {
                try {
                    Bitmap qrCode = BarcodeEncoder.encode(""+barcodeValue,350);
                    page.addLine().addUnit(context.getString(ReceiptStrings.receiptNumberLabel), 16, IPage.EAlign.CENTER);
                    page.addLine().addUnit(qrCode,IPage.EAlign.CENTER);
                    page.addLine().addUnit(""+barcodeValue, 16, IPage.EAlign.CENTER);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            } else {
                page.addLine().addUnit(context.getString(ReceiptStrings.receiptNumberLabel)+": "+barcodeValue, 16, IPage.EAlign.LEFT);
            }
        }

        String txRef = requestOptions.getTxRef();
        if ((txRef != null)) {
            // The txRef line is added whenever the reference is non-null, even when it is empty.
            page.addLine().addUnit("txRef: "+ txRef, 16, IPage.EAlign.LEFT);
        }

        if(isMerchantCopy) {
            page.addLine().addUnit(" ",20,IPage.EAlign.CENTER);
        }
        if (logoBitmap !=null) {
            page.addLine().addUnit(logoBitmap,IPage.EAlign.CENTER);
            if(isMerchantCopy)
                page.addLine().addUnit(" ",20,IPage.EAlign.CENTER);
        }

        // Only the merchant copy with an available result shows the reward note. A null note is
        // replaced by the default note text.
        if(isMerchantCopy && (requestOptions.isResultAvailable()) && (requestOptions.getResult()!= null)) {
            String rewardNotes = requestOptions.getResult().getRewardNote();
            if(rewardNotes == null) {
                rewardNotes = context.getString(ReceiptStrings.defaultRewardNote);
            }
            page.addLine().addUnit(context.getString(ReceiptStrings.rewardNoteTitle), 15);
            page.addLine().addUnit(rewardNotes, 15);
            page.addLine().addUnit(" ", 15);

        }

        // Besides test mode, debug and sandbox builds also add the two spacing lines to the
        // customer copy.
        if (isMerchantCopy) {
            page.addLine().addUnit("www.payments.example", 25, IPage.EAlign.CENTER, 1);
            page.addLine().addUnit(" ", 20, IPage.EAlign.CENTER);
            page.addLine().addUnit("\n ", 20, IPage.EAlign.CENTER);
        } else if(FeatureUtils.isFeatureEnabled() || AppConfig.instance.isTestMode() || AppConfig.instance.isDebug() || AppConfig.instance.isSandbox()) {
            page.addLine().addUnit("\n ", 20, IPage.EAlign.CENTER);
            page.addLine().addUnit("\n ", 20, IPage.EAlign.CENTER);
        }

        if ((optionalSection!=null) && extraInfo.isOptionalSectionEnabled() )
            ReceiptSections.addOptionalSection(page,Objects.requireNonNull(extraInfo.getReceiptSource()).getBlocks(),optionalSection,requestOptions.getCardHolderFirst(),requestOptions.getCardHolderLast(),context,isMerchantCopy);

        // The footer must follow every other line, because the page is converted right after it.
        ReceiptFooter.addFooter(page);

        return glPage.pageToBitmap(page, 384);
    }

    /**
     * Renders the summary receipt of an order item.
     */
    public static Bitmap renderSummaryReceipt(Transaction2.OrderItem orderItem, Transaction2.OrderItem previousOrderItem,boolean isMerchantCopy,
                                              Context context,SettingsStore settingsStore,Features features) {

        // This summary uses no logos, merchant block or preferences, only the title, card data,
        // amounts and identifiers.
        glPage = PaxGLPage.getInstance(context);
        IPage page = glPage.createPage();

        // Here the offline header comes before the special-card frame, the reverse of the order in
        // the full order item receipt.
        if (orderItem.isPrintHeader()) {
            addHeader(page,context);
        }

        if(CardTypeUtils.isSpecialCardType(orderItem.getCardType())){
            page.addLine().addUnit(" ", 15);
            page.addLine().addUnit(context.getString(ReceiptStrings.specialCardHeader), 20, IPage.EAlign.CENTER);
            page.addLine().addUnit(" ", 15);
        }

        if(isMerchantCopy)
            page.addLine().addUnit(context.getString(ReceiptStrings.merchantCopyTitle), 20, IPage.EAlign.CENTER);
        else
            page.addLine().addUnit(context.getString(ReceiptStrings.customerCopyTitle), 20, IPage.EAlign.CENTER);

        // A special card type with a card code gets the offline summary title; every other item
        // gets the normal summary title, printed in size 30.
        String merchantCopy =
                (CardTypeUtils.isSpecialCardType(orderItem.getCardType())&& (ImageUtils.isCardCode(orderItem.getTransactionCode()))) ? context.getString(ReceiptStrings.offlineSummaryTitle) : context.getString(ReceiptStrings.summaryTitle);
        page.addLine().addUnit(merchantCopy, 30,  IPage.EAlign.CENTER,1);

        page.addLine().addUnit(" ", 20);
        // Only the current item's entry type 7 counts here; the previous item is not consulted.
        if(orderItem.getEntryType() == 7) {
            page.addLine().addUnit(context.getString(ReceiptStrings.contactlessLabel), 18, IPage.EAlign.CENTER);
            page.addLine().addUnit(ImageUtils.loadImage(LogoResources.contactlessLogo,context), IPage.EAlign.CENTER);

            if (CardTypeUtils.isSpecialCardType(orderItem.getCardType())) {
                page.addLine().addUnit("CARTE BANCAIRE", 18, IPage.EAlign.CENTER);
            }
        }

        // The merchant identifier is printed unconditionally, centered, even when it is null or
        // empty.
        page.addLine().addUnit(features.getIdentifier(), 20, IPage.EAlign.CENTER);

        if ((orderItem.getMaskedPan() != null) && !orderItem.getMaskedPan().isEmpty()) {
            String pan = orderItem.getMaskedPan();
            pan = ImageUtils.formatPan(pan);
            page.addLine().addUnit(pan, 20, IPage.EAlign.CENTER);
        }

        // Entry type 1 prints the manual entry label without the card-code check used in the full
        // receipt.
        if(1 == orderItem.getEntryType()) {
            page.addLine().addUnit(context.getString(ReceiptStrings.manualEntryLabel), 22, IPage.EAlign.CENTER);
        }

        if( (orderItem.getCardType() != null) && (AppContainer.getInstance().getComponents().getDeviceState().getDeviceSerial() == null)){
            page.addLine().addUnit(CardLabelUtils.formatCardLabel(orderItem.getCardType(),orderItem.getCardIndex()), 21, IPage.EAlign.CENTER, 1);
        } else if(orderItem.getCardIndex() != -1){
            page.addLine().addUnit(CardLabelUtils.getCardLabel(orderItem.getCardIndex()), 21, IPage.EAlign.CENTER,1);
        }

        String description ="";
        if(CardTypeUtils.isSpecialCardType(orderItem.getCardType()) && !isMerchantCopy && orderItem.getDescription() != null && !orderItem.getDescription().isEmpty()){
            description= CardLabelUtils.formatDescriptionLabel(orderItem.getDescription());
        }
        else if ((orderItem.getDescription() != null) && !orderItem.getDescription().isEmpty()) {
            String desc = orderItem.getDescription();
            description = ImageUtils.formatDescription(desc);
        }

        page.addLine().addUnit(description, 20, IPage.EAlign.CENTER);
        if(isMerchantCopy) {
            page.addLine().addUnit(" ",10,IPage.EAlign.CENTER);
        }

        int transactionCode = orderItem.getTransactionCode();
        // Without card type and card index the payment method name is printed instead
        if ((orderItem.getCardType() == null) && (orderItem.getCardIndex() == -1)) {
            // Uses the same code-to-name grouping as the full order item receipt, again only when
            // neither a card type nor a card index is present.
            switch (transactionCode) {
                case 64:
                case 65:
                    page.addLine().addUnit("BANCOMAT PAY", 21, IPage.EAlign.CENTER);
                    break;
                case 52:
                case 53:
                case 80:
                case 81:
                case 82:
                    page.addLine().addUnit("KLARNA", 21, IPage.EAlign.CENTER);
                    break;
                case 20:
                case 21:
                    page.addLine().addUnit("ALIPAY", 21, IPage.EAlign.CENTER);
                    break;
                case 58:
                case 59:
                    page.addLine().addUnit("Payconiq", 21, IPage.EAlign.CENTER);
                    break;
                case 9:
                case 11:
                    page.addLine().addUnit("HousePay", 21, IPage.EAlign.CENTER);
                    break;
                case 54:
                case 55:
                    page.addLine().addUnit("MB Way ID", 21, IPage.EAlign.CENTER);
                    break;
                case 56:
                case 57:
                    page.addLine().addUnit("MB Reference", 21, IPage.EAlign.CENTER);
                    break;
                case 60:
                case 61:
                case 84:
                    page.addLine().addUnit("IRIS", 21, IPage.EAlign.CENTER);
                    break;
                case 72:
                case 73:
                    page.addLine().addUnit("BLIK", 21, IPage.EAlign.CENTER);
                    break;
                case 48:
                case 49:
                    page.addLine().addUnit("PAYPAL", 21, IPage.EAlign.CENTER);
                    break;
                case 78:
                case 79:
                    page.addLine().addUnit("Satispay", 21, IPage.EAlign.CENTER);
                    break;
                case 74:
                case 75:
                    page.addLine().addUnit("Bluecode", 21, IPage.EAlign.CENTER);
                    break;
                case 76:
                case 77:
                    page.addLine().addUnit("Giropay", 21, IPage.EAlign.CENTER);
                    break;
                case 8:
                    if (orderItem.getSendMoneyType() == SendMoneyType.FAST_REFUND.getCode()) {
                        page.addLine().addUnit(AppContainer.getInstance().getAppContext().getString(ReceiptStrings.fastRefundLabel), 21, IPage.EAlign.CENTER);
                    } else if (orderItem.getSendMoneyType() == SendMoneyType.REBATE.getCode()) {
                        page.addLine().addUnit(AppContainer.getInstance().getAppContext().getString(ReceiptStrings.rebateLabel), 21, IPage.EAlign.CENTER);
                    }
                    break;
            }
        }

        // The summary prefix is followed by a space and the kind label. Codes that match no branch
        // leave the prefix alone.
        String saleMethod = context.getString(ReceiptStrings.summaryPrefix);
        if(ImageUtils.isSaleCode(transactionCode)) {
            saleMethod += " "+context.getString(ReceiptStrings.saleLabel);
        }  else if((transactionCode == 1) || (transactionCode == 80)) {
            saleMethod += " "+context.getString(ReceiptStrings.preauthLabel);
        }  else if((ImageUtils.isCardCode(transactionCode)) && (previousOrderItem != null) &&
                ((previousOrderItem.getTransactionCode() == 1) || (previousOrderItem.getTransactionCode() == 80))) {
            saleMethod += " "+context.getString(ReceiptStrings.cancelPreauthLabel);
        }  else if((transactionCode == 0) || (transactionCode == 81)) {
            saleMethod += " "+context.getString(ReceiptStrings.captureLabel);
        }  else if(ImageUtils.isCardCode(transactionCode)) {
            saleMethod += " "+context.getString(ReceiptStrings.refundLabel);
            if(CardTypeUtils.isSpecialCardType(orderItem.getCardType())){
            saleMethod+= " "+context.getString(ReceiptStrings.voidLabel);
            }
        }

        page.addLine().addUnit(saleMethod, 16, IPage.EAlign.CENTER);

        // Besides the amount and currency, the locale must also be set. Otherwise a special card
        // type with a card code still prints the formatted amount, which is how a zero amount
        // appears on that summary.
        if((orderItem.getAmount() != 0) && (settingsStore.getLocale() != null) && (orderItem.getCurrency() != null))
        {
            page.addLine().addUnit(CurrencyUtils.formatAmount(orderItem.getAmount(), settingsStore.getLocale(), orderItem.getCurrency()), 25, IPage.EAlign.CENTER, 1);
            String amount = CurrencyConversion.formatAmountString(orderItem.getAmount(), settingsStore,orderItem.getCurrency());
            if(amount != null) {
                page.addLine().addUnit(amount, 25, IPage.EAlign.CENTER, 1);
            }
        }
        else if(CardTypeUtils.isSpecialCardType(orderItem.getCardType()) && (ImageUtils.isCardCode(orderItem.getTransactionCode())))
        {
            page.addLine().addUnit(CurrencyUtils.formatAmount(orderItem.getAmount(), settingsStore.getLocale(), orderItem.getCurrency()), 25, IPage.EAlign.CENTER, 1);
        }
        String rrn;
        String aid;
        String builderInformation ="";
        String tid = AppContainer.getInstance().getTerminalId();
        String terminalId = builderInformation+tid;

        // STAN and TID follow the same pairing rule as in the full receipts.
        if ((orderItem.getStan() != null) && !orderItem.getStan().isEmpty()) {
            page.addLine().addUnit("STAN: "+ orderItem.getStan(), 16, IPage.EAlign.LEFT).addUnit(!terminalId.equalsIgnoreCase("0") && !terminalId.equals("")?"TID: "+terminalId : "", 16, IPage.EAlign.RIGHT);
        } else if(!terminalId.equalsIgnoreCase("0") && !terminalId.equals("")){
            page.addLine().addUnit("TID: "+terminalId, 16, IPage.EAlign.LEFT);
        }
        // A missing RRN or auth code becomes a single space and is treated as absent; aid again
        // holds the auth code.
        if((orderItem.getRrn()!= null) &&(orderItem.getRrn().length()>0)) {
            rrn =orderItem.getRrn();
        } else{
            rrn=" ";
        }
        if((orderItem.getAuthCode()!= null) &&(orderItem.getAuthCode().length()>0)) {
            aid =orderItem.getAuthCode();
        } else{
            aid=" ";
        }
        if((rrn != null) && (!rrn.equalsIgnoreCase(" "))) {
            if(aid != null && (!aid.equalsIgnoreCase(" "))) {
                page.addLine().addUnit("RRN: "+ rrn, 16, IPage.EAlign.LEFT).addUnit("AUTH: " + aid, 16, IPage.EAlign.RIGHT);
            }else{
                page.addLine().addUnit("RRN: "+ rrn, 16, IPage.EAlign.LEFT);
            }
        } else if(aid != null && (!aid.equalsIgnoreCase(" "))) {
            page.addLine().addUnit("AUTH: "+ aid, 16, IPage.EAlign.LEFT);
        }

        /**
         * Optional BaxId after RRN/AUTH code
         */
        if(ReceiptCheck.isBaxEligible(orderItem.getCardType()) && (settingsStore.getBaxId() != null) && !TextChecks.isBlank(settingsStore.getBaxId())) {
            // The BaxId check matches the full order item receipt: eligible card type and a BaxId
            // that is not blank.
            page.addLine().addUnit("BaxId: "+ settingsStore.getBaxId(), 16, IPage.EAlign.LEFT);
        }

        // terminalID holds fixed text assembled from string and number literals, not the terminal
        // id.
        String terminalID = "v"+"5.39.10"+"("+26962+")";
        page.addLine().addUnit(terminalID, 20, IPage.EAlign.CENTER);

        // The special-card footer frame closes the summary, as in the full receipt.
        if(CardTypeUtils.isSpecialCardType(orderItem.getCardType())){
            page.addLine().addUnit(" ", 15);
            page.addLine().addUnit(context.getString(ReceiptStrings.specialCardFooter), 20, IPage.EAlign.CENTER);
            page.addLine().addUnit(" ", 15);
        }
        // Two spacing lines and a double newline lengthen the slip before the footer.
        page.addLine().addUnit(" ", 20, IPage.EAlign.CENTER);

        page.addLine().addUnit(" ",20,IPage.EAlign.CENTER);

        page.addLine().addUnit("\n\n", 20);

        // The footer is added, then the page is rendered at the same 384-pixel width as the other
        // receipts.
        ReceiptFooter.addFooter(page);

        return glPage.pageToBitmap(page, 384);
    }

    /*
     * Method to print merchantReceipt
     *
     * */

    public static Bitmap renderMerchantReceipt(RequestOptions requestOptions, boolean isMerchantCopy, Context context, SettingsStore settingsStore, PaymentProcessor paymentProcessor, Features features){

        // The AID defaults to a single space when missing, so the AID checks below skip it.
        String aid;
        if (requestOptions.getAid() != null && requestOptions.getAid().length() > 0) {
            aid = requestOptions.getAid();
        } else {
            aid = " ";
        }

        glPage = PaxGLPage.getInstance(context);
        IPage page = glPage.createPage();

        // The offline header is added only when the offline flag is exactly TRUE.
        if(Boolean.TRUE.equals(requestOptions.getOfflineFlag())) {
            addHeader(page,context);
        }
        if(isMerchantCopy)
            page.addLine().addUnit(context.getString(ReceiptStrings.merchantCopyTitle), 20, IPage.EAlign.CENTER);
        else
            page.addLine().addUnit(context.getString(ReceiptStrings.customerCopyTitle), 20, IPage.EAlign.CENTER);

        // A title override from the request wins. Without one, offline-capable processors get the
        // offline summary title and all others get the normal summary title.
        String merchantCopy = requestOptions.getTitleOverride();
        if (merchantCopy == null) {
            if (paymentProcessor.isOfflineCapable()) {
                merchantCopy = context.getString(ReceiptStrings.offlineSummaryTitle);
            } else {
                merchantCopy =context.getString(ReceiptStrings.summaryTitle);
            }
        }
        page.addLine().addUnit(merchantCopy, 30,  IPage.EAlign.CENTER,1);
        page.addLine().addUnit(" ", 20);

        // The terminal line needs a non-empty name and a number other than 0, printed as name, " -
        // ", number.
        if((requestOptions.getTerminalName() != null) && (requestOptions.getTerminalName().length() > 0) &&
                (requestOptions.getTerminalNumber() != 0)) {
            page.addLine().addUnit(requestOptions.getTerminalName()+" - "+requestOptions.getTerminalNumber(), 20, IPage.EAlign.CENTER);
        }

        // On this summary the contactless logo is drawn before the contactless label, the reverse
        // of the payment receipt.
        if(requestOptions.getInterface() == CardInterface.CLSS_CHIP) {
            page.addLine().addUnit(ImageUtils.loadImage(LogoResources.contactlessLogo,context), IPage.EAlign.CENTER);
        }

        if((requestOptions.getInterface() == CardInterface.CLSS_CHIP)) {
            page.addLine().addUnit(context.getString(ReceiptStrings.contactlessLabel), 18, IPage.EAlign.CENTER);
        } else if (requestOptions.getInterface() == CardInterface.CHIP) {
            page.addLine().addUnit(context.getString(ReceiptStrings.chipLabel), 18, IPage.EAlign.CENTER);
        }

        if((requestOptions.getNotes() != null) && (!requestOptions.getNotes().isEmpty())) {
            page.addLine().addUnit(requestOptions.getNotes(), 18, IPage.EAlign.CENTER);
        }

        // The merchant identifier is printed unconditionally, centered.
        page.addLine().addUnit(features.getIdentifier(), 20, IPage.EAlign.CENTER);

        if( (requestOptions.getCardHolder() !=null) && (requestOptions.getCardHolderFirst().length()>0)) {
            page.addLine().addUnit(requestOptions.getCardHolderFirst()+" - "+requestOptions.getCardHolderLast(), 20,IPage.EAlign.CENTER);
        }

        if((requestOptions.getPrimaryLabel() != null) && (requestOptions.getPrimaryLabel().length() > 0)) {
            page.addLine().addUnit(requestOptions.getPrimaryLabel(), 21, IPage.EAlign.CENTER,1);
        } else if((requestOptions.getSecondaryLabel() != null) && (requestOptions.getSecondaryLabel().length() > 0) && (CardInterface.MOTO != requestOptions.getInterface())) {
            page.addLine().addUnit(requestOptions.getSecondaryLabel(), 21, IPage.EAlign.CENTER,1);
        }

        // The product line appears only for a non-empty product label, which may still be swapped
        // for the alternative label based on the AID.
        if((requestOptions.getProductLabel() != null) &&(requestOptions.getProductLabel().length() > 0)) {
            String productLabel = requestOptions.getProductLabel();
            if (ValueChecker.prefersAltLabel(aid)) {
                productLabel = requestOptions.getAltLabel();
            }
            page.addLine().addUnit(productLabel, 20, IPage.EAlign.CENTER);
        }
        TransactionTypeId transactionTypeId = requestOptions.getMethod();

        // Only charge type ids print a method name here, with no check of the primary or secondary
        // label. Refund ids print nothing.
        if (transactionTypeId == DALTATEC) {
            page.addLine().addUnit("HousePay", 21, IPage.EAlign.CENTER);
        }else if (transactionTypeId == ALIPAY) {
            page.addLine().addUnit("ALIPAY", 21, IPage.EAlign.CENTER);
        }else if (transactionTypeId == PAYCONIQ_CHARGE) {
            page.addLine().addUnit("Payconiq", 21, IPage.EAlign.CENTER);
        }
        else if (transactionTypeId == KLARNA_CHARGE) {
            page.addLine().addUnit("KLARNA", 21, IPage.EAlign.CENTER);
        }
        else if (transactionTypeId == MB_WAY_ID_CHARGE) {
            page.addLine().addUnit("MB Way ID", 21, IPage.EAlign.CENTER);
        }
        else if (transactionTypeId == MB_REFERENCE_CHARGE) {
            page.addLine().addUnit("MB Reference", 21, IPage.EAlign.CENTER);
        }
        else if (transactionTypeId == PAYPAL_CHARGE) {
            page.addLine().addUnit("Paypal", 21, IPage.EAlign.CENTER);
        }
        else if (transactionTypeId == SATISPAY_CHARGE) {
            page.addLine().addUnit("Satispay", 21, IPage.EAlign.CENTER);
        }
        else if (transactionTypeId == BANCOMAT_CHARGE) {
            page.addLine().addUnit("BANCOMAT PAY", 21, IPage.EAlign.CENTER);
        }
        else if (transactionTypeId == IRIS_CHARGE) {
            page.addLine().addUnit("IRIS", 21, IPage.EAlign.CENTER);
        }
        else if (transactionTypeId == BLIK_DIRECT_CHARGE) {
            page.addLine().addUnit("BLIK", 21, IPage.EAlign.CENTER);
        }

        RequestInfoPrinter.addRequestInfo(page,requestOptions);

        // Only sale, void or refund, bill payment and withdrawal kinds add a label after the
        // prefix. Pre-authorization, capture and the other kinds leave the bare prefix.
        String saleMethod = context.getString(ReceiptStrings.summaryPrefix);
        if((requestOptions.getTransactionKind() == TransactionKind.SALE )|| (requestOptions.getTransactionKind() == TransactionKind.MULTI_MERCHANT_SALE)) {
            saleMethod += " "+context.getString(ReceiptStrings.saleLabel);
        } else if ((requestOptions.getTransactionKind() == TransactionKind.VOID ) || (requestOptions.getTransactionKind() == TransactionKind.REFUND)) {
            if(requestOptions.getAmountCents() != 0) {
                saleMethod += " "+ context.getString(ReceiptStrings.voidLabel);
            }  else {
                if(requestOptions.isReversal()){
                    saleMethod += " "+ context.getString(ReceiptStrings.reversalLabel);
                }else{
                    saleMethod += " "+ context.getString(ReceiptStrings.refundLabel);
                }
            }
        } else if (requestOptions.getTransactionKind() == TransactionKind.EXECUTE_BILL) {
            saleMethod += " "+ context.getString(ReceiptStrings.billPaymentLabel);
        } else if ((requestOptions.getTransactionKind() == TransactionKind.CARD_WITHDRAWAL ) || (requestOptions.getTransactionKind() == TransactionKind.CARD_MANUAL_CASH_DISBURSEMENT)) {
            saleMethod += " "+ context.getString(ReceiptStrings.withdrawalLabel);
        }

        page.addLine().addUnit(saleMethod, 16, IPage.EAlign.CENTER);
        // The amount and the converted-currency line use identical guards: a non-zero amount, a
        // non-null store with a locale, and a currency.
        if((requestOptions.getAmountValue() != 0) && (settingsStore != null)  && (settingsStore.getLocale() != null) && (requestOptions.getCurrency() != null))
        {
            page.addLine().addUnit(CurrencyUtils.formatAmount(requestOptions.getAmountValue(), settingsStore.getLocale(), requestOptions.getCurrency()), 25, IPage.EAlign.CENTER, 1);
        }

        if((requestOptions.getAmountValue() != 0) && (settingsStore != null)  && (settingsStore.getLocale() != null) && (requestOptions.getCurrency() != null)) {
            String amount = CurrencyConversion.formatAmountString(requestOptions.getAmountValue(), settingsStore, requestOptions.getCurrency());
            if(amount != null) {
                page.addLine().addUnit(amount, 25, IPage.EAlign.CENTER, 1);
            }
        }

        // The RRN appears here centered in size 20. When the offline flag is null, it also appears
        // again in the RRN/AUTH section below.
        if((requestOptions.getRrn() != null) && (requestOptions.getRrn().length() > 0)) {
            page.addLine().addUnit("RRN: "+ requestOptions.getRrn(), 20, IPage.EAlign.CENTER);
        }
        String builderInformation ="";
        String tid = AppContainer.getInstance().getTerminalId();
        String terminalId = builderInformation+tid;

        // The STAN is zero-padded to six digits, with TID on the right unless it is "0" or empty.
        if (requestOptions.getStan() != 0) {
            page.addLine().addUnit("STAN: "+ String.format("%06d", requestOptions.getStan()), 16, IPage.EAlign.LEFT).addUnit(!terminalId.equalsIgnoreCase("0") && !terminalId.equals("")?"TID: "+terminalId : "", 16, IPage.EAlign.RIGHT);
        } else if(!terminalId.equalsIgnoreCase("0") && !terminalId.equals("")) {
            page.addLine().addUnit("TID: "+terminalId, 16, IPage.EAlign.LEFT);
        }

        // A non-null offline flag prints only the AID. A null flag prints the RRN/AUTH and TTC/AID
        // pairs built the same way as in the payment receipt.
        if(requestOptions.getOfflineFlag() != null) {
            if(aid != null && (!aid.equalsIgnoreCase(" "))) {
                page.addLine().addUnit("AID: " + aid, 16, IPage.EAlign.LEFT);
            }
        } else {
            String rrn;
            String authCode;
            if((requestOptions.getRrn()!= null) &&(requestOptions.getRrn().length()>0)) {
                rrn=requestOptions.getRrn();
            } else{
                rrn=" ";
            }
            if((requestOptions.getAuthCode()!= null) &&(requestOptions.getAuthCode().length()>0)) {
                authCode=requestOptions.getAuthCode();
            } else{
                authCode=" ";
            }
            if((rrn != null) && (!rrn.equalsIgnoreCase(" "))) {
                if(authCode != null && !authCode.equalsIgnoreCase(" ")) {
                    page.addLine().addUnit("RRN: "+ rrn, 16, IPage.EAlign.LEFT).addUnit("AUTH: " + authCode, 16, IPage.EAlign.RIGHT);
                } else{
                    page.addLine().addUnit("RRN: "+ rrn, 16, IPage.EAlign.LEFT);
                }
            } else if(authCode != null && (!authCode.equalsIgnoreCase(" "))){
                page.addLine().addUnit("AUTH: "+ authCode, 16, IPage.EAlign.LEFT);
            }

            // Print TTC and AID
            String ttc = "";
            if(requestOptions.getTtcPart2() != 0) {
                // TTC format: part one, separator, slash, part two, separator, slash, then the
                // parenthesized total of both parts; a zero second part omits it.
                ttc = requestOptions.getTtcPart1() +requestOptions.getTtcSeparator()+"/"+requestOptions.getTtcPart2()+requestOptions.getTtcSeparator()+ "/" +(requestOptions.getTtcPart1()+ requestOptions.getTtcPart2());
            } else{
                ttc=" ";
            }
            if((ttc != null) && (!ttc.equalsIgnoreCase(" "))) {
                if(aid != null && (!aid.equalsIgnoreCase(" "))) {
                    page.addLine().addUnit("TTC: "+ ttc, 16, IPage.EAlign.LEFT).addUnit("AID: " + aid, 16, IPage.EAlign.RIGHT);
                } else{
                    page.addLine().addUnit("TTC: "+ ttc, 16, IPage.EAlign.LEFT);
                }
            } else if(aid != null && (!aid.equalsIgnoreCase(" "))) {
                page.addLine().addUnit("AID: "+ aid, 16, IPage.EAlign.LEFT);
            }
        }
        if(ReceiptCheck.isArcEligible(requestOptions.getAid()) && (requestOptions.getArcCode() != null)) {
            // The ARC line needs an ARC-eligible AID and a non-null code.
            page.addLine().addUnit("ARC: "+ requestOptions.getArcCode(), 16, IPage.EAlign.LEFT);
        }

        /**
         * Optional BaxId after ARC code
         */
        if(ReceiptCheck.isArcEligible(requestOptions.getAid()) && (settingsStore != null) && (settingsStore.getBaxId() != null) && !TextChecks.isBlank(settingsStore.getBaxId())) {
            // The BaxId also requires a non-null settings store here, because this method checks
            // settingsStore for null elsewhere too.
            page.addLine().addUnit("BaxId: "+ settingsStore.getBaxId(), 16, IPage.EAlign.LEFT);
        }

        // The same fixed literal text as in the order item summary is printed centered.
        String terminalID = "v"+"5.39.10"+"("+26962+")";
        page.addLine().addUnit(terminalID, 20, IPage.EAlign.CENTER);
        page.addLine().addUnit(" ", 20, IPage.EAlign.CENTER);

        page.addLine().addUnit(" ", 20, IPage.EAlign.CENTER);
        page.addLine().addUnit("\n\n", 20);

        // The footer is added last; the page is then rendered at 384 pixels wide and returned.
        ReceiptFooter.addFooter(page);

        return glPage.pageToBitmap(page,384);
    }

}
