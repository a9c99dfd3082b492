package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * A live answer that a retry or error dialog gives: the view model holds it, the activity observes
 * it, and the dialog's button hands its answer to onResult, which the observers then receive.
 */
public class BooleanCallback<T> extends MutableLiveData<T> {
    public BooleanCallback() {
    }

    /** Starts with the value. */
    public BooleanCallback(T value) {
        super(value);
    }

    /** Gives the answer to the observers: at once on the main thread, else posted to it. */
    public void onResult(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
