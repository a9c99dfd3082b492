package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Helpers for the card images and labels the payment screens show. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** True when the text is neither null nor empty. */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /** The label shown for a card read over the given interface. */
    public static String cardLabel(RequestOptions.CardInterface cardInterface) {
        throw new UnsupportedOperationException("card interface labels come with the card images job");
    }

    /** The bitmap of a logo from LogoResources, or null when it cannot be loaded. */
    public static Bitmap loadBitmap(int logoId, Context context) {
        throw new UnsupportedOperationException("logo bitmaps come with the receipt printing job");
    }

    /** The label shown for a card scheme. */
    public static String getLabel(CardSchemes.Scheme scheme, Context context) {
        throw new UnsupportedOperationException("card scheme labels come with the card images job");
    }
}
