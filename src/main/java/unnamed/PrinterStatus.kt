package unnamed

/** The receipt printer's status as the payment screen sees it. */
sealed class PrinterStatus {
    object Idle : PrinterStatus()

    object LidOpen : PrinterStatus()
}
