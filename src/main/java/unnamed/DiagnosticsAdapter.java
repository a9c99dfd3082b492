/*
 * Shows diagnostic results in a recycler list. createItemViewHolder inflates one row, and the
 * nested ViewHolder looks up the row's child views once. bindItem then copies one DiagnosticsItem
 * onto those views each time a row is bound. The ButtonsView.OnSizeChangedListener given to the
 * constructor is handed to the buttons view of every row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltatec.spoc.payapp.R;
import com.daltatec.spoc.payapp.mvp.view.views.ButtonsView;

import java.util.ArrayList;

public class DiagnosticsAdapter extends BaseRecyclerAdapter<DiagnosticsAdapter.ViewHolder, DiagnosticsItem> {
    public ButtonsView.OnSizeChangedListener listener;

    public static class ViewHolder extends BaseRecyclerViewHolder<DiagnosticsItem> {
        public ButtonsView buttonsView;
        public ImageView checkImage;
        public View leftBackground;
        public View progressBar;
        public TextView subtitleText;
        public TextView titleText;

        public ViewHolder(View view, BaseRecyclerAdapter adapter) {
            super(view, adapter);
            this.titleText = (TextView) view.findViewById(R.id.row_diagnostics_title_tv);
            this.subtitleText = (TextView) view.findViewById(R.id.row_diagnostics_subtitle_tv);
            this.buttonsView = (ButtonsView) view.findViewById(R.id.row_diagnostics_buttons_view);
            this.checkImage = (ImageView) view.findViewById(R.id.row_diagnostics_check_img);
            this.progressBar = view.findViewById(R.id.row_diagnostics_proggress_bar);
            this.leftBackground = view.findViewById(R.id.row_diagnostics_left_background);
        }
    }

    /**
     * The collection and item listener go to the base adapter; only the size listener is kept
     * here.
     */
    public DiagnosticsAdapter(ArrayList<DiagnosticsItem> collection, BaseRecyclerAdapter.ItemListener itemListener, ButtonsView.OnSizeChangedListener listener) {
        super(collection, itemListener);
        this.listener = listener;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position, DiagnosticsItem item) {
        int color;
        viewHolder.titleText.setText(item.getTitle());
        // A nonzero subtitle resource id wins over the plain subtitle string, because 0 is taken
        // to mean no resource.
        String subtitle = item.getSubtitleRes() != 0 ? viewHolder.subtitleText.getResources().getString(item.getSubtitleRes()) : item.getSubtitle();
        TextView textView = viewHolder.subtitleText;
        boolean hasSubtitle = true;
        if (subtitle == null || subtitle.length() <= 0) {
            hasSubtitle = false;
        }
        // 0 is View.VISIBLE and 8 is View.GONE. A null or empty subtitle removes the view from the
        // layout, so "" gives 8 and "Ok" gives 0.
        textView.setVisibility(hasSubtitle ? 0 : 8);
        viewHolder.subtitleText.setText(subtitle);
        TextView textView2 = viewHolder.subtitleText;
        // The same success flag picks both this color and the check or error icon below, so green
        // text always comes with the check icon.
        if (item.isSuccess()) {
            color = ContextCompat.getColor(viewHolder.subtitleText.getContext(), R.color.green_secondary);
        } else {
            color = ContextCompat.getColor(viewHolder.subtitleText.getContext(), R.color.red_dark);
        }
        textView2.setTextColor(color);
        // A row with no buttons model is hidden, but setModel still receives the null.
        viewHolder.buttonsView.setVisibility(item.getButtons() != null ? 0 : 8);
        viewHolder.buttonsView.setModel(item.getButtons());
        // Every row gets the one listener instance held by the adapter.
        viewHolder.buttonsView.setOnClickListener(this.listener);
        // The progress bar and check image never show together: while in progress the bar shows
        // and the icon is GONE, otherwise the reverse.
        viewHolder.progressBar.setVisibility(item.isInProgress() ? 0 : 8);
        viewHolder.checkImage.setVisibility(item.isInProgress() ? 8 : 0);
        viewHolder.checkImage.setImageResource(item.isSuccess() ? R.drawable.check : R.drawable.error);
    }

    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The adapter passes itself so the holder can reach its base adapter.
        return new ViewHolder(inflateView(parent, R.layout.row_diagnostics), this);
    }
}
