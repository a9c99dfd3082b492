package unnamed;

import android.content.Context;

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

    /** Adds the items of a detail block. */
    public static void addDetailBlock(IPage page, RequestOptions request, DetailBlock.Items items, Context context) {
        throw new UnsupportedOperationException("receipt sections from another app's request come with the inter-app job");
    }

    /** Adds the summary of a detail block. */
    public static void addDetailItem(IPage page, DetailBlock.Summary summary, Context context) {
        throw new UnsupportedOperationException("receipt sections from another app's request come with the inter-app job");
    }

    /** Adds a signature block; withBreakdown when the amount differs from its base. */
    public static void addSignatureBlock(IPage page, RequestOptions request, SignatureBlock block, Context context,
            boolean withBreakdown) {
        throw new UnsupportedOperationException("receipt sections from another app's request come with the inter-app job");
    }

    /** Adds the optional section with the receipt source's blocks and the cardholder's name. */
    public static void addOptionalSection(IPage page, List<String> blocks, OptionalSection section, String firstName,
            String lastName, Context context, boolean merchantCopy) {
        throw new UnsupportedOperationException("receipt sections from another app's request come with the inter-app job");
    }
}
