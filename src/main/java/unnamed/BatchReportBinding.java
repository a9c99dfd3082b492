/*
 * Data-binding class for a batch report layout. It maps the inflated view tree into a 27-slot
 * array, hands the typed views to BatchBindingBase and tracks whether a rebind is pending. There
 * are no variables or observed fields, so the constructor's invalidateAll marks the binding dirty
 * and executeBindings only clears that mark. The static table fixes which view ID lands in which
 * slot, and the constructor's casts must use the same slot numbers.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvvm.custom.CustomLoaderAnim;
import com.daltatec.spoc.payapp.mvvm.custom.CustomToolbar;

public class BatchReportBinding extends BatchBindingBase {
    /**
     * No included sub-layouts are declared for mapBindings.
     */
    public static final IncludedLayouts sIncludes = null;

    /**
     * View ID to slot index table, filled by the static block; mapBindings places each found view
     * at its slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor; 0 means no rebind is
     * pending.
     */
    public long mDirtyFlags = -1L;

    /**
     * The count 27 is the array size: slot 0 for the root layout plus slots 1 to 26 from
     * sViewsWithIds.
     */
    public BatchReportBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        27,
                        sIncludes,
                        sViewsWithIds));
    }

    public BatchReportBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {

        // The 0 declares no observable local fields, which matches onFieldChange always returning
        // false. Each cast must match the slot assigned in the static block: slot 8 is
        // batch_report_batch_id and slot 26 is progressView. A wrong index throws
        // ClassCastException or wires the wrong view, and the argument order must match what the
        // base constructor expects.
        super(
                bindingComponent,
                root,
                0,
                (MaterialTextView) bindings[8],
                (Barrier) bindings[9],
                (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[5],
                (Barrier) bindings[6],
                (MaterialTextView) bindings[4],
                (ConstraintLayout) bindings[2],
                (MaterialTextView) bindings[14],
                (Barrier) bindings[15],
                (MaterialTextView) bindings[13],
                (TextView) bindings[23],
                (MaterialTextView) bindings[21],
                (AppCompatImageView) bindings[22],
                (RecyclerView) bindings[24],
                (ConstraintLayout) bindings[25],
                (CustomLoaderAnim) bindings[20],
                (RecyclerView) bindings[19],
                (MaterialTextView) bindings[18],
                (MaterialTextView) bindings[11],
                (Barrier) bindings[12],
                (MaterialTextView) bindings[10],
                (MaterialTextView) bindings[17],
                (MaterialTextView) bindings[16],
                (CustomToolbar) bindings[1],
                (Guideline) bindings[3],
                (CustomLoaderAnim) bindings[26]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then associates this
        // binding with the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; running bindings only clears the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use for their writes.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called only after the lock is released.
        requestRebind();
    }

    static {
        // Slot 0 is the root and has no entry here; this table covers indices 1 to 26. Adding a
        // view means raising the 27 count and adding its cast in the constructor.
        sViewsWithIds.put(
                R.id.batch_report_toolbar, 1);
        sViewsWithIds.put(
                R.id.batch_report_details_layout, 2);
        sViewsWithIds.put(
                R.id.guide_V35, 3);
        sViewsWithIds.put(
                R.id.batch_report_batch_name_desc, 4);
        sViewsWithIds.put(
                R.id.batch_report_batch_name, 5);
        sViewsWithIds.put(
                R.id.batch_report_batch_name_barrier, 6);
        sViewsWithIds.put(
                R.id.batch_report_batch_id_desc, 7);
        sViewsWithIds.put(
                R.id.batch_report_batch_id, 8);
        sViewsWithIds.put(
                R.id.batch_report_batch_id_barrier, 9);
        sViewsWithIds.put(
                R.id.batch_report_terminal_id_desc, 10);
        sViewsWithIds.put(
                R.id.batch_report_terminal_id, 11);
        sViewsWithIds.put(
                R.id.batch_report_terminal_id_barrier, 12);
        sViewsWithIds.put(
                R.id.batch_report_from_desc, 13);
        sViewsWithIds.put(
                R.id.batch_report_from, 14);
        sViewsWithIds.put(
                R.id.batch_report_from_barrier, 15);
        sViewsWithIds.put(
                R.id.batch_report_to_desc, 16);
        sViewsWithIds.put(
                R.id.batch_report_to, 17);
        sViewsWithIds.put(
                R.id.batch_report_stats_help_text, 18);
        sViewsWithIds.put(
                R.id.batch_report_statistics_rv, 19);
        sViewsWithIds.put(
                R.id.batch_report_statistics_loader, 20);
        sViewsWithIds.put(
                R.id.batch_report_history_help_text, 21);
        sViewsWithIds.put(
                R.id.batch_report_history_options_image, 22);
        sViewsWithIds.put(
                R.id.batch_report_history_date_tv, 23);
        sViewsWithIds.put(
                R.id.batch_report_history_rv, 24);
        sViewsWithIds.put(
                R.id.batch_report_loading_view, 25);
        sViewsWithIds.put(
                R.id.progressView, 26);
    }
}
