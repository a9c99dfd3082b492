/*
 * Reads Parcelable values and lists from a Bundle on any Android release. On API 34 and above it
 * calls the typed getters in Api34Bundles, which check against the given class. On older releases
 * it falls back to the untyped getters.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public final class BundleParcelableReader {
    public static <T> T getParcelableCompat(Bundle bundle, String key, Class<T> clazz) {
        // Checks the running SDK level on every call and sends API 34 and above to the typed
        // getter.
        if (Build.VERSION.SDK_INT >= 34) {
            return Api34Bundles.getParcelable(bundle, key, clazz);
        }
        Parcelable value = bundle.getParcelable(key);
        // A missing key and a value of another class both yield null; for example, asking for Uri
        // when the key holds an Intent.
        return clazz.isInstance(value) ? (T) value : null;
    }

    public static <T> ArrayList<T> getParcelableArrayListCompat(Bundle bundle, String key, Class<? extends T> clazz) {
        // Below API 34 the stored list is cast as it is, and its elements are not checked against
        // clazz.
        return Build.VERSION.SDK_INT >= 34
                ? Api34Bundles.getParcelableArrayList(bundle, key, clazz)
                : (ArrayList<T>) bundle.getParcelableArrayList(key);
    }

    // Typed Bundle getters, only called on API 34 and above.
    public static class Api34Bundles {
        public static <T> T getParcelable(Bundle bundle, String key, Class<T> clazz) {
            return bundle.getParcelable(key, clazz);
        }

        public static <T> ArrayList<T> getParcelableArrayList(Bundle bundle, String key, Class<? extends T> clazz) {
            return bundle.getParcelableArrayList(key, clazz);
        }
    }
}
