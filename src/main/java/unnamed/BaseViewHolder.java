package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row holder of the settings menu (MenuAdapter): every menu item type's holder extends it. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
