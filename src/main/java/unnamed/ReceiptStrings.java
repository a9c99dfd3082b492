package unnamed;

import com.daltatec.spoc.payapp.R;

/**
 * The string resources of the printed end-of-day and summary reports: titles, the header and
 * column labels, the transaction-type row labels and the suffix of a flagged operator.
 */
public final class ReceiptStrings {
    public static final int endOfDayTitle = R.string.receipt_end_of_day_title;
    public static final int summaryTitle = R.string.receipt_summary_title;
    public static final int headerLabel = R.string.receipt_header_label;
    public static final int timeLabel = R.string.receipt_time_label;
    public static final int startDateLabel = R.string.receipt_start_date_label;
    public static final int endDateLabel = R.string.receipt_end_date_label;
    public static final int countLabel = R.string.receipt_count_label;
    public static final int amountLabel = R.string.receipt_amount_label;
    public static final int typeLabel = R.string.receipt_type_label;
    public static final int totalsLabel = R.string.receipt_totals_label;
    public static final int saleLabel = R.string.receipt_sale_label;
    public static final int preAuthLabel = R.string.receipt_preauth_label;
    public static final int captureLabel = R.string.receipt_capture_label;
    public static final int voidLabel = R.string.receipt_void_label;
    public static final int tipsLabel = R.string.receipt_tips_label;
    public static final int suffixLabel = R.string.receipt_suffix_label;

    private ReceiptStrings() {
    }
}
