/*
 * Lazily created singleton Editable factory that, when the platform's DynamicLayout change-watcher
 * class is found by reflection, builds editables with emoji2's SpannableBuilder around it, and
 * otherwise uses the default factory.
 */
package unnamed;

import android.text.Editable;
import androidx.emoji2.text.SpannableBuilder;

public final class ChangeWatcherEditableFactory extends Editable.Factory {
    public static volatile Editable.Factory sInstance = null;
    public static final Object sLock = new Object();
    public static Class<?> sWatcherClass;

    /**
     * Any lookup failure is swallowed, leaving sWatcherClass null, so newEditable falls back to
     * the default factory.
     */
    public ChangeWatcherEditableFactory() {
        try {
            sWatcherClass =
                    Class.forName(
                            "android.text.DynamicLayout$ChangeWatcher", false, ChangeWatcherEditableFactory.class.getClassLoader());
        } catch (Throwable t) {
        }
    }

    /**
     * Double-checked on sLock with a volatile field, so concurrent first calls create one
     * instance.
     */
    public static Editable.Factory getInstance() {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new ChangeWatcherEditableFactory();
                }
            }
        }

        return sInstance;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        if (sWatcherClass != null) {
            return SpannableBuilder.create(sWatcherClass, source);
        }
        return super.newEditable(source);
    }
}
