package unnamed

/**
 * A send-money refund as the back end takes it: the amount (minor units) to the card read (its EMV
 * data), the order, terminal, merchant and batch it belongs to, and the customer's and merchant's texts.
 */
class SendMoneyRequest private constructor() {
    private var amount: Long = 0
    private var emv: String? = null
    private var orderCode: Long = 0
    private var terminalId: String? = null
    private var merchantId: String? = null
    private var batchId: String? = null
    private var customerTrns: String? = null
    private var merchantTrns: String? = null

    fun setAmount(amount: Long) {
        this.amount = amount
    }

    fun setEmv(emv: String?) {
        this.emv = emv
    }

    fun setOrderCode(orderCode: Long) {
        this.orderCode = orderCode
    }

    fun setTerminalId(terminalId: String?) {
        this.terminalId = terminalId
    }

    fun setMerchantId(merchantId: String?) {
        this.merchantId = merchantId
    }

    fun setBatchId(batchId: String?) {
        this.batchId = batchId
    }

    fun setCustomerTrns(customerTrns: String?) {
        this.customerTrns = customerTrns
    }

    fun setMerchantTrns(merchantTrns: String?) {
        this.merchantTrns = merchantTrns
    }

    companion object {
        fun build(fill: SendMoneyRequest.() -> Unit): SendMoneyRequest = SendMoneyRequest().apply(fill)
    }
}
