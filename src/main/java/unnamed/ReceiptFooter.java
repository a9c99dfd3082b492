package unnamed;

import com.pax.gl.page.IPage;

/** Ends a receipt page. */
public final class ReceiptFooter {
    private ReceiptFooter() {
    }

    /** Adds the page's end: the closing feed the printer needs (DeviceUtils.finishPage). */
    public static void addFooter(IPage page) {
        DeviceUtils.finishPage(page);
    }
}
