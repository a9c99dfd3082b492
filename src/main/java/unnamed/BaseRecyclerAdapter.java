package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list adapter over a collection of items: a subclass makes each row's holder
 * (createItemViewHolder) and fills it from its item (bindItem); a tapped row goes to the listener.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerViewHolder<T>, T> extends RecyclerView.Adapter<VH> {
    public final ArrayList<T> collection;
    public final ItemListener itemListener;

    /** Hears a row tapped: its position and item. */
    public interface ItemListener {
        void onItemClick(int position, Object item);
    }

    public BaseRecyclerAdapter(ArrayList<T> collection, ItemListener itemListener) {
        this.collection = collection;
        this.itemListener = itemListener;
    }

    /** Fills the row's holder from its item. */
    public abstract void bindItem(VH viewHolder, int position, T item);

    /** Makes the holder of a row of that view type. */
    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    /** Inflates the row's layout into the list, not yet attached. */
    public View inflateView(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    /** The item at that position, or null past the end. */
    public T getItem(int position) {
        return position >= 0 && position < collection.size() ? collection.get(position) : null;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindItem(holder, position, collection.get(position));
    }

    @Override
    public int getItemCount() {
        return collection.size();
    }
}
