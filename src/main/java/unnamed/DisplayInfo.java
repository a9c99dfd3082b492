package unnamed;

/** What the device model says about its display and keys. */
public class DisplayInfo {
    private final boolean physicalKeypad;

    public DisplayInfo(boolean physicalKeypad) {
        this.physicalKeypad = physicalKeypad;
    }

    public boolean hasPhysicalKeypad() {
        return physicalKeypad;
    }
}
