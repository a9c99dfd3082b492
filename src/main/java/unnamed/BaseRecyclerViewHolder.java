package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one row of a BaseRecyclerAdapter: where the adapter has an item listener, a tap on
 * the row goes to it with the row's position and item.
 */
public class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    public final BaseRecyclerAdapter adapter;

    public BaseRecyclerViewHolder(View view, BaseRecyclerAdapter adapter) {
        super(view);
        this.adapter = adapter;
        if (adapter.itemListener != null) {
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    adapter.itemListener.onItemClick(position, adapter.getItem(position));
                }
            });
        }
    }
}
