package unnamed;

import kotlinx.coroutines.flow.Flow;

/** Emits the receipt printer's status as it changes. */
public interface PrinterStatusSource {
    Flow<PrinterStatus> observeStatus();
}
