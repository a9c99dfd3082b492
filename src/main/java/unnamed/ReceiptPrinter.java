/*
 * Lays out receipt pages with the PAX GL page API and prints them through the POS service. Each
 * generate method gets PaxGLPage for the context and stores it in the static printer field. It
 * then creates a page and adds the station details and its own rows: every method except the
 * loyalty one also adds the header block. Finally it calls DeviceUtils.finishPage and renders the
 * page at width 384. printReport and print choose which pages to render and hand each bitmap to
 * printBitmap, which turns the printer status into an OperationResult. The static printer and
 * logoBitmap fields are reassigned by every page build.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.pax.gl.page.IPage;
import com.pax.gl.page.PaxGLPage;

import java.util.Currency;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class ReceiptPrinter {
    /** The status codes of the POS service's printer (IPosService.getPrinterStatus, printBitmap). */
    public static final int PRINTER_READY = 0;
    public static final int PRINTER_BUSY = 1;
    public static final int PRINTER_OUT_OF_PAPER = 2;

    /**
     * Assigned at the start of each generate method, and later used by the same method to call
     * pageToBitmap.
     */
    public static PaxGLPage printer;
    /**
     * Cleared and reloaded on every generateStationDetails call. When the load yields null, no
     * logo line is added.
     */
    public static Bitmap logoBitmap;

    
    public static IPage addHeaderInfo(IPage iPage, DateRange dateRange, String str, Context context) {
        int i = 20;
        iPage.addLine().addUnit("Terminal ID: " + dateRange.getTerminalId(), 20, IPage.EAlign.LEFT);
        addLineBreak(iPage);
        iPage.addLine().addUnit(str, 22, IPage.EAlign.CENTER, 1);
        // The title and subtitle lines are added only when present. A range with neither goes
        // straight from the report title to the separator.
        if (dateRange.getTitle() != null) {
            iPage.addLine().addUnit(dateRange.getTitle(), 22, IPage.EAlign.CENTER);
        }
        if (dateRange.getSubtitle() != null) {
            iPage.addLine().addUnit(dateRange.getSubtitle(), 23, IPage.EAlign.CENTER);
        }
        addLineBreak(iPage);
        iPage.addLine().addUnit(context.getString(ReceiptStrings.headerLabel), 15, IPage.EAlign.RIGHT).addUnit(context.getString(ReceiptStrings.timeLabel), 15, IPage.EAlign.RIGHT);
        iPage.addLine().addUnit(" ", 10);
        // The start row has three cells of width 20: the label with a colon on the left, the date
        // centred and the time on the right. The date and time are formatted separately from the
        // same start date.
        iPage.addLine().addUnit(context.getString(ReceiptStrings.startDateLabel) + ":", i, IPage.EAlign.LEFT).addUnit(DateUtils.format(dateRange.getStartDate(), "yyyy-MM-dd"), i, IPage.EAlign.CENTER).addUnit(DateUtils.format(dateRange.getStartDate(), "HH:mm:ss"), i, IPage.EAlign.RIGHT);
        iPage.addLine().addUnit(" ", 10);
        String strB = DateUtils.format(dateRange.getEndDate(), "yyyy-MM-dd");
        String strB2 = DateUtils.format(dateRange.getEndDate(), "HH:mm:ss");
        // For an open-ended range, the end date and time already formatted above are replaced by
        // the current date and time. The end row therefore shows when the page was built.
        if (dateRange.isOpenEnded()) {
            strB = DateUtils.format(new Date(), "yyyy-MM-dd");
            strB2 = DateUtils.format(new Date(), "HH:mm:ss");
        }
        iPage.addLine().addUnit(context.getString(ReceiptStrings.endDateLabel) + ":", i, IPage.EAlign.LEFT).addUnit(strB, i, IPage.EAlign.CENTER).addUnit(strB2, i, IPage.EAlign.RIGHT);
        addLineBreak(iPage);
        return iPage;
    }

    public static IPage addItemAndAmountRows(IPage iPage, String str, List<TransactionSummary.Line> list, SettingsStore settingsStore) {
        String string;
        // The settings currency is the default. It is only replaced when the list has at least one
        // line.
        Currency currency2 = settingsStore.getCurrency();
        double dA = 0.0d;
        long j = 0;
        // For a null or empty list, the row prints count "0" and the amount 0.0 formatted in the
        // settings currency. If that currency is null, the row prints "0.0" instead.
        if (list != null && !list.isEmpty() && list.size() >= 1) {
            dA = list.get(0).getAmount();
            j = list.get(0).getCount();
            currency2 = CurrencyNames.getCurrency(list.get(0).getCurrencyCode());
        }
        String str2 = j + "";
        // The first line's currency code can make currency2 null even when the settings currency
        // is set. In that case the raw double is printed through String.valueOf, for example
        // "12.5".
        if (currency2 == null) {
            string = String.valueOf(dA);
        } else {
            string = CurrencyNames.format(dA, settingsStore.getLocale(), currency2);
        }
        // WordUtils.wrap breaks the label at 12 characters with "\n" and also splits words longer
        // than that. The wrapped label goes in the left cell, the count in the centre and the
        // amount on the right.
        iPage.addLine().addUnit(WordUtils.wrap(str, 12, "\n", true), 20, IPage.EAlign.LEFT).addUnit(str2, 20, IPage.EAlign.CENTER).addUnit(string, 20, IPage.EAlign.RIGHT);
        // A second line gets its own row under the same label, and its currency goes straight to
        // CurrencyNames.format. Only the first two lines of the list are printed.
        if (list != null && !list.isEmpty() && list.size() >= 2) {
            double dA2 = list.get(1).getAmount();
            long j2 = list.get(1).getCount();
            Currency currencyV = CurrencyNames.getCurrency(list.get(1).getCurrencyCode());
            String str3 = j2 + "";
            String strJ = CurrencyNames.format(dA2, settingsStore.getLocale(), currencyV);
            iPage.addLine().addUnit(WordUtils.wrap(str, 12, "\n", true), 20, IPage.EAlign.LEFT).addUnit(str3, 20, IPage.EAlign.CENTER).addUnit(strJ, 20, IPage.EAlign.RIGHT);
        }
        return iPage;
    }

    public static IPage generateStationDetails(IPage iPage, boolean z, Context context, SettingsStore settingsStore, SettingsPreferences settingsPreferences, Features features) {
        logoBitmap = null;
        logoBitmap = ImageUtils.loadBitmap(LogoResources.receiptLogo, context);
        // The logo prints when it loaded and either the ShowLogo preference is TRUE or z is true.
        // A null preference value counts as off, because Boolean.TRUE.equals(null) is false. Every
        // generate method in this class passes z as true.
        if (logoBitmap != null && (Boolean.TRUE.equals(settingsPreferences.getShowLogo().getValue()) || z)) {
            iPage.addLine().addUnit(logoBitmap, IPage.EAlign.CENTER);
        }
        // The name-source value is unboxed, so it must not be null. Source 2 falls back to 0 when
        // the terminal parameters carry no store, so the business name prints instead of the store
        // name.
        Integer numA = settingsPreferences.getNameSource().getValue();
        if (numA.intValue() == 2 && settingsStore.getTerminalParams().getStore() == null) {
            numA = 0;
        }
        String strC = "";
        // A value outside 0 to 2 leaves strC as the empty string rather than null. The null
        // fallback below then does not apply, and a blank name line is printed.
        switch (numA.intValue()) {
            case 0:
                strC = features.getBusinessName();
                break;
            case 1:
                strC = features.getName();
                break;
            case 2:
                strC = features.getStoreName();
                break;
        }
        iPage.addLine().addUnit(" ", 15);
        IPage.ILine iLineAddUnit = iPage.addLine();
        // Only a null from the chosen source falls back to features.getName().
        if (strC == null) {
            strC = features.getName();
        }
        // The name is wrapped at 32 characters and left-aligned.
        iLineAddUnit.addUnit(WordUtils.wrap(strC, 32, "\n", true), 20, IPage.EAlign.LEFT);
        iPage.addLine().addUnit(" ", 5, IPage.EAlign.CENTER);
        // The store's address is used only when the store exists, has an id and is the name
        // source. In that case a null store address prints no address line at all. In every other
        // case, including source 2 with a store that has no id, the address from Features is
        // printed.
        if (settingsStore.getTerminalParams().getStore() != null && settingsStore.getTerminalParams().getStore().getId() != null && numA.intValue() == 2) {
            if (settingsStore.getTerminalParams().getStore().getAddress() != null) {
                iPage.addLine().addUnit(WordUtils.wrap(settingsStore.getTerminalParams().getStore().getAddress(), 32, "\n", true), 20, IPage.EAlign.LEFT);
            }
        } else {
            iPage.addLine().addUnit(WordUtils.wrap(features.getAddress(), 32, "\n", true), 20, IPage.EAlign.LEFT);
        }
        // The ID line needs ShowId TRUE or z, plus an id that is non-null and non-empty.
        // equalsIgnoreCase("") serves only as the emptiness test here.
        if ((Boolean.TRUE.equals(settingsPreferences.getShowId().getValue()) || z) && features.getId() != null && !features.getId().equalsIgnoreCase("")) {
            iPage.addLine().addUnit("ID: " + features.getId(), 20, IPage.EAlign.LEFT);
        }
        return iPage;
    }

    /**
     * Every page uses this as its section separator: a small spacer, then a centred row of
     * asterisks.
     */
    public static IPage addLineBreak(IPage iPage) {
        iPage.addLine().addUnit(" ", 5);
        iPage.addLine().addUnit("**************************", 20, IPage.EAlign.CENTER, 1);
        return iPage;
    }

    public static Bitmap generateEndOfDayBitmap(DateRange dateRange, TransactionSummary transactionSummary, SettingsStore settingsStore, SettingsPreferences settingsPreferences, Features features, Context context) {
        TransactionSummary.Line aVar = new TransactionSummary.Line();
        TransactionSummary.Line aVar2 = new TransactionSummary.Line();
        PaxGLPage paxGLPage = PaxGLPage.getInstance(context);
        printer = paxGLPage;
        IPage iPageCreatePage = paxGLPage.createPage();
        // true forces the logo and the ID line onto the end-of-day page whatever the preferences
        // say.
        generateStationDetails(iPageCreatePage, true, context, settingsStore, settingsPreferences, features);
        addHeaderInfo(iPageCreatePage, dateRange, context.getString(ReceiptStrings.endOfDayTitle), context);
        // Column headings for count and amount. The first cell is blank because the category
        // labels sit beneath it.
        iPageCreatePage.addLine().addUnit(" ", 15, IPage.EAlign.LEFT).addUnit(context.getString(ReceiptStrings.countLabel), 15, IPage.EAlign.CENTER).addUnit(context.getString(ReceiptStrings.amountLabel), 15, IPage.EAlign.RIGHT);
        iPageCreatePage.addLine().addUnit(" ", 5);
        if (transactionSummary != null && transactionSummary.getBatches() != null && !transactionSummary.getBatches().isEmpty()) {
            TransactionSummary.Batch bVar = (TransactionSummary.Batch) transactionSummary.getBatches().get(0);
            aVar.setAmount(bVar.getFirstAmount());
            aVar.setCurrencyCode(bVar.getCurrencyCode());
            aVar.setCount(bVar.getCount());
            aVar2.setAmount(bVar.getSecondAmount());
            aVar2.setCurrencyCode(bVar.getCurrencyCode());
            aVar2.setCount(bVar.getCount());
        } else {
            aVar.setAmount(Double.valueOf(0.0d));
            aVar.setCurrencyCode(null);
            aVar.setCount(0L);
            aVar2.setAmount(Double.valueOf(0.0d));
            aVar2.setCurrencyCode(null);
            aVar2.setCount(0L);
        }
        // With a summary, each category row reads the lines stored under its key, and the keys are
        // used exactly as written, including the lowercase "tips". Without a summary, all seven
        // categories print from a null list, so each shows count 0 and a zero amount.
        if (transactionSummary != null) {
            addItemAndAmountRows(iPageCreatePage, context.getString(ReceiptStrings.totalsLabel), transactionSummary.getLines("Totals"), settingsStore);
            iPageCreatePage.addLine().addUnit(" ", 5);
            addItemAndAmountRows(iPageCreatePage, context.getString(ReceiptStrings.saleLabel), transactionSummary.getLines("Sale"), settingsStore);
            iPageCreatePage.addLine().addUnit(" ", 5);
            addItemAndAmountRows(iPageCreatePage, context.getString(ReceiptStrings.preAuthLabel), transactionSummary.getLines("PreAuth"), settingsStore);
            iPageCreatePage.addLine().addUnit(" ", 5);
            addItemAndAmountRows(iPageCreatePage, context.getString(ReceiptStrings.captureLabel), transactionSummary.getLines("Capture"), settingsStore);
            iPageCreatePage.addLine().addUnit(" ", 5);
            addItemAndAmountRows(iPageCreatePage, context.getString(ReceiptStrings.voidLabel), transactionSummary.getLines("Void"), settingsStore);
            iPageCreatePage.addLine().addUnit(" ", 5);
            addItemAndAmountRows(iPageCreatePage, context.getString(ReceiptStrings.refundLabel), transactionSummary.getLines("Refund"), settingsStore);
            iPageCreatePage.addLine().addUnit(" ", 5);
            addItemAndAmountRows(iPageCreatePage, context.getString(ReceiptStrings.tipsLabel), transactionSummary.getLines("tips"), settingsStore);
            iPageCreatePage.addLine().addUnit(" ", 5);
        } else {
            addItemAndAmountRows(iPageCreatePage, context.getString(ReceiptStrings.totalsLabel), null, settingsStore);
            iPageCreatePage.addLine().addUnit(" ", 5);
            addItemAndAmountRows(iPageCreatePage, context.getString(ReceiptStrings.saleLabel), null, settingsStore);
            iPageCreatePage.addLine().addUnit(" ", 5);
            addItemAndAmountRows(iPageCreatePage, context.getString(ReceiptStrings.preAuthLabel), null, settingsStore);
            iPageCreatePage.addLine().addUnit(" ", 5);
            addItemAndAmountRows(iPageCreatePage, context.getString(ReceiptStrings.captureLabel), null, settingsStore);
            iPageCreatePage.addLine().addUnit(" ", 5);
            addItemAndAmountRows(iPageCreatePage, context.getString(ReceiptStrings.voidLabel), null, settingsStore);
            iPageCreatePage.addLine().addUnit(" ", 5);
            addItemAndAmountRows(iPageCreatePage, context.getString(ReceiptStrings.refundLabel), null, settingsStore);
            iPageCreatePage.addLine().addUnit(" ", 5);
            addItemAndAmountRows(iPageCreatePage, context.getString(ReceiptStrings.tipsLabel), null, settingsStore);
            iPageCreatePage.addLine().addUnit(" ", 5);
        }
        addLineBreak(iPageCreatePage);
        iPageCreatePage.addLine().addUnit(" ", 15);
        // Either flag adds two extra rows of newline text at the bottom of the page.
        if (FeatureUtils.needsExtraFeed() || AppConfig.INSTANCE.needsExtraFeed()) {
            iPageCreatePage.addLine().addUnit("\n ", 20, IPage.EAlign.CENTER);
            iPageCreatePage.addLine().addUnit("\n ", 20, IPage.EAlign.CENTER);
        }
        DeviceUtils.finishPage(iPageCreatePage);
        // The finished page is rendered to a bitmap with 384 passed as the width, the same value
        // every page in this class uses.
        return printer.pageToBitmap(iPageCreatePage, 384);
    }

    public static Bitmap generateSummaryBitmap(DateRange dateRange, List<Transaction2.OrderItem> list, SettingsStore settingsStore, SettingsPreferences settingsPreferences, Features features, Context context) {
        PaxGLPage paxGLPage = PaxGLPage.getInstance(context);
        printer = paxGLPage;
        IPage iPageCreatePage = paxGLPage.createPage();
        generateStationDetails(iPageCreatePage, true, context, settingsStore, settingsPreferences, features);
        addHeaderInfo(iPageCreatePage, dateRange, context.getString(ReceiptStrings.summaryTitle), context);
        // The first item's date is converted to local time, parsed back and printed as the first
        // day heading. list must therefore be non-empty, because get(0) throws on an empty list.
        String strB = DateUtils.format(DateUtils.parse(DateUtils.toLocalTime(list.get(0).getDate()), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");
        iPageCreatePage.addLine().addUnit(context.getString(ReceiptStrings.typeLabel), 15, IPage.EAlign.LEFT).addUnit(context.getString(ReceiptStrings.timeLabel), 15, IPage.EAlign.CENTER).addUnit(context.getString(ReceiptStrings.amountLabel), 15, IPage.EAlign.RIGHT);
        iPageCreatePage.addLine().addUnit(" ", 5);
        iPageCreatePage.addLine().addUnit(strB, 20, IPage.EAlign.LEFT, 3);
        iPageCreatePage.addLine().addUnit(" ", 5);
        Logger2.debug("Summary items: " + list.size());

        for (Transaction2.OrderItem orderItem : list) {
            // Each item's date goes through the same conversion. A new heading is printed whenever
            // the day differs from the previous item's. Items whose days run A, B, A therefore
            // print headings A, B and then A again, so grouping by day depends on the list's
            // order.
            Date itemDate = DateUtils.parse(DateUtils.toLocalTime(orderItem.getDate()), "yyyy-MM-dd HH:mm:ss");
            String dateStr = DateUtils.format(itemDate, "yyyy-MM-dd");
            if (!dateStr.equals(strB)) {
                iPageCreatePage.addLine().addUnit(" ", 5);
                iPageCreatePage.addLine().addUnit(dateStr, 20, IPage.EAlign.LEFT, 3);
                iPageCreatePage.addLine().addUnit(" ", 5);
                strB = dateStr;
            }
            String operatorName;
            // The card label is chosen first. It comes from the card data unless the terminal
            // config sets a card label override. Otherwise it comes from the card type, unless the
            // type is -1, in which case the label is empty.
            if (orderItem.getCardData() != null && AppContainer.getInstance().getComponent().getTerminalConfig().getCardLabelOverride() == null) {
                operatorName = CardLabelUtils.labelForCard(orderItem.getCardData(), orderItem.getCardType());
            } else if (orderItem.getCardType() != -1) {
                operatorName = CardLabelUtils.labelForType(orderItem.getCardType());
            } else {
                operatorName = "";
            }
            // Specific transaction types then replace the card label; the first matching branch
            // wins. Some branches use the scheme enum's name, some a context label from
            // ImageUtils.getLabel, and some a fixed string.
            if (orderItem.getTypeId() == TransactionModels.TransactionTypeId.DALTATEC.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.DALTATEC_REFUND.code) {
                operatorName = CardSchemes.Scheme.fromId(28).name();
            }
            else       if (orderItem.getTypeId() == TransactionModels.TransactionTypeId.ALIPAY.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.ALIPAY_REFUND.code) {
                operatorName = CardSchemes.Scheme.fromId(20).name();
            }
            else       if (orderItem.getTypeId() == TransactionModels.TransactionTypeId.PAYCONIQ_CHARGE.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.PAYCONIQ_REFUND.code) {
                operatorName = CardSchemes.Scheme.fromId(58).name();
            }
            else       if (orderItem.getTypeId() == TransactionModels.TransactionTypeId.KLARNA_CHARGE.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.KLARNA_REFUND.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.KLARNA_CANCEL_PREAUTH.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.KLARNA_PREAUTH.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.KLARNA_CAPTURE.code) {
                operatorName = CardSchemes.Scheme.fromId(52).name();
            }
            else       if (orderItem.getTypeId() == TransactionModels.TransactionTypeId.PAYPAL_CHARGE.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.PAYPAL_REFUND.code) {
                operatorName = CardSchemes.Scheme.fromId(48).name();
            }
            else       if (orderItem.getTypeId() == TransactionModels.TransactionTypeId.MB_WAY_ID_CHARGE.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.MB_WAY_ID_REFUND.code) {
                operatorName = ImageUtils.getLabel(CardSchemes.Scheme.fromId(54), context);
            }
            else       if (orderItem.getTypeId() == TransactionModels.TransactionTypeId.MB_REFERENCE_CHARGE.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.MB_REFERENCE_REFUND.code) {
                operatorName = ImageUtils.getLabel(CardSchemes.Scheme.fromId(56), context);
            }
            else       if (orderItem.getTypeId() == TransactionModels.TransactionTypeId.SATISPAY_CHARGE.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.SATISPAY_REFUND.code) {
                operatorName = "SATISPAY";
            }
            else       if (orderItem.getTypeId() == TransactionModels.TransactionTypeId.IRIS_CHARGE.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.IRIS_REFUND.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.IRIS_VOID.code) {
                operatorName = "IRIS";
            }
            else       if (orderItem.getTypeId() == TransactionModels.TransactionTypeId.BLUECODE_CHARGE.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.BLUECODE_REFUND.code) {
                operatorName = "BLUECODE";
            }
            else       if (orderItem.getTypeId() == TransactionModels.TransactionTypeId.GIROPAY_CHARGE.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.GIROPAY_REFUND.code) {
                operatorName = "GIROPAY";
            }
            else       if (orderItem.getTypeId() == TransactionModels.TransactionTypeId.BLIK_DIRECT_CHARGE.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.BLIK_DIRECT_REFUND.code) {
                operatorName = "BLIK";
            }
            else if (orderItem.getTypeId() == TransactionModels.TransactionTypeId.BANCOMAT_CHARGE.code || orderItem.getTypeId() == TransactionModels.TransactionTypeId.BANCOMAT_REFUND.code) {
                operatorName = ImageUtils.getLabel(CardSchemes.Scheme.fromId(64), context);
            }

            Currency currency = CurrencyNames.getCurrency(orderItem.getCurrencyCode());
            String amount = CurrencyNames.formatAmount(orderItem.getAmount(), settingsStore.getLocale(), currency, false);
            // Flagged items get "/" and the suffix label, cut to six characters. A card label
            // "CARD" with the suffix "Refunded" becomes "CARD/Refund".
            if (orderItem.isFlagged()) {
                StringBuilder sb = new StringBuilder();
                sb.append(operatorName);
                sb.append("/");
                // The suffix label is cut to at most 6 characters.
                StringBuilder append = sb.append(context.getString(ReceiptStrings.suffixLabel).length() > 6 ? context.getString(ReceiptStrings.suffixLabel).substring(0, 6) : context.getString(ReceiptStrings.suffixLabel));
                operatorName = append.toString();
            }
            // A TRUE MaFlag appends "/MA" after any suffix. A null flag counts as false.
            if (Boolean.TRUE.equals(orderItem.getMaFlag())) {
                operatorName = operatorName + "/MA";
            }
            // Each item row shows the label on the left, the time as HH:mm in the centre and the
            // amount on the right.
            iPageCreatePage.addLine().addUnit(operatorName, 20, IPage.EAlign.LEFT).addUnit(DateUtils.format(itemDate, "HH:mm"), 20, IPage.EAlign.CENTER).addUnit(amount, 20, IPage.EAlign.RIGHT);
        }
        addLineBreak(iPageCreatePage);
        if (FeatureUtils.needsExtraFeed() || AppConfig.INSTANCE.needsExtraFeed()) {
            iPageCreatePage.addLine().addUnit("\n ", 20, IPage.EAlign.CENTER);
            iPageCreatePage.addLine().addUnit("\n ", 20, IPage.EAlign.CENTER);
        }
        DeviceUtils.finishPage(iPageCreatePage);
        return printer.pageToBitmap(iPageCreatePage, 384);
    }

    /** The loyalty program's parameters page: the station's details, the program's name and what a point is worth. */
    public static Bitmap generateLoyaltyParametersBitmap(LoyaltyParameters parameters, SettingsStore settingsStore,
                                                         SettingsPreferences settingsPreferences, Features features, Context context) {
        PaxGLPage paxGLPage = PaxGLPage.getInstance(context);
        printer = paxGLPage;
        IPage page = paxGLPage.createPage();
        generateStationDetails(page, true, context, settingsStore, settingsPreferences, features);
        // This page has no header block: after the station details it goes straight to a larger
        // centred title.
        page.addLine().addUnit(context.getString(com.daltatec.spoc.payapp.R.string.loyalty_parameters_title), 24, IPage.EAlign.CENTER);
        page.addLine().addUnit(" ", 5);
        page.addLine().addUnit(context.getString(com.daltatec.spoc.payapp.R.string.loyalty_parameters_program, parameters.programName), 20, IPage.EAlign.LEFT);
        // pointValue is converted to a string and formatted by AmountFormatter.formatMinorAmount
        // with the settings locale and currency.
        page.addLine().addUnit(context.getString(com.daltatec.spoc.payapp.R.string.loyalty_parameters_point_value,
            AmountFormatter.formatMinorAmount(String.valueOf(parameters.pointValue), settingsStore.getLocale(), settingsStore.getCurrency())), 20, IPage.EAlign.LEFT);
        addLineBreak(page);
        DeviceUtils.finishPage(page);
        return printer.pageToBitmap(page, 384);
    }

    /**
     * Prints the bitmap on the terminal's printer (the POS service): a printer that is not ready
     * (out of paper, busy) prints nothing, and the print fails with PRINTER_OUT_OF_PAPER or
     * PRINTER_BUSY; a service that does not answer fails it with UNEXPECTED.
     */
    public static OperationResult<Bitmap> printBitmap(Bitmap bitmap) {
        IPosService service = AppContainer.getInstance().getPosService();
        try {
            // The status is read first, and printing happens only when it is PRINTER_READY. In
            // that case the print call's return value replaces the status. A status of 1 therefore
            // skips printing and fails as PRINTER_BUSY, and a print that returns 2 fails as
            // PRINTER_OUT_OF_PAPER.
            int status = service.getPrinterStatus();
            if (status == PRINTER_READY) {
                status = service.printBitmap(bitmap);
            }
            if (status == PRINTER_READY) {
                return new OperationResult.Success<>(bitmap);
            }
            // Every non-ready code other than PRINTER_OUT_OF_PAPER maps to PRINTER_BUSY, including
            // codes this class does not define.
            return new OperationResult.Failure<>(new PaymentError(status == PRINTER_OUT_OF_PAPER ? ErrorCode.PRINTER_OUT_OF_PAPER
                : ErrorCode.PRINTER_BUSY));
        } catch (android.os.RemoteException | RuntimeException e) {
            // A RemoteException from the service call and any RuntimeException both become
            // UNEXPECTED, carrying the exception's message, which may be null.
            return new OperationResult.Failure<>(new PaymentError(ErrorCode.UNEXPECTED, e.getMessage()));
        }
    }

    /** What a failed print tells the cashier: the printer's state, or the error's own message. */
    public static String printerMessage(Context context, PaymentError error) {
        if (error.code == ErrorCode.PRINTER_OUT_OF_PAPER) {
            return context.getString(com.daltatec.spoc.payapp.R.string.printer_out_of_paper);
        }
        if (error.code == ErrorCode.PRINTER_BUSY) {
            return context.getString(com.daltatec.spoc.payapp.R.string.printer_busy);
        }
        // An error with a null message, such as an UNEXPECTED error whose exception had none,
        // falls back to the generic unknown-error string.
        return error.message != null ? error.message : context.getString(com.daltatec.spoc.payapp.R.string.Unknown_error);
    }

    /**
     * Prints a report (BatchResponse): a batch summary as the end-of-day page, a batch's
     * transactions as the summary page, the loyalty program's parameters as their page; another
     * request is not a report. The printer's failure
     * is the print's.
     */
    public static OperationResult<BatchResponse> printReport(BatchResponse report, Context context) {
        // Each report uses a new SettingsStore and the preferences singleton.
        SettingsStore settings = new SettingsStore();
        Features features = AppContainer.getInstance().getFeatures();
        Bitmap page;
        if (report.getType() == BatchResponse.RequestType.BATCH_SUMMARY) {
            page = generateEndOfDayBitmap(report.getBatch(), report.getSummary(), settings, SettingsPreferences.getInstance(), features, context);
        } else if (report.getType() == BatchResponse.RequestType.BATCH_TRANSACTIONS) {
            page = generateSummaryBitmap(report.getBatch(), report.getTransactions(), settings, SettingsPreferences.getInstance(), features, context);
        } else if (report.isLoyaltyParameters()) {
            page = generateLoyaltyParametersBitmap(report.loyaltyParameters, settings, SettingsPreferences.getInstance(), features, context);
        } else {
            // An unsupported request throws instead of returning a Failure, so callers must pass
            // only the three report kinds.
            throw new IllegalArgumentException("not a report: " + report.getType());
        }
        OperationResult<Bitmap> printed = printBitmap(page);
        // A failure's error value is rewrapped in a Failure typed for BatchResponse. On success
        // the report itself is returned, not the printed bitmap.
        return printed instanceof OperationResult.Failure ? new OperationResult.Failure<>(printed.asFailure().getValue())
            : new OperationResult.Success<>(report);
    }

    /**
     * Prints a transaction's receipt on the terminal's printer: the copies the receipt settings turn
     * on (the merchant's, then the customer's; TerminalSettingsRepository), each laid out by
     * ReceiptRenderer from the transaction as the history carries it (and the one it refers to).
     * The printer's failure is the print's.
     */
    public OperationResult<ReceiptPrint.TransactionPrint> print(TransactionsResponse.Item item, TransactionsResponse.Item parent) {
        TerminalSettingsRepository receipts = new TerminalSettingsRepository();
        AppContainer container = AppContainer.getInstance();
        // The merchant copy (true) is handled before the customer copy (false), and the loop stops
        // at the first failed print. If the merchant copy fails, the customer copy is never
        // attempted.
        for (boolean merchantCopy : new boolean[] {true, false}) {
            if (receipts.isCopyEnabled(merchantCopy)) {
                // parent may be null, in which case the renderer receives null for the referenced
                // transaction. Each copy is rendered with a new SettingsStore.
                OperationResult<Bitmap> printed = printBitmap(ReceiptRenderer.renderTransactionReceipt(item.toOrderItem(),
                    parent != null ? parent.toOrderItem() : null, merchantCopy, new SettingsStore(), container.getContext(),
                    container.getPaymentProcessor(), container.getFeatures(), SettingsPreferences.getInstance()));
                if (printed instanceof OperationResult.Failure) {
                    return new OperationResult.Failure<>(printed.asFailure().getValue());
                }
            }
        }
        // Success is also returned when both copies are disabled and nothing was printed.
        return new OperationResult.Success<>(new ReceiptPrint.TransactionPrint(item, parent));
    }
}
