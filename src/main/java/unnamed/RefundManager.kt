package unnamed

/** The send-money refunds to the card read (its EMV data): unreferenced refunds, fast refunds and rebates. */
interface RefundManager {
    fun isRebateEnabled(): Boolean

    fun sendMoneyRebate(emv: String): Resource<SendMoneyResult>

    fun isFastRefundEnabled(): Boolean

    fun refundUnreferenced(emv: String): Resource<SendMoneyResult>

    fun sendMoneyFastRefund(emv: String): Resource<SendMoneyResult>
}
