package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The connection_error layout's binding base: the try-again button, the image, the header and
 * the sub-header. Its binding names the data binding's steps hasPendingUpdates (pending
 * bindings), requestRebind (invalidate all) and clearDirtyState (execute the bindings).
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final MaterialButton buttonTryAgain;
    public final AppCompatImageView imageViewConnectionError;
    public final MaterialTextView textViewHeader;
    public final MaterialTextView textViewSubHeader;

    protected BaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MaterialButton buttonTryAgain,
            AppCompatImageView imageViewConnectionError, MaterialTextView textViewHeader, MaterialTextView textViewSubHeader) {
        super(bindingComponent, root, localFieldCount);
        this.buttonTryAgain = buttonTryAgain;
        this.imageViewConnectionError = imageViewConnectionError;
        this.textViewHeader = textViewHeader;
        this.textViewSubHeader = textViewSubHeader;
    }

    public abstract boolean hasPendingUpdates();

    public abstract void clearDirtyState();

    @Override
    public boolean hasPendingBindings() {
        return hasPendingUpdates();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        clearDirtyState();
    }
}
