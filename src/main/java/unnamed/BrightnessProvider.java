package unnamed;

/** Gives the screen brightness the merchant set, which the screens apply on every destination. */
public class BrightnessProvider {
    /** The stored brightness, from 0 to 1, as the settings store reads it. */
    public float getBrightness() {
        return AppContainer.getInstance().getSettings().getBrightness();
    }
}
