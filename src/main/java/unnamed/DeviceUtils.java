package unnamed;

import com.pax.gl.page.IPage;

/**
 * Properties of the terminal hardware.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * Whether the terminal is the extended model, which advertises signature capture in its
     * terminal qualifiers. No device description is available yet, so the standard model is
     * assumed.
     */
    public static boolean isExtendedTerminal() {
        return false;
    }

    /** Whether the terminal has a built-in printer: the POS service that runs it is there (FeatureUtils.isPrintFeature). */
    public static boolean hasPrinter() {
        return FeatureUtils.isPrintFeature();
    }

    /**
     * Ends a receipt page the way the terminal's printer needs before it is rendered: the closing
     * blank feed, three text lines high, that carries the page's last line past the tear bar.
     */
    public static void finishPage(IPage page) {
        page.addLine().addUnit("\n\n", 20);
    }
}
