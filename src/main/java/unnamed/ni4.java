/*
 * Injects a ji4 into DemoHistoryTransactionsFragment by writing its ji4 field directly.
 */
package unnamed;

import com.daltatec.spoc.payapp.mvvm.ui.demo.DemoHistoryTransactionsFragment;

public class ni4 {
    public static void a(DemoHistoryTransactionsFragment instance, ji4 value) {
        instance.ji4 = value;
    }
}
