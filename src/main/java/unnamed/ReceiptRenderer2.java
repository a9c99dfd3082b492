/*
 * Renders transaction receipts and shorter card slips as 384-pixel-wide bitmaps using the
 * PaxGLPage page builder. Each of the four build methods follows the same path: it takes the
 * PaxGLPage instance for the context, creates a page and appends lines from top to bottom. The
 * lines are an optional header, two title lines, the transaction kind, a merchant block, terminal
 * and card data, the amount, then a ticket or a notice and a footer. It then calls
 * DeviceUtils.finishPage and converts the page with pageToBitmap. Two methods read a
 * Transaction2.OrderItem and two read RequestOptions. The receipt builders add a logo and a ticket
 * number or barcode, while the slip builders end with a notice line.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.pax.gl.page.IPage;
import com.pax.gl.page.PaxGLPage;

import java.util.Locale;

/**
 * Generador de recibos de transacciones.
 * Renderiza recibos en formato bitmap usando la librería PaxGLPage para impresión
 * de 384px de ancho. Soporta recibos completos (con código de barras opcional) y
 * comprobantes reducidos.
 */
public class ReceiptRenderer2 {
    /**
     * Shared static logo. Both receipt builders clear and reload it at the start of every call, so
     * it holds whatever the most recent receipt call loaded. When loading yields null, no logo
     * line is printed. The slip builders never read it.
     */
    public static Bitmap logoBitmap;
    /**
     * Shared static page engine, reassigned from PaxGLPage.getInstance(context) at the start of
     * every build call. The same call later uses it for pageToBitmap, so the page and its
     * conversion always come from the same instance.
     */
    public static PaxGLPage printer;

    /**
     * Agrega una línea en blanco y la línea de encabezado al recibo.
     *
     * @param helper Página de impresión
     */
    public static void addHeaderLines(final IPage helper) {
        // A size-15 blank spacer goes before the promo header so the header is not printed flush
        // against whatever precedes it. The header text is read from the context held by
        // AppContainer, not from a passed context, so AppContainer must already hold one when any
        // builder runs with hasHeader set.
        helper.addLine().addUnit(" ", 15);
        helper.addLine().addUnit(AppContainer.getInstance().getContext().getString(ReceiptStrings.promoHeader), 20, IPage.EAlign.CENTER);
    }

