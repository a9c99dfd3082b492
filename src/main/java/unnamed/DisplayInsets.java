package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;

/** The default display's cutout: whether there is one and its safe insets on the left and right. */
public class DisplayInsets {
    public final DisplayCutout cutout;

    public DisplayInsets(Context context) {
        DisplayCutout found = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            Display display = displayManager == null ? null : displayManager.getDisplay(Display.DEFAULT_DISPLAY);
            found = display == null ? null : display.getCutout();
        }
        this.cutout = found;
    }

    public boolean hasCutout() {
        return cutout != null;
    }

    /** The cutout's safe inset on the left in pixels; 0 without a cutout. */
    public int getLeftInset() {
        return cutout == null ? 0 : cutout.getSafeInsetLeft();
    }

    /** The cutout's safe inset on the right in pixels; 0 without a cutout. */
    public int getRightInset() {
        return cutout == null ? 0 : cutout.getSafeInsetRight();
    }
}
