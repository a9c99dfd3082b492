/*
 * Gathers the string resource ids of the printed reports and payment receipts as int constants, so
 * the renderers name a text by field. The class has no state and is never instantiated. An id is
 * not the text: a caller resolves it through a Context, for example with getString, before
 * printing. Some fields share one resource, so editing that resource's text changes every place
 * that uses any of its names.
 */
package unnamed;

import com.daltatec.spoc.payapp.R;

/**
 * The string resources of the printed end-of-day and summary reports: titles, the header and
 * column labels, the transaction-type row labels and the suffix of a flagged operator; and those
 * of the payment receipts (ReceiptRenderer, ReceiptRenderer2, in strings_receipts.xml), where a
 * second name for the same text points at the same resource.
 */
public final class ReceiptStrings {
    /**
     * The report group runs to suffixLabel. Titles, header and column labels come first, then the
     * per-type row labels from saleLabel on.
     */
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
    /**
     * The receipt titles at saleTitle, captureTitle and voidTitle reuse these row-label resources.
     * Rewording the sale, capture or void row on the end-of-day report therefore also rewords
     * those receipt titles.
     */
    public static final int saleLabel = R.string.receipt_sale_label;
    /**
     * preauthLabel and preauthTitle below point at this same receipt_preauth_label resource. The
     * report row, the receipt label and the receipt title all print one text.
     */
    public static final int preAuthLabel = R.string.receipt_preauth_label;
    public static final int captureLabel = R.string.receipt_capture_label;
    public static final int voidLabel = R.string.receipt_void_label;
    public static final int tipsLabel = R.string.receipt_tips_label;
    public static final int suffixLabel = R.string.receipt_suffix_label;

    /**
     * The payment receipt group starts here and runs to the end. Most of its fields have a
     * resource of their own.
     */
    public static final int offlineHeader = R.string.receipt_offline_header;
    public static final int specialCardHeader = R.string.receipt_special_card_header;
    public static final int merchantCopyTitle = R.string.receipt_merchant_copy_title;
    public static final int customerCopyTitle = R.string.receipt_customer_copy_title;
    public static final int referenceLabel = R.string.receipt_reference_label;
    public static final int manualEntryLabel = R.string.receipt_manual_entry_label;
    public static final int fastRefundLabel = R.string.receipt_fast_refund_label;
    public static final int rebateLabel = R.string.receipt_rebate_label;
    public static final int preauthLabel = R.string.receipt_preauth_label;
    public static final int cancelPreauthLabel = R.string.receipt_cancel_preauth_label;
    public static final int refundLabel = R.string.receipt_refund_label;
    public static final int extraAmountLabel = R.string.receipt_extra_amount_label;
    public static final int itemCountLabel = R.string.receipt_item_count_label;
    public static final int rewardHeader = R.string.receipt_reward_header;
    public static final int rewardPointsFormat = R.string.receipt_reward_points_format;
    public static final int rewardTotalLabel = R.string.receipt_reward_total_label;
    public static final int contactlessLabel = R.string.receipt_contactless_label;
    public static final int signatureLabel = R.string.receipt_signature_label;
    public static final int closingLabel = R.string.receipt_closing_label;
    public static final int merchantCopyFooter = R.string.receipt_merchant_copy_footer;
    /**
     * ticketLabel points at this same receipt_receipt_number_label resource, so the receipt number
     * and the ticket label cannot differ.
     */
    public static final int receiptNumberLabel = R.string.receipt_receipt_number_label;
    public static final int specialCardFooter = R.string.receipt_special_card_footer;
    public static final int reversalLabel = R.string.receipt_reversal_label;
    /**
     * billPaymentTitle and cashWithdrawalTitle reuse this resource and the next one,
     * withdrawalLabel.
     */
    public static final int billPaymentLabel = R.string.receipt_bill_payment_label;
    public static final int withdrawalLabel = R.string.receipt_withdrawal_label;
    public static final int feeLabel = R.string.receipt_fee_label;
    public static final int discountLabel = R.string.receipt_discount_label;
    public static final int discountedAmountLabel = R.string.receipt_discounted_amount_label;
    public static final int chipLabel = R.string.receipt_chip_label;
    public static final int aidNoticeLabel = R.string.receipt_aid_notice_label;
    public static final int cardholderSignatureLabel = R.string.receipt_cardholder_signature_label;
    public static final int defaultRewardNote = R.string.receipt_default_reward_note;
    public static final int rewardNoteTitle = R.string.receipt_reward_note_title;
    public static final int offlineSummaryTitle = R.string.receipt_offline_summary_title;
    public static final int summaryPrefix = R.string.receipt_summary_prefix;
    public static final int promoHeader = R.string.receipt_promo_header;
    public static final int titleLine1 = R.string.receipt_title_line1;
    public static final int titleLine2 = R.string.receipt_title_line2;
    /**
     * From here to voidTitle, each title reuses a label resource rather than a title string of its
     * own. A title that must read differently from its label needs a new resource, and its
     * constant must be pointed at it.
     */
    public static final int saleTitle = R.string.receipt_sale_label;
    public static final int preauthTitle = R.string.receipt_preauth_label;
    public static final int cancelPreauthTitle = R.string.receipt_cancel_preauth_label;
    public static final int captureTitle = R.string.receipt_capture_label;
    public static final int refundTitle = R.string.receipt_refund_label;
    public static final int voidTitle = R.string.receipt_void_label;
    public static final int cashbackLabel = R.string.receipt_cashback_label;
    public static final int installmentsLabel = R.string.receipt_installments_label;
    public static final int ticketLabel = R.string.receipt_receipt_number_label;
    public static final int footerLine1 = R.string.receipt_footer_line1;
    public static final int footerLine2 = R.string.receipt_footer_line2;
    public static final int dynamicLabel = R.string.receipt_dynamic_label;
    /**
     * offlineTitle has its own resource, apart from offlineHeader and offlineSummaryTitle, so
     * these three texts can differ.
     */
    public static final int offlineTitle = R.string.receipt_offline_title;
    public static final int billPaymentTitle = R.string.receipt_bill_payment_label;
    public static final int cashWithdrawalTitle = R.string.receipt_withdrawal_label;
    /**
     * fastRefundTitle and rebateTitle, on the next line, reuse the fastRefundLabel and rebateLabel
     * resources.
     */
    public static final int fastRefundTitle = R.string.receipt_fast_refund_label;
    public static final int rebateTitle = R.string.receipt_rebate_label;
    /**
     * The three slip texts, from here to slipFooter, each have a resource of their own that no
     * other field shares.
     */
    public static final int voidSlipNotice = R.string.receipt_void_slip_notice;
    public static final int slipNotice = R.string.receipt_slip_notice;
    public static final int slipFooter = R.string.receipt_slip_footer;

    /**
     * The private constructor keeps the class a holder of constants: it is never created, and its
     * fields are only read statically.
     */
    private ReceiptStrings() {
    }
}
