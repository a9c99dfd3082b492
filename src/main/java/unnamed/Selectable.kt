/*
 * Wraps transaction items from two sources in selectable entries: Preloaded derives
 * TransactionFlags from a raw transaction and a locale, and History derives a TransactionViewModel
 * from an order item. Both start unselected, and only Preloaded exposes its flag.
 */
package unnamed

import java.util.Locale

sealed interface Selectable {
    fun setSelected(isSelected: Boolean)


    /**
     * isSelected is a constructor property, so it takes part in equals and hashCode, and
     * setSelected changes both.
     */
    data class Preloaded(
        val data: TransactionFlags,
        private var isSelected: Boolean = false
    ) : Selectable {

        constructor(preloadedTransaction: RawTransaction, locale: Locale) : this(
            TransactionFlags.from(preloadedTransaction, locale)
        )

        override fun setSelected(isSelected: Boolean) {
            this.isSelected = isSelected
        }

        fun isSelected(): Boolean {
            return isSelected
        }
    }

    data class History(
        val data: TransactionViewModel,
        private var isSelected: Boolean = false
    ) : Selectable {

        constructor(historyTransaction: Transaction2.OrderItem) : this(
            TransactionViewModel.fromTransaction(
                historyTransaction
            )
        )

        override fun setSelected(isSelected: Boolean) {
            this.isSelected = isSelected
        }
    }
}
