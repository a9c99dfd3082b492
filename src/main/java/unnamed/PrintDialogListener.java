/*
 * Callback handed a PrintDialogFragment through onPrintDialogReady.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.receipt.PrintDialogFragment;

public interface PrintDialogListener {

    void onPrintDialogReady(PrintDialogFragment dialog);
}
