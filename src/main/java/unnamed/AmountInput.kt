package unnamed

/** An amount (major units) as a cash register writes it. */
data class AmountInput(val value: Double) {
    fun toAmount(): Amount = Amount(value)
}
