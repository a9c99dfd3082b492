/*
 * Holds typed references to the views of the batch_report layout, so the batch report screen
 * reaches them without lookups. The static inflate and bind methods are the way in: inflate builds
 * the view tree, and bind wraps a root in the concrete BatchReportBinding. That class passes each
 * view to the constructor here, which stores it in a final field for the life of the binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * The batch_report layout's binding base: the toolbar, the batch's details (name, id, terminal id,
 * from and to, each with its label and barrier), the statistics list, the history list with its
 * header, and the loaders. BatchReportBinding fills them from the inflated views.
 */
public abstract class BatchBindingBase extends ViewDataBinding {
    /**
     * Four detail rows have a value text, a label (Desc) and a Barrier: batch id, batch name, from
     * and terminal id. The to row has only its value and label.
     */
    public final MaterialTextView batchReportBatchId;
    public final Barrier batchReportBatchIdBarrier;
    public final MaterialTextView batchReportBatchIdDesc;
    public final MaterialTextView batchReportBatchName;
    public final Barrier batchReportBatchNameBarrier;
    public final MaterialTextView batchReportBatchNameDesc;
    public final ConstraintLayout batchReportDetailsLayout;
    public final MaterialTextView batchReportFrom;
    public final Barrier batchReportFromBarrier;
    public final MaterialTextView batchReportFromDesc;
    /**
     * The history date is a plain TextView, unlike the MaterialTextView of the other texts.
     */
    public final TextView batchReportHistoryDateTv;
    public final MaterialTextView batchReportHistoryHelpText;
    public final AppCompatImageView batchReportHistoryOptionsImage;
    public final RecyclerView batchReportHistoryRv;
    /**
     * Besides this loading layout there are two loaders: one for the statistics list and one
     * general progressView.
     */
    public final ConstraintLayout batchReportLoadingView;
    public final CustomLoaderAnim batchReportStatisticsLoader;
    public final RecyclerView batchReportStatisticsRv;
    public final MaterialTextView batchReportStatsHelpText;
    public final MaterialTextView batchReportTerminalId;
    public final Barrier batchReportTerminalIdBarrier;
    public final MaterialTextView batchReportTerminalIdDesc;
    public final MaterialTextView batchReportTo;
    public final MaterialTextView batchReportToDesc;
    public final CustomToolbar batchReportToolbar;
    public final Guideline guideV35;
    public final CustomLoaderAnim progressView;

    /**
     * The parameters come in the same order as the fields. Many of them share a type, so a caller
     * that swaps two of the same type still compiles but binds the wrong view.
     */
    protected BatchBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MaterialTextView batchReportBatchId, Barrier batchReportBatchIdBarrier,
            MaterialTextView batchReportBatchIdDesc, MaterialTextView batchReportBatchName,
            Barrier batchReportBatchNameBarrier, MaterialTextView batchReportBatchNameDesc,
            ConstraintLayout batchReportDetailsLayout, MaterialTextView batchReportFrom,
            Barrier batchReportFromBarrier, MaterialTextView batchReportFromDesc,
            TextView batchReportHistoryDateTv, MaterialTextView batchReportHistoryHelpText,
            AppCompatImageView batchReportHistoryOptionsImage, RecyclerView batchReportHistoryRv,
            ConstraintLayout batchReportLoadingView, CustomLoaderAnim batchReportStatisticsLoader,
            RecyclerView batchReportStatisticsRv, MaterialTextView batchReportStatsHelpText,
            MaterialTextView batchReportTerminalId, Barrier batchReportTerminalIdBarrier,
            MaterialTextView batchReportTerminalIdDesc, MaterialTextView batchReportTo,
            MaterialTextView batchReportToDesc, CustomToolbar batchReportToolbar, Guideline guideV35,
            CustomLoaderAnim progressView) {
        // The root and localFieldCount go to ViewDataBinding, which uses the count to size its
        // tracking of observable fields.
        super(bindingComponent, root, localFieldCount);
        // Each field is assigned exactly once here and is final, so the references never change
        // after construction.
        this.batchReportBatchId = batchReportBatchId;
        this.batchReportBatchIdBarrier = batchReportBatchIdBarrier;
        this.batchReportBatchIdDesc = batchReportBatchIdDesc;
        this.batchReportBatchName = batchReportBatchName;
        this.batchReportBatchNameBarrier = batchReportBatchNameBarrier;
        this.batchReportBatchNameDesc = batchReportBatchNameDesc;
        this.batchReportDetailsLayout = batchReportDetailsLayout;
        this.batchReportFrom = batchReportFrom;
        this.batchReportFromBarrier = batchReportFromBarrier;
        this.batchReportFromDesc = batchReportFromDesc;
        this.batchReportHistoryDateTv = batchReportHistoryDateTv;
        this.batchReportHistoryHelpText = batchReportHistoryHelpText;
        this.batchReportHistoryOptionsImage = batchReportHistoryOptionsImage;
        this.batchReportHistoryRv = batchReportHistoryRv;
        this.batchReportLoadingView = batchReportLoadingView;
        this.batchReportStatisticsLoader = batchReportStatisticsLoader;
        this.batchReportStatisticsRv = batchReportStatisticsRv;
        this.batchReportStatsHelpText = batchReportStatsHelpText;
        this.batchReportTerminalId = batchReportTerminalId;
        this.batchReportTerminalIdBarrier = batchReportTerminalIdBarrier;
        this.batchReportTerminalIdDesc = batchReportTerminalIdDesc;
        this.batchReportTo = batchReportTo;
        this.batchReportToDesc = batchReportToDesc;
        this.batchReportToolbar = batchReportToolbar;
        this.guideV35 = guideV35;
        this.progressView = progressView;
    }

    /**
     * Inflates batch_report with parent's layout params and binds it; the root is added to parent
     * only when attachToParent is set.
     */
    public static BatchBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses parent to build the root's layout params.
        // Adding the view is a separate step, so inflating and attaching are decided apart.
        View root = inflater.inflate(R.layout.batch_report, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is set, because addView is called on it
            // directly.
            parent.addView(root);
        }
        // Whether or not the root was attached, the binding wraps that same root view.
        return bind(root);
    }

    /** The binding of an inflated batch_report root. */
    public static BatchBindingBase bind(View root) {
        // The concrete binding is built with a null DataBindingComponent, so no custom binding
        // adapters are supplied through it.
        return new BatchReportBinding(null, root);
    }
}
