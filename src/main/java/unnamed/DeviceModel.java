package unnamed;

/**
 * The terminal hardware model and what follows from it: its display, and whether it is an
 * unattended or kiosk device. No device description is available yet, so an attended standard
 * model without a display description is assumed.
 */
public final class DeviceModel {
    public static final DeviceModel INSTANCE = new DeviceModel();

    private DeviceModel() {
    }

    /** The model's display description; null while none is known. */
    public DisplayInfo getDisplayInfo() {
        return null;
    }

    public boolean isUnattended() {
        return false;
    }

    public boolean isKioskDevice() {
        return false;
    }
}
