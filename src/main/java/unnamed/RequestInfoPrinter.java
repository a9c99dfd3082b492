package unnamed;

import com.pax.gl.page.IPage;

/** Adds the transaction's own details to its payment receipt. */
public final class RequestInfoPrinter {
    private RequestInfoPrinter() {
    }

    /**
     * Adds the date and time of the transaction in the device's time zone ("yyyy-MM-dd HH:mm:ss"),
     * centred; nothing while the transaction has no date.
     */
    public static void addRequestInfo(IPage page, RequestOptions request) {
        String date = request.getDateText();
        if (!date.isEmpty()) {
            page.addLine().addUnit(date + " " + request.getTimeText(), 18, IPage.EAlign.CENTER);
        }
    }
}
