/*
 * Injects a ji4 into a DemoReceiptFragment by writing its public field directly.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.demo.DemoReceiptFragment;

public class xi4 {
    public static void a(DemoReceiptFragment instance, ji4 value) {
        instance.ji4 = value;
    }
}
