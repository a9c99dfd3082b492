package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/** Turns an image the back end sends as base64 text (such as a QR code's PNG) into a bitmap. */
public final class BitmapConverter {

    private BitmapConverter() {
    }

    /** The bitmap of the base64 image; null when the text is no base64 or no image. */
    public static Bitmap toBitmap(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Logger2.warn(e);
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