    /**
     * Construye el bitmap del recibo completo a partir de un OrderItem.
     * Incluye logo, encabezado, tipo de transacción, datos del comercio,
     * campos AIIC 09520, monto, número de ticket (con código de barras si está activado)
     * y pie de página.
     *
     * @param item Item de la orden con datos de la transacción
     * @param initialItem Item inicial de la orden (para detectar cancel de preauth)
     * @param copy true fuerza el logo y la línea de ejercicio y agrega espacios
     * @param settingsStore Configuración de la terminal
     * @param context Contexto Android
     * @return Bitmap del recibo completo listo para impresión (384px)
     */
    public static Bitmap buildSaleReceipt(final Transaction2.OrderItem item, final Transaction2.OrderItem initialItem, final boolean copy, final SettingsStore settingsStore, final Context context) {
        // Cleared before loading, so that if ImageUtils.loadBitmap throws, the field does not keep
        // the logo from an earlier call.
        logoBitmap = null;
        logoBitmap = ImageUtils.loadBitmap(LogoResources.receiptLogo, context);
        printer = PaxGLPage.getInstance(context);
        IPage helper = printer.createPage();
        helper.createUnit();

        // The logo is printed only when it loaded and either this is a copy or the logo preference
        // is on. A copy therefore shows the logo even with the preference off.
        if (logoBitmap != null) {
            if (copy || SettingsPreferences.getInstance().logoEnabled().getValue()) {
                helper.addLine().addUnit(logoBitmap, IPage.EAlign.CENTER);
            }
        }

        if (item.hasHeader()) {
            addHeaderLines(helper);
        }

        helper.addLine().addUnit(context.getString(ReceiptStrings.titleLine1), 20, IPage.EAlign.CENTER);
        helper.addLine().addUnit(" ", 15);
        helper.addLine().addUnit(context.getString(ReceiptStrings.titleLine2), 20, IPage.EAlign.CENTER);
        helper.addLine().addUnit(" ", 15);

        // The title is chosen by the first matching branch. Sale kinds are tested first, then kind
        // 1 (preauth title), then a refund whose initial item has kind 1 (cancel-preauth title),
        // then kind 0 (capture title), then any other refund. The cancel-preauth test must stay
        // before the generic refund branch, or those refunds would get the refund title. A kind
        // that matches nothing leaves an empty string, which prints as a blank title line.
        int getKind = item.getKind();
        String kind = "";

        if (ImageUtils.isSaleKind(getKind)) {
            kind = AppContainer.getInstance().getContext().getString(ReceiptStrings.saleTitle);
        } else if (getKind == 1) {
            kind = AppContainer.getInstance().getContext().getString(ReceiptStrings.preauthTitle);
        } else if (ImageUtils.isRefundKind(getKind) && initialItem != null && initialItem.getKind() == 1) { // is cancel of preauth
            kind = AppContainer.getInstance().getContext().getString(ReceiptStrings.cancelPreauthTitle);
        } else if (getKind == 0) {
            kind = AppContainer.getInstance().getContext().getString(ReceiptStrings.captureTitle);
        } else if (ImageUtils.isRefundKind(getKind)) {
            kind = AppContainer.getInstance().getContext().getString(ReceiptStrings.refundTitle);

            // Within the generic refund branch, a transaction code that CardParamsRegistry reports
            // as a void code replaces the refund title with the void title.
            if (CardParamsRegistry.isVoidCode(item.getTransactionCode())) {
                kind = AppContainer.getInstance().getContext().getString(ReceiptStrings.voidTitle);
            }
        }

        helper.addLine().addUnit(kind, 30, IPage.EAlign.CENTER);
        helper.addLine().addUnit(" ", 15);

        if (SettingsPreferences.getInstance().merchantInfoEnabled().getValue()) {

            // Source 0 prints the merchant name, 1 the display name and 2 an account name. Source
            // 2 is downgraded to 0 when the config has no merchant account or the store is a
            // reseller. For example, source 2 on a reseller terminal prints the merchant name. The
            // downgraded value is also used later to choose the address.
            int merchantInfoSource = SettingsPreferences.getInstance().merchantInfoSource().getValue();
            if (merchantInfoSource == 2 && (AppContainer.getInstance().getConfig().getMerchantAccount() == null || settingsStore.isReseller())) {
                merchantInfoSource = 0;
            }

            String merchantMessage;

            switch (merchantInfoSource) {
                case 0:
                    merchantMessage = AppContainer.getInstance().getMerchantInfo().getMerchantName();
                    break;

                case 1:
                    merchantMessage = AppContainer.getInstance().getMerchantInfo().getDisplayName();
                    break;

                case 2:
                    // For source 2, the first account's name is used when both the account and its
                    // name exist. Otherwise the name falls back to the MerchantInfo account name.
                    if (settingsStore.getFirstAccount() != null && settingsStore.getFirstAccount().getName() != null) {
                        merchantMessage = settingsStore.getFirstAccount().getName();
                    } else {
                        merchantMessage = AppContainer.getInstance().getMerchantInfo().getAccountName();
                    }
                    break;

                // Any source value other than 0, 1 or 2 prints an empty merchant line.
                default: merchantMessage = "";

            };

            // On copies, a size-15 spacer goes above the merchant name and a size-5 spacer below
            // it. Originals omit both.
            if (copy) {
                helper.addLine().addUnit(" ", 15);
            }

            // A null message from any case falls back to the MerchantInfo display name. The text
            // is wrapped with width 32 and a "\n" separator before being added as one centred
            // unit.
            helper.addLine().addUnit(TextWrapUtils.wrap(merchantMessage == null ? AppContainer.getInstance().getMerchantInfo().getDisplayName() : merchantMessage, 32, "\n", true), 20, IPage.EAlign.CENTER);

            if (copy) {
                helper.addLine().addUnit(" ", 5, IPage.EAlign.CENTER);
            }

            if (SettingsPreferences.getInstance().merchantAddressEnabled().getValue()) {
                // The terminal-params address is used only when the effective source is still 2
                // and the address and its text are both non-null. Otherwise the MerchantInfo
                // address is wrapped and printed. A source downgraded from 2 to 0 therefore also
                // uses the MerchantInfo address.
                if (merchantInfoSource == 2 && settingsStore.getTerminalParams().getAddress() != null && settingsStore.getTerminalParams().getAddress().getText() != null) {
                    helper.addLine().addUnit(TextWrapUtils.wrap(settingsStore.getTerminalParams().getAddress().getText(), 32, "\n", true), 20, IPage.EAlign.CENTER);
                } else  {
                    helper.addLine().addUnit(TextWrapUtils.wrap(AppContainer.getInstance().getMerchantInfo().getAddress(), 32, "\n", true), 20, IPage.EAlign.CENTER);
                }
            }

            helper.addLine().addUnit(" ", 15);

            // The exercise line needs a copy or the exercise preference, and also a non-null,
            // non-empty exercise value. The copy flag alone does not print an empty exercise.
            if ((copy || SettingsPreferences.getInstance().exerciseEnabled().getValue())
                && (AppContainer.getInstance().getMerchantInfo().getExercise() != null && !AppContainer.getInstance().getMerchantInfo().getExercise().equalsIgnoreCase(""))) {
                helper.addLine().addUnit("Exerc: "+AppContainer.getInstance().getMerchantInfo().getExercise(), 16, IPage.EAlign.LEFT);
            }
        }

        // This fixed left/right label pair is printed on every receipt and slip, whatever the
        // settings.
        helper.addLine().addUnit("AIIC", 16, IPage.EAlign.LEFT).addUnit("09520",16, IPage.EAlign.RIGHT);

        // The date line appears only when the item has a non-empty date-time string. It is
        // reformatted by ImageUtils.formatDateTime at size 16.
        if (item.getDateTime() != null && !(item.getDateTime().isEmpty())) {
            helper.addLine().addUnit(ImageUtils.formatDateTime(item.getDateTime()), 16, IPage.EAlign.CENTER);
        }

        // The STAN is printed as the item returns it, without padding. The RequestOptions builders
        // instead pad it to six digits and skip the line when it is zero.
        helper.addLine().addUnit("TML "+settingsStore.getSourceTerminalId(), 16, IPage.EAlign.LEFT).addUnit("STAN "+item.getStan(), 16, IPage.EAlign.RIGHT);

        // Entry mode 7 prints "BC CTLS ICC". Every other entry mode prints "BC ICC".
        if (item.getEntryMode() == 7) {
            helper.addLine().addUnit("Online form", 16, IPage.EAlign.LEFT).addUnit("BC CTLS ICC",16, IPage.EAlign.RIGHT);
        } else {
            helper.addLine().addUnit("Online form", 16, IPage.EAlign.LEFT).addUnit("BC ICC",16, IPage.EAlign.RIGHT);
        }


        helper.addLine().addUnit(" ", 15);

        // The amount line is kept in a local so the value can be appended to the same line after
        // the label. When the amount is 0.0 or the currency is null, the label is printed alone.
        IPage.ILine linea2 = helper.addLine();
        linea2.addUnit(AppContainer.getInstance().getContext().getString(ReceiptStrings.amountLabel), 20, IPage.EAlign.LEFT);

        if (item.getAmount() != 0.0) {

            if (item.getCurrency() != null) {

                linea2.addUnit(CurrencyNames.formatAmount(item.getAmount(), settingsStore.getLocale(), item.getCurrency()), 20, IPage.EAlign.RIGHT, 1);

            }
        }

        // The cashback breakdown line appears only for a nonzero cashback. Its first figure is
        // amount minus cashback: with amount 150.0 and cashback 50.0 it shows 100.0 and 50.0, each
        // formatted by CurrencyNames.formatNumber. When the amount is 0.0, the first figure stays
        // 0.0.
        if (item.getCashback() != 0.0) {
            String totalDue = "";
            String cashBack = "";
            double totalDueInt = 0.0;

            if (item.getAmount() != 0.0) {
                totalDueInt = item.getAmount() - item.getCashback();
            }

            // The locale comes from a new SettingsStore built on the context, not from the
            // settingsStore argument used for the main amount.
            Locale locale = new SettingsStore(context).getLocale();
            totalDue = CurrencyNames.formatNumber(totalDueInt, locale);

            cashBack = CurrencyNames.formatNumber(item.getCashback(), locale);

            helper.addLine().addUnit("("+totalDue+" + "+
                cashBack+" " +
                AppContainer.getInstance().getContext().getString(ReceiptStrings.cashbackLabel)+")", 20, IPage.EAlign.CENTER);
        }

        // The installments line appears only for more than one installment, so a count of 0 or 1
        // prints nothing.
        if (item.getInstallments() > 1)
            helper.addLine().addUnit(AppContainer.getInstance().getContext().getString(ReceiptStrings.installmentsLabel)+": "+item.getInstallments(), 20, IPage.EAlign.CENTER);

        String ticketNumber = "";
        helper.addLine().addUnit(" ", 20);
        // Only a positive ticket number gets a ticket section. With the barcode preference on, the
        // number is encoded at width 350 before any line is added. If encoding throws
        // WriterException, the stack trace is printed and the label, barcode and number are all
        // left out. With the preference off, a single "label: number" line is printed on the left.
        if (item.getTicketNumber() > 0) {
            ticketNumber = item.getTicketNumber()+"";
            if (SettingsPreferences.getInstance().barcodeEnabled().getValue()) {
                try {
                    Bitmap overlay  = BarcodeEncoder.encode(ticketNumber+"",350);
                    helper.addLine().addUnit(AppContainer.getInstance().getContext().getString(ReceiptStrings.ticketLabel), 16, IPage.EAlign.CENTER);
                    helper.addLine().addUnit(overlay, IPage.EAlign.CENTER );
                    helper.addLine().addUnit(ticketNumber + "", 16, IPage.EAlign.CENTER );
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            } else {
                helper.addLine().addUnit(AppContainer.getInstance().getContext().getString(ReceiptStrings.ticketLabel)+": "+ticketNumber + "", 16, IPage.EAlign.LEFT );
            }
        }

        helper.addLine().addUnit(" ", 20);
        helper.addLine().addUnit(context.getString(ReceiptStrings.footerLine1), 20, IPage.EAlign.CENTER);
        helper.addLine().addUnit(" ", 15);
        helper.addLine().addUnit(context.getString(ReceiptStrings.footerLine2), 20, IPage.EAlign.CENTER);

        // The page is passed to DeviceUtils.finishPage after the last content line and before the
        // bitmap conversion.
        DeviceUtils.finishPage(helper);

        // The page is converted at width 384, the width that the barcode width of 350 and the
        // 32-column wraps fit inside.
        return printer.pageToBitmap(helper, 384);
    }

    /**
     * Construye el bitmap del recibo completo de transacción.
     * Similar a buildSaleReceipt pero usa los campos de RequestOptions en lugar de
     * los datos del OrderItem.
     *
     * @param item Opciones de la transacción
     * @param copy true fuerza el logo y la línea de ejercicio y agrega espacios
     * @param context Contexto Android
     * @param settingsStore Configuración de la terminal
     * @return Bitmap del recibo completo listo para impresión (384px)
     */
    public static Bitmap buildTransactionReceipt(final RequestOptions item, boolean copy, Context context, final SettingsStore settingsStore) {
        logoBitmap = null;
        logoBitmap = ImageUtils.loadBitmap(LogoResources.receiptLogo, context);

        printer = PaxGLPage.getInstance(context);

        IPage helper = printer.createPage();
        helper.createUnit();

        if (logoBitmap != null) {
            if (copy || SettingsPreferences.getInstance().logoEnabled().getValue()) {
                helper.addLine().addUnit(logoBitmap, IPage.EAlign.CENTER);
            }
        }

        // Boolean.TRUE.equals treats a null hasHeader the same as false, so no header is printed
        // for null.
        if (Boolean.TRUE.equals(item.hasHeader())) {
            addHeaderLines(helper);
        }

        helper.addLine().addUnit(context.getString(ReceiptStrings.titleLine1), 20, IPage.EAlign.CENTER);
        helper.addLine().addUnit(" ", 15);
        helper.addLine().addUnit(context.getString(ReceiptStrings.titleLine2), 20, IPage.EAlign.CENTER);

        // A dynamic transaction gets an extra centred label line right after the two title lines.
        if (item.isDynamic()) {
            helper.addLine().addUnit(context.getString(ReceiptStrings.dynamicLabel), 20, IPage.EAlign.CENTER);
        }

        helper.addLine().addUnit(" ", 15);

        String kind = "";

        // The title is chosen by enum comparison, with two kinds each for the sale and
        // cash-withdrawal titles. VOID and REFUND share one rule: nonzero cents give the void
        // title, and zero cents give the offline title when offline, otherwise the refund title.
        // For example, a REFUND of 500 cents prints the void title. Kinds not listed leave an
        // empty title line.
        if (item.getKind() == PaymentProcessor.TransactionKind.SALE || item.getKind() == PaymentProcessor.TransactionKind.MULTI_MERCHANT_SALE) {
            kind = context.getString(ReceiptStrings.saleTitle);
        }
        else if (item.getKind() == PaymentProcessor.TransactionKind.PREAUTH) {
            kind = context.getString(ReceiptStrings.preauthTitle);
        }
        else if (item.getKind() == PaymentProcessor.TransactionKind.CANCEL_PREAUTH) {
            kind = context.getString(ReceiptStrings.cancelPreauthTitle);
        }
        else if (item.getKind() == PaymentProcessor.TransactionKind.CAPTURE) {
            kind = context.getString(ReceiptStrings.captureTitle);
        }
        else if (item.getKind() == PaymentProcessor.TransactionKind.VOID) {
            if (item.getAmountCents() != 0) {
                kind = context.getString(ReceiptStrings.voidTitle);
            } else {
                if (item.isOffline()) {
                    kind = context.getString(ReceiptStrings.offlineTitle);
                } else {
                    kind = context.getString(ReceiptStrings.refundTitle);
                }
            }
        }
        else if (item.getKind() == PaymentProcessor.TransactionKind.REFUND) {
            if (item.getAmountCents() != 0) {
                kind = context.getString(ReceiptStrings.voidTitle);
            } else {
                if (item.isOffline()) {
                    kind = context.getString(ReceiptStrings.offlineTitle);
                } else {
                    kind = context.getString(ReceiptStrings.refundTitle);
                }
            }
        }
        else if (item.getKind() == PaymentProcessor.TransactionKind.EXECUTE_BILL) {
            kind = context.getString(ReceiptStrings.billPaymentTitle);
        }
        else if (item.getKind() == PaymentProcessor.TransactionKind.CARD_WITHDRAWAL || item.getKind() == PaymentProcessor.TransactionKind.CARD_MANUAL_CASH_DISBURSEMENT) {
            kind = context.getString(ReceiptStrings.cashWithdrawalTitle);
        }
        else if (item.getKind() == PaymentProcessor.TransactionKind.SEND_MONEY_FAST_REFUND) {
            kind = context.getString(ReceiptStrings.fastRefundTitle);
        }
        else if (item.getKind() == PaymentProcessor.TransactionKind.SEND_MONEY_REBATE) {
            kind = context.getString(ReceiptStrings.rebateTitle);
        }

        helper.addLine().addUnit(kind, 30, IPage.EAlign.CENTER);
        helper.addLine().addUnit(" ", 15);

        // The merchant block follows the same rules as in buildSaleReceipt. These are the
        // downgrade of source 2, the null fallback to the display name, the 32-column wrap, the
        // copy spacers, the address choice and the exercise condition.
        if (SettingsPreferences.getInstance().merchantInfoEnabled().getValue()) {
            int merchantInfoSource = SettingsPreferences.getInstance().merchantInfoSource().getValue();
            if (merchantInfoSource == 2 && (AppContainer.getInstance().getConfig().getMerchantAccount() == null || settingsStore.isReseller())) {
                merchantInfoSource = 0;
            }

            String merchantMessage = "";

            switch (merchantInfoSource) {
                case 0:
                    merchantMessage = AppContainer.getInstance().getMerchantInfo().getMerchantName();
                    break;
                case 1:
                    merchantMessage = AppContainer.getInstance().getMerchantInfo().getDisplayName();
                    break;
                case 2:
                    if (settingsStore.getFirstAccount() != null && settingsStore.getFirstAccount().getName() != null) {
                        merchantMessage = settingsStore.getFirstAccount().getName();
                    } else {
                        merchantMessage = AppContainer.getInstance().getMerchantInfo().getAccountName();
                    }
                    break;
                default:
                    merchantMessage = "";
            };

            if (copy) {
                helper.addLine().addUnit(" ", 15);
            }

            helper.addLine().addUnit(TextWrapUtils.wrap(merchantMessage == null ? AppContainer.getInstance().getMerchantInfo().getDisplayName() : merchantMessage, 32, "\n", true), 20, IPage.EAlign.CENTER);

            if (copy) {
                helper.addLine().addUnit(" ", 5, IPage.EAlign.CENTER);
            }

            if (SettingsPreferences.getInstance().merchantAddressEnabled().getValue()) {
                if (merchantInfoSource == 2 && settingsStore.getTerminalParams().getAddress() != null && settingsStore.getTerminalParams().getAddress().getText() != null) {
                    helper.addLine().addUnit(TextWrapUtils.wrap(settingsStore.getTerminalParams().getAddress().getText(), 32, "\n", true), 20, IPage.EAlign.CENTER);
                } else  {
                    helper.addLine().addUnit(TextWrapUtils.wrap(AppContainer.getInstance().getMerchantInfo().getAddress(), 32, "\n", true), 20, IPage.EAlign.CENTER);
                }
            }

            helper.addLine().addUnit(" ", 15);

            if ((copy || SettingsPreferences.getInstance().exerciseEnabled().getValue())
                && (AppContainer.getInstance().getMerchantInfo().getExercise() != null && !AppContainer.getInstance().getMerchantInfo().getExercise().equalsIgnoreCase(""))) {
                helper.addLine().addUnit("Exerc: "+AppContainer.getInstance().getMerchantInfo().getExercise(), 16, IPage.EAlign.LEFT);
            }
        }

        helper.addLine().addUnit("AIIC", 16, IPage.EAlign.LEFT).addUnit("09520",16, IPage.EAlign.RIGHT);

        // Date and time are printed only when the timestamp is non-null and the date text is
        // non-empty. Both come pre-formatted from the item rather than from ImageUtils.
        if (item.getTimestamp() != null && item.getDateText().length() > 0) {
            helper.addLine().addUnit("Date " + item.getDateText() + " Time " + item.getTimeText(), 16, IPage.EAlign.CENTER);
        }

        // A zero STAN drops the whole line, including the terminal id. Otherwise the STAN is
        // zero-padded to six digits, so 42 prints as "000042".
        if (item.getStan() != 0) {
            helper.addLine().addUnit("TML "+settingsStore.getSourceTerminalId(), 16, IPage.EAlign.LEFT).addUnit("STAN "+ String.format("%06d", item.getStan()), 16, IPage.EAlign.RIGHT);
        }

        // CLSS_CHIP prints "BC CTLS ICC", or just "BC CTLS " when the transaction is dynamic. CHIP
        // prints "BC ICC". Any other interface prints no line.
        if (item.getCardInterface() == RequestOptions.CardInterface.CLSS_CHIP) {
            String bcInfo = item.isDynamic() ? "" : "ICC";
            helper.addLine().addUnit("Online form", 16, IPage.EAlign.LEFT).addUnit("BC CTLS "+bcInfo,16, IPage.EAlign.RIGHT);
        } else if (item.getCardInterface() == RequestOptions.CardInterface.CHIP) {
            helper.addLine().addUnit("Online form", 16, IPage.EAlign.LEFT).addUnit("BC ICC",16, IPage.EAlign.RIGHT);
        }

        // A null or empty auth code is turned into a single space, and that space then suppresses
        // the "AUT.:" line. An auth code that is exactly one space is suppressed the same way.
        String AUT = (item.getAuthCode() != null && item.getAuthCode().length() > 0) ? item.getAuthCode() : " ";
        if (AUT != null && AUT.equalsIgnoreCase(" ")) {
        } else {
            helper.addLine().addUnit("AUT.: "+ AUT, 16, IPage.EAlign.LEFT);
        }

        helper.addLine().addUnit(" ", 15);

        IPage.ILine linea2 = helper.addLine();
        linea2.addUnit(AppContainer.getInstance().getContext().getString(ReceiptStrings.amountLabel), 20, IPage.EAlign.LEFT);

        // In alternate mode with positive cents, the total is printed when nonzero, otherwise
        // cents divided by 100 (12345 gives 123.45). Outside that case, an amount exactly equal to
        // the total prints only when nonzero. Otherwise the total prints at size 21, followed by a
        // breakdown line from the item's pre-formatted amount and cashback texts when cashback is
        // nonzero.
        if (AppContainer.getInstance().getConfig().isAlternateMode() && item.getAmountCents() > 0) {
            if (item.getTotalAmount() != 0.0) {
                linea2.addUnit(CurrencyNames.formatAmount(item.getTotalAmount(), settingsStore.getLocale(), item.getCurrency()), 25, IPage.EAlign.RIGHT, 1);
            } else linea2.addUnit(CurrencyNames.formatAmount((double) item.getAmountCents() / 100, settingsStore.getLocale(), item.getCurrency()), 25, IPage.EAlign.RIGHT, 1);
        } else if (item.getAmount() == item.getTotalAmount()) {
            if (item.getAmount() != 0.0) {
                linea2.addUnit(CurrencyNames.formatAmount(item.getTotalAmount(), settingsStore.getLocale(), item.getCurrency()), 25, IPage.EAlign.RIGHT, 1);
            }
        }
        else {
            linea2.addUnit(CurrencyNames.formatAmount(item.getTotalAmount(), settingsStore.getLocale(), item.getCurrency()), 21, IPage.EAlign.RIGHT, 1);
            if (item.getCashback() != 0.0) {
                helper.addLine().addUnit("("+ item.getAmountText()+" + "+
                        item.getCashbackText()+" " +
                        AppContainer.getInstance().getContext().getString(ReceiptStrings.cashbackLabel)+")", 20, IPage.EAlign.RIGHT);
            }
        }

        helper.addLine().addUnit(" ", 20);

        String ticketNumber = "";
        // The ticket value is chosen in this order: a non-empty barcode string, then the sale id,
        // then the order id. For example, sale id 0, order id 1234 and no barcode give "1234",
        // while barcode "ABC" would replace it. With all three absent the value is "0", and the
        // ticket section is skipped.
        String provisionalBarcode = null;
        if ((item.getBarcode() != null) && (item.getBarcode().length() > 0)) {
            provisionalBarcode = item.getBarcode();
        }

        long sID = 0;
        if (item.getSaleId() != 0) {
            sID = item.getSaleId();
        } else {
            if (item.getOrderId() != 0) {
                sID = item.getOrderId();
            }
        }

        ticketNumber = sID+"";
        if (provisionalBarcode != null) {
            ticketNumber = provisionalBarcode;
        }

        if (!ticketNumber.equals("0")) {
            if (SettingsPreferences.getInstance().barcodeEnabled().getValue()) {
                try {
                    // The barcode section works as in buildSaleReceipt. Encoding happens before
                    // any line is added, so a WriterException leaves out the label, the image and
                    // the number together.
                    Bitmap overlay  = BarcodeEncoder.encode(ticketNumber+"",350);
                    helper.addLine().addUnit(AppContainer.getInstance().getContext().getString(ReceiptStrings.ticketLabel), 16, IPage.EAlign.CENTER);
                    helper.addLine().addUnit(overlay, IPage.EAlign.CENTER );
                    helper.addLine().addUnit(ticketNumber + "", 16, IPage.EAlign.CENTER );
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            } else {
                helper.addLine().addUnit(AppContainer.getInstance().getContext().getString(ReceiptStrings.ticketLabel)+": "+ticketNumber + "", 16, IPage.EAlign.LEFT );
            }
        }

        helper.addLine().addUnit(" ", 20);
        helper.addLine().addUnit(context.getString(ReceiptStrings.footerLine1), 20, IPage.EAlign.CENTER);
        helper.addLine().addUnit(" ", 15);
        helper.addLine().addUnit(context.getString(ReceiptStrings.footerLine2), 20, IPage.EAlign.CENTER);

        // Finishing and conversion follow the same order and 384-pixel width as the other
        // builders.
        DeviceUtils.finishPage(helper);

        return printer.pageToBitmap(helper, 384);
    }

    /**
     * Construye el bitmap del comprobante reducido a partir de un OrderItem.
     * No incluye logo ni número de ticket; termina con una línea de aviso y un pie.
     *
     * @param item Item de la orden con datos de la transacción
     * @param initialItem Item inicial de la orden (para detectar cancel de preauth)
     * @param copy true fuerza la línea de ejercicio y agrega espacios
     * @param context Contexto Android
     * @param settingsStore Configuración de la terminal
     * @return Bitmap del comprobante listo para impresión (384px)
     */
    public static Bitmap buildCardSlip(final Transaction2.OrderItem item, final Transaction2.OrderItem initialItem, final boolean copy, Context context, final SettingsStore settingsStore) {
        // Unlike the receipt builders, this slip prints no logo and no ticket number. It also adds
        // no spacer between the titles and the kind, and it ends with a notice line instead of the
        // two footer lines.
        printer = PaxGLPage.getInstance(context);
        IPage helper = printer.createPage();

        if (item.hasHeader()) {
            addHeaderLines(helper);
        }

        helper.addLine().addUnit(context.getString(ReceiptStrings.titleLine1), 20, IPage.EAlign.CENTER);
        helper.addLine().addUnit(" ", 15);
        helper.addLine().addUnit(context.getString(ReceiptStrings.titleLine2), 20, IPage.EAlign.CENTER);

        // The title selection matches buildSaleReceipt branch for branch. The cancel-preauth test
        // comes before the generic refund branch, and a void transaction code turns a refund title
        // into the void title.
        int getKind = item.getKind();
        String kind = "";

        if (ImageUtils.isSaleKind(getKind)) {
            kind = AppContainer.getInstance().getContext().getString(ReceiptStrings.saleTitle);
        }
        else if (getKind == 1) {
            kind = AppContainer.getInstance().getContext().getString(ReceiptStrings.preauthTitle);
        }
        else if (ImageUtils.isRefundKind(getKind) && initialItem != null && initialItem.getKind() == 1) { // is cancel of preauth
            kind = AppContainer.getInstance().getContext().getString(ReceiptStrings.cancelPreauthTitle);
        }
        else if (getKind == 0) {
            kind = AppContainer.getInstance().getContext().getString(ReceiptStrings.captureTitle);
        }
        else if (ImageUtils.isRefundKind(getKind)) {
            kind = AppContainer.getInstance().getContext().getString(ReceiptStrings.refundTitle);

            if (CardParamsRegistry.isVoidCode(item.getTransactionCode())) {
                kind = AppContainer.getInstance().getContext().getString(ReceiptStrings.voidTitle);
            }
        }

        helper.addLine().addUnit(kind, 30, IPage.EAlign.CENTER);
        helper.addLine().addUnit(" ", 15);

        // The merchant block follows the same source, fallback, wrap, address and exercise rules
        // as the receipt builders.
        if (SettingsPreferences.getInstance().merchantInfoEnabled().getValue()) {
            int merchantInfoSource = SettingsPreferences.getInstance().merchantInfoSource().getValue();
            if (merchantInfoSource == 2 && (AppContainer.getInstance().getConfig().getMerchantAccount() == null || settingsStore.isReseller())) {
                merchantInfoSource = 0;
            }

            String merchantMessage = "";

            switch (merchantInfoSource) {
                case 0:
                    merchantMessage = AppContainer.getInstance().getMerchantInfo().getMerchantName();
                    break;
                case 1:
                    merchantMessage = AppContainer.getInstance().getMerchantInfo().getDisplayName();
                    break;
                case 2:
                    if (settingsStore.getFirstAccount() != null && settingsStore.getFirstAccount().getName() != null) {
                        merchantMessage = settingsStore.getFirstAccount().getName();
                    } else {
                        merchantMessage = AppContainer.getInstance().getMerchantInfo().getAccountName();
                    }
                    break;
                default:
                    merchantMessage = "";
            };

            if (copy) {
                helper.addLine().addUnit(" ", 15);
            }

            helper.addLine().addUnit(TextWrapUtils.wrap(merchantMessage == null ? AppContainer.getInstance().getMerchantInfo().getDisplayName() : merchantMessage, 32, "\n", true), 20, IPage.EAlign.CENTER);

            if (copy) {
                helper.addLine().addUnit(" ", 5, IPage.EAlign.CENTER);
            }

            if (SettingsPreferences.getInstance().merchantAddressEnabled().getValue()) {
                if (merchantInfoSource == 2 && settingsStore.getTerminalParams().getAddress() != null && settingsStore.getTerminalParams().getAddress().getText() != null) {
                    helper.addLine().addUnit(TextWrapUtils.wrap(settingsStore.getTerminalParams().getAddress().getText(), 32, "\n", true), 20, IPage.EAlign.CENTER);
                } else  {
                    helper.addLine().addUnit(TextWrapUtils.wrap(AppContainer.getInstance().getMerchantInfo().getAddress(), 32, "\n", true), 20, IPage.EAlign.CENTER);
                }
            }

            helper.addLine().addUnit(" ", 15);

            if ((copy || SettingsPreferences.getInstance().exerciseEnabled().getValue())
                    && (AppContainer.getInstance().getMerchantInfo().getExercise() != null && !AppContainer.getInstance().getMerchantInfo().getExercise().equalsIgnoreCase(""))) {
                helper.addLine().addUnit("Exerc: "+AppContainer.getInstance().getMerchantInfo().getExercise(), 16, IPage.EAlign.LEFT);
            }
        }

        helper.addLine().addUnit("AIIC", 16, IPage.EAlign.LEFT).addUnit("09520",16, IPage.EAlign.RIGHT);

        if (item.getDateTime() != null && !(item.getDateTime().isEmpty())) {
            // The date here is printed at size 20, while the receipt uses size 16.
            helper.addLine().addUnit(ImageUtils.formatDateTime(item.getDateTime()), 20, IPage.EAlign.CENTER);
        }

        helper.addLine().addUnit("TML "+settingsStore.getSourceTerminalId(), 16, IPage.EAlign.LEFT).addUnit("STAN "+item.getStan() , 16, IPage.EAlign.RIGHT);

        if (item.getEntryMode() == 7) {
            helper.addLine().addUnit("Online form", 16, IPage.EAlign.LEFT).addUnit("BC CTLS ICC",16, IPage.EAlign.RIGHT);
        } else {
            helper.addLine().addUnit("Online form", 16, IPage.EAlign.LEFT).addUnit("BC ICC",16, IPage.EAlign.RIGHT);
        }

        helper.addLine().addUnit(" ", 15);

        IPage.ILine linea2 = helper.addLine();
        linea2.addUnit(AppContainer.getInstance().getContext().getString(ReceiptStrings.amountLabel), 20, IPage.EAlign.LEFT);

        // The amount is appended only when it is nonzero and both the store locale and the item
        // currency are non-null. Otherwise the label stands alone.
        if (item.getAmount() != 0.0 && settingsStore.getLocale() != null) {
            if (item.getCurrency() != null) {
                linea2.addUnit(CurrencyNames.formatAmount(item.getAmount(), settingsStore.getLocale(), item.getCurrency()), 20, IPage.EAlign.RIGHT, 1);
            }
        }

        helper.addLine().addUnit(" ", 20);
        String signatureType = "";

        // The void notice is used only when the transaction code is a void code and the kind is a
        // refund kind. Every other case, including a void code on a non-refund kind, gets the
        // regular notice.
        if (CardParamsRegistry.isVoidCode(item.getTransactionCode()) && ImageUtils.isRefundKind(item.getKind())) {
            signatureType = AppContainer.getInstance().getContext().getString(ReceiptStrings.voidSlipNotice);
        } else {
            signatureType = AppContainer.getInstance().getContext().getString(ReceiptStrings.slipNotice);
        }

        // The notice is printed large at size 30 and centred, with the same trailing argument 1
        // that the amount units pass.
        helper.addLine().addUnit(signatureType, 30, IPage.EAlign.CENTER, 1);
        helper.addLine().addUnit(" ", 20);
        helper.addLine().addUnit(context.getString(ReceiptStrings.slipFooter), 20, IPage.EAlign.CENTER);
        DeviceUtils.finishPage(helper);

        return printer.pageToBitmap(helper, 384);
    }

    /**
     * Construye el bitmap del comprobante reducido de transacción.
     * Similar a buildCardSlip pero usa datos de RequestOptions; incluye la línea
     * de aviso provista por la transacción cuando existe.
     *
     * @param item Opciones de la transacción
     * @param copy true fuerza la línea de ejercicio y agrega espacios
     * @param context Contexto Android
     * @param settingsStore Configuración de la terminal
     * @return Bitmap del comprobante listo para impresión (384px)
     */
    public static Bitmap buildTransactionSlip(final RequestOptions item, boolean copy, Context context, final SettingsStore settingsStore) {
        // No logo is loaded here, so the static logoBitmap keeps whatever a previous receipt call
        // stored.
        printer = PaxGLPage.getInstance(context);

        IPage helper = printer.createPage();

        if (Boolean.TRUE.equals(item.hasHeader())) {
            addHeaderLines(helper);
        }

        helper.addLine().addUnit(context.getString(ReceiptStrings.titleLine1), 20, IPage.EAlign.CENTER);
        helper.addLine().addUnit(" ", 15);
        helper.addLine().addUnit(context.getString(ReceiptStrings.titleLine2), 20, IPage.EAlign.CENTER);

        if (item.isDynamic()) {
            helper.addLine().addUnit(context.getString(ReceiptStrings.dynamicLabel), 20, IPage.EAlign.CENTER);
        }

        // Starts as null, but every branch of the chain below assigns it, and unlisted kinds end
        // in the empty string. VOID and REFUND use the same cents and offline rules as
        // buildTransactionReceipt.
        String kind = null;

        if (item.getKind() == PaymentProcessor.TransactionKind.SALE || item.getKind() == PaymentProcessor.TransactionKind.MULTI_MERCHANT_SALE) {
            kind = context.getString(ReceiptStrings.saleTitle);
        }
        else
            if (item.getKind() == PaymentProcessor.TransactionKind.PREAUTH) {
                kind = context.getString(ReceiptStrings.preauthTitle);
            }
            else
                if (item.getKind() == PaymentProcessor.TransactionKind.CANCEL_PREAUTH) {
                    kind = context.getString(ReceiptStrings.cancelPreauthTitle);
                }
                else
                    if (item.getKind() == PaymentProcessor.TransactionKind.CAPTURE) {
                        kind = context.getString(ReceiptStrings.captureTitle);
                    }
                    else
                    if (item.getKind() == PaymentProcessor.TransactionKind.VOID) {
                        if (item.getAmountCents() != 0) {
                            kind = context.getString(ReceiptStrings.voidTitle);
                        } else {
                            if (item.isOffline()) {
                                kind = context.getString(ReceiptStrings.offlineTitle);
                            } else {
                                kind = context.getString(ReceiptStrings.refundTitle);
                            }
                        }
                    } else
                        if (item.getKind() == PaymentProcessor.TransactionKind.REFUND) {
                            if (item.getAmountCents() != 0) {
                                kind = context.getString(ReceiptStrings.voidTitle);
                            } else {
                                if (item.isOffline()) {
                                    kind = context.getString(ReceiptStrings.offlineTitle);
                                } else {
                                    kind = context.getString(ReceiptStrings.refundTitle);
                                }
                            }
                        } else
                            if (item.getKind() == PaymentProcessor.TransactionKind.EXECUTE_BILL) {
                                kind = context.getString(ReceiptStrings.billPaymentTitle);
                            } else
                                if (item.getKind() == PaymentProcessor.TransactionKind.CARD_WITHDRAWAL || item.getKind() == PaymentProcessor.TransactionKind.CARD_MANUAL_CASH_DISBURSEMENT) {
                                    kind = context.getString(ReceiptStrings.cashWithdrawalTitle);
                                } else
                                   if (item.getKind() == PaymentProcessor.TransactionKind.SEND_MONEY_FAST_REFUND) {
                                       kind = context.getString(ReceiptStrings.fastRefundTitle);
                                   } else
                                       if (item.getKind() == PaymentProcessor.TransactionKind.SEND_MONEY_REBATE) {
                                           kind = context.getString(ReceiptStrings.rebateTitle);
                                       } else {
                                           kind = "";
                                       }

        helper.addLine().addUnit(kind, 30, IPage.EAlign.CENTER);
        helper.addLine().addUnit(" ", 15);

        // The merchant block follows the same rules as the other three builders.
        if (SettingsPreferences.getInstance().merchantInfoEnabled().getValue()) {
            int merchantInfoSource = SettingsPreferences.getInstance().merchantInfoSource().getValue();
            if (merchantInfoSource == 2 && (AppContainer.getInstance().getConfig().getMerchantAccount() == null || settingsStore.isReseller())) {
                merchantInfoSource = 0;
            }

            String merchantMessage = "";

            switch (merchantInfoSource) {
                case 0:
                    merchantMessage = AppContainer.getInstance().getMerchantInfo().getMerchantName();
                    break;
                case 1:
                    merchantMessage = AppContainer.getInstance().getMerchantInfo().getDisplayName();
                    break;
                case 2:
                    if (settingsStore.getFirstAccount() != null && settingsStore.getFirstAccount().getName() != null) {
                        merchantMessage = settingsStore.getFirstAccount().getName();
                    } else {
                        merchantMessage = AppContainer.getInstance().getMerchantInfo().getAccountName();
                    }
                    break;
                default:
                    merchantMessage = "";
            };

            if (copy) {
                helper.addLine().addUnit(" ", 15);
            }

            helper.addLine().addUnit(TextWrapUtils.wrap(merchantMessage == null ? AppContainer.getInstance().getMerchantInfo().getDisplayName() : merchantMessage, 32, "\n", true), 20, IPage.EAlign.CENTER);

            if (copy) {
                helper.addLine().addUnit(" ", 5, IPage.EAlign.CENTER);
            }

            if (SettingsPreferences.getInstance().merchantAddressEnabled().getValue()) {
                if (merchantInfoSource == 2 && settingsStore.getTerminalParams().getAddress() != null && settingsStore.getTerminalParams().getAddress().getText() != null) {
                    helper.addLine().addUnit(TextWrapUtils.wrap(settingsStore.getTerminalParams().getAddress().getText(), 32, "\n", true), 20, IPage.EAlign.CENTER);
                } else  {
                    helper.addLine().addUnit(TextWrapUtils.wrap(AppContainer.getInstance().getMerchantInfo().getAddress(), 32, "\n", true), 20, IPage.EAlign.CENTER);
                }
            }

            helper.addLine().addUnit(" ", 15);

            if ((copy || SettingsPreferences.getInstance().exerciseEnabled().getValue())
                && (AppContainer.getInstance().getMerchantInfo().getExercise() != null && !AppContainer.getInstance().getMerchantInfo().getExercise().equalsIgnoreCase(""))) {
                helper.addLine().addUnit("Exerc: "+AppContainer.getInstance().getMerchantInfo().getExercise(), 16, IPage.EAlign.LEFT);
            }
        }

        helper.addLine().addUnit("AIIC", 16, IPage.EAlign.LEFT).addUnit("09520",16, IPage.EAlign.RIGHT);

        if (item.getTimestamp() != null && item.getDateText().length() > 0) {
            helper.addLine().addUnit("Date " + item.getDateText() + " Time " + item.getTimeText(), 16, IPage.EAlign.CENTER);
        }

        // As in buildTransactionReceipt, a zero STAN drops this line and any other STAN is padded
        // to six digits.
        if (item.getStan() != 0) {
            helper.addLine().addUnit("TML "+settingsStore.getSourceTerminalId(), 16, IPage.EAlign.LEFT).addUnit("STAN "+
                    String.format("%06d", item.getStan()), 16, IPage.EAlign.RIGHT);
        }

        // A contactless dynamic transaction prints "BC CTLS " without "ICC", chip prints "BC ICC",
        // and other interfaces print nothing.
        if (item.getCardInterface() == RequestOptions.CardInterface.CLSS_CHIP) {
            String bcInfo = !item.isDynamic() ? "ICC" : "";
            helper.addLine().addUnit("Online form", 16, IPage.EAlign.LEFT).addUnit("BC CTLS "+bcInfo,16, IPage.EAlign.RIGHT);
        }
        else if (item.getCardInterface() == RequestOptions.CardInterface.CHIP) {
            helper.addLine().addUnit("Online form", 16, IPage.EAlign.LEFT).addUnit("BC ICC",16, IPage.EAlign.RIGHT);
        }

        // The cryptogram line is printed whenever the value is non-null, even when it is empty.
        if (item.getCryptogram() != null) {
            helper.addLine().addUnit("AC "+item.getCryptogram(), 16, IPage.EAlign.LEFT);
        }

        helper.addLine().addUnit(" ", 15);

        IPage.ILine linea2 = helper.addLine();
        linea2.addUnit(AppContainer.getInstance().getContext().getString(ReceiptStrings.amountLabel), 20, IPage.EAlign.LEFT);

        // The total is printed when it is nonzero and the store, its locale and the currency are
        // all present. Failing that, nonzero cents are printed divided by 100, so 2500 gives
        // 25.00. When both are zero, the label stands alone.
        if (item.getTotalAmount() != 0.0 && settingsStore != null && settingsStore.getLocale() != null && item.getCurrency() != null) {
            linea2.addUnit(CurrencyNames.formatAmount(item.getTotalAmount(), settingsStore.getLocale(), item.getCurrency()), 25, IPage.EAlign.RIGHT, 1);
        } else if (item.getAmountCents() != 0) {
            linea2.addUnit(CurrencyNames.formatAmount((double) item.getAmountCents() / 100, settingsStore.getLocale(), item.getCurrency()), 25, IPage.EAlign.RIGHT, 1);
        }

        helper.addLine().addUnit(" ", 20);

        // A signature line supplied by the item is printed as given. When it is null, alternate
        // mode selects the void notice and any other mode selects the regular notice.
        String dataLine = item.getSignatureLine();

        if (dataLine == null) {
            if (AppContainer.getInstance().getConfig().isAlternateMode()) {
                dataLine = AppContainer.getInstance().getContext().getString(ReceiptStrings.voidSlipNotice);
            } else {
                dataLine = AppContainer.getInstance().getContext().getString(ReceiptStrings.slipNotice);
            }
        }

        helper.addLine().addUnit(dataLine, 30, IPage.EAlign.CENTER, 1);
        helper.addLine().addUnit(" ", 20);
        helper.addLine().addUnit(context.getString(ReceiptStrings.slipFooter), 20, IPage.EAlign.CENTER);

        // The page is finished and converted at width 384 exactly as in the other builders.
        DeviceUtils.finishPage(helper);

        return printer.pageToBitmap(helper, 384);
    }
}
