package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** A MutableLiveData whose update may be called from any thread. */
public class MutableStateLiveData<T> extends MutableLiveData<T> {
    public MutableStateLiveData() {
        super();
    }

    public MutableStateLiveData(T value) {
        super(value);
    }

    /** Sets the value at once on the main thread, and posts it to the main thread otherwise. */
    public void update(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
