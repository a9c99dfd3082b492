/*
 * Builds fixed-width plain-text receipt lines for a payment response. addReceiptLines appends the
 * header, receipt kind, date, card, action, amount and outcome lines, fitting each with
 * centerText, leftRightLine or wrapText, while formatDateFor renders the timestamp. Every helper
 * reads the shared lineWidth, so changing it reflows all lines built afterwards.
 */
package unnamed

import com.daltatec.spoc.payapp.R
import java.math.BigDecimal
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

class ReceiptFormatter {

    /**
     * Must stay positive: wrapText advances by this amount, so zero never ends its loop on
     * non-empty text.
     */
    var lineWidth = 40

    fun centerText(text: String?): String {
        if (text == null) {
            return ""
        }

        val differenceToWidth = lineWidth - text.length
        // Integer division drops an odd space, which goes back on the left: with lineWidth 40, a
        // 5-character text leaves 35, split 18 left and 17 right.
        val leftPaddingLength = (differenceToWidth / 2).let {
            it + if (differenceToWidth and 1 != 0) 1 else 0
        }
        val rightPaddingLength = differenceToWidth / 2

        // A width of 0 would produce the invalid format "%0s"
        val leftPadding: String =
            if (leftPaddingLength == 0) "" else String.format("%" + leftPaddingLength + "s", "")
        val rightPadding: String =
            if (rightPaddingLength == 0) "" else String.format("%" + rightPaddingLength + "s", "")

        return leftPadding + text + rightPadding
    }

    /**
     * Adds the header (store or company name, address, VAT number) and the transaction details
     * to [receiptLines]. [storeName] takes priority over the company name.
     *
     * @param storeName Custom text to be printed above customer/merchant receipt
     */
    fun addReceiptLines(
        receiptLines: ArrayList<String>,
        transactionResponse: ThirdPartyResponse,
        merchant: Boolean,
        parameters: MerchantProfile,
        storeName: String? = null,
    ) {
        // Text at the top of receipt
        if (storeName != null) {
            receiptLines.addAll(wrapText(storeName))
        } else {
            parameters.companyName?.let { receiptLines.addAll(wrapText(it)) }
        }
        // Address and VAT lines are added unwrapped and uncentered, so long values can run past
        // lineWidth.
        parameters.address?.let { receiptLines.add(it) }
        parameters.vatNumber?.let { receiptLines.add("VAT: $it") }
        // Receipt text
        receiptLines.add(
            if (merchant) centerText("MERCHANT RECEIPT")
            else centerText("CUSTOMER RECEIPT")
        )

        // A missing dateTime prints the current time, and an unparsable one prints the date error
        // placeholder.
        receiptLines.add(centerText(formatDateFor(transactionResponse.dateTime)))
        if (transactionResponse.entryMode == "09") {
            receiptLines.add(centerText("MOTO"))
        }

        receiptLines.add(centerText(transactionResponse.description))
        transactionResponse.pan?.let {
            // Prints twelve asterisks and the last four characters; a PAN shorter than four
            // characters makes substring throw.
            val lastFourDigits = it.substring(it.length - 4)
            receiptLines.add(centerText("************$lastFourDigits"))
        }

        // Refunds count as partial only when partial is exactly true, and unknown codes give a
        // line of spaces.
        val moneyAction = when (transactionResponse.transactionType) {
            TransactionDefinitions.PaymentMethod.SALE.code ->
                AppController.getInstance().context.getString(R.string.SALE)
            TransactionDefinitions.PaymentMethod.REFUND.code -> {
                if (transactionResponse.partial == true) {
                    AppController.getInstance().context.getString(R.string.PARTIAL_REFUND)
                } else {
                    AppController.getInstance().context.getString(R.string.REFUND)
                }
            }

            TransactionDefinitions.PaymentMethod.VOID.code ->
                AppController.getInstance().context.getString(R.string.VOID)
            else -> ""
        }
        receiptLines.add(centerText(moneyAction))
        // Divides by 100 exactly, keeping only the needed decimals: 1250 prints 12.5, 1205 prints
        // 12.05 and 1200 prints 12.
        receiptLines.add(centerText("${BigDecimal(transactionResponse.amount).divide(BigDecimal(100))}" +
                " ${parameters.currency.currencyCode}"))
        // Only a SUCCESS status gets the approval block; any other status prints just the centered
        // error message.
        if (transactionResponse.status == TransactionStatus.SUCCESS) {
            if (transactionResponse.entryMode == "07") {
                receiptLines.add(centerText("CONTACTLESS"))
            }
            receiptLines.add(centerText("No signature required."))
            receiptLines.add(centerText("Transaction approved."))
            receiptLines.add(centerText("Please keep the receipt."))
            receiptLines.add(leftRightLine("STAN: ${transactionResponse.stan}", "TID: ${transactionResponse.terminalId}"))
            receiptLines.add(leftRightLine("RRN: ${transactionResponse.rrn}", "AUTH: ${transactionResponse.authCode}"))
            receiptLines.add("AID: ${transactionResponse.aid}")
            receiptLines.add("Order code: ${transactionResponse.orderCode}")
        } else {
            receiptLines.add(centerText(transactionResponse.errorMessage))
        }
    }

    fun leftRightLine(left: String?, right: String?): String {
        // Fills the gap so both parts total lineWidth: with lineWidth 40, a 12-character left part
        // and a 13-character right part get 15 spaces between them.
        val padding = (lineWidth - (left?.length ?: 0) - (right?.length ?: 0))
        // A width of 0 would produce the invalid format "%0s"
        val paddingString: String = if (padding == 0) "" else String.format("%" + padding + "s", "")
        // A null part counts as zero length above but still concatenates as the text null.
        return (left + paddingString + right)
    }

    fun wrapText(text: String): ArrayList<String> {
        var pos = 0
        val result = ArrayList<String>()
        // Cuts at fixed offsets without regard to words: with lineWidth 40, 95 characters give
        // pieces of 40, 40 and 15, and empty text gives an empty list.
        while (pos < text.length) {
            result.add(text.substring(pos, min(pos + lineWidth, text.length)))
            pos += lineWidth
        }
        return result
    }

    companion object {
        // Formats the transaction date, or the current date when none is given
        private fun formatDateFor(date: String?): String {
            var dateTime = Date()
            if (date != null) {
                // Trims fractional seconds to three digits, because SimpleDateFormat's S field
                // reads every digit as milliseconds, so .1234567 would add about 20 minutes.
                // Whitespace then becomes a plus sign.
                val normalised = date
                    .replace("(\\d\\d[\\.,]\\d{3})\\d+".toRegex(), "$1")
                    .replace("\\s".toRegex(), "+")
                val isoFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
                try {
                    dateTime = isoFormat.parse(normalised)!!
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return "(date error)"
                }
            }
            val dateFormat = DateFormat.getDateInstance(
                DateFormat.SHORT, Locale.getDefault()
            )
            val timeFormat = DateFormat.getTimeInstance(
                DateFormat.SHORT, Locale.getDefault()
            )

            return dateFormat.format(dateTime) + " " + timeFormat.format(dateTime)
        }
    }

}
