package unnamed;

import android.content.Context;

import com.daltatec.spoc.payapp.R;

import com.pax.gl.page.IPage;

import java.util.List;

/** The optional sections of a payment receipt that a request's extra info carries. */
public final class ReceiptSections {
    private ReceiptSections() {
    }

    /** The request's optional section (ExtraInfo.getOptionalSection); null without extra info or a section. */
    public static OptionalSection getSections(RequestOptions request) {
        ExtraInfo extraInfo = request.getExtraInfo();
        return extraInfo != null ? extraInfo.getOptionalSection(request) : null;
    }

    /** Adds the items of a detail block: the receipt source's payment amount, its loyalty redemption and its final amount. */
    public static void addDetailBlock(IPage page, RequestOptions request, DetailBlock.Items items, Context context) {
        ReceiptSourceData source = request.getExtraInfo().getReceiptSource();
        line(page, context.getString(R.string.receipt_amount_label) + " " + source.getPaymentAmount());
        if (source.getRedemptionAmount() != null) {
            line(page, context.getString(R.string.receipt_loyalty, source.getRedemptionAmount()));
        }
        line(page, context.getString(R.string.receipt_totals_label) + " " + source.getFinalAmount());
    }

    /** Adds the summary of a detail block: the total it stands for. */
    public static void addDetailItem(IPage page, DetailBlock.Summary summary, Context context) {
        SettingsStore settings = new SettingsStore();
        line(page, context.getString(R.string.receipt_totals_label) + " "
            + CurrencyUtils.formatAmount(summary.getAmount(), settings.getLocale(), settings.getCurrency()));
    }

    /**
     * Adds a signature block: the amount, with its breakdown (the base and what was added to it)
     * when withBreakdown, then the space where the cardholder signs.
     */
    public static void addSignatureBlock(IPage page, RequestOptions request, SignatureBlock block, Context context,
            boolean withBreakdown) {
        SettingsStore settings = new SettingsStore();
        line(page, CurrencyUtils.formatAmount(request.getAmountValue(), settings.getLocale(), request.getCurrency()));
        if (withBreakdown) {
            line(page, "(" + CurrencyUtils.formatAmount(request.getBaseAmount(), settings.getLocale(), request.getCurrency()) + " + "
                + CurrencyUtils.formatAmount(request.getAmountValue() - request.getBaseAmount(), settings.getLocale(),
                    request.getCurrency()) + ")");
        }
        line(page, "\n\n____________________");
        line(page, context.getString(R.string.receipt_signature));
    }

    /**
     * Adds the optional section: its merchant and message, the receipt source's block lines and, on
     * the merchant's copy, the cardholder's name.
     */
    public static void addOptionalSection(IPage page, List<String> blocks, OptionalSection section, String firstName,
            String lastName, Context context, boolean merchantCopy) {
        for (String text : new String[] {section.getMerchant(), section.getExtraMessage()}) {
            if (text != null) {
                line(page, text);
            }
        }
        if (blocks != null) {
            blocks.forEach(block -> line(page, block));
        }
        if (merchantCopy && (firstName != null || lastName != null)) {
            line(page, ((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim());
        }
    }

    private static void line(IPage page, String text) {
        page.addLine().addUnit(text, 21, IPage.EAlign.CENTER);
    }
}
