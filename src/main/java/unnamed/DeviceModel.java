package unnamed;

/**
 * The terminal hardware model and what follows from it: its display, and whether it is an
 * unattended or kiosk device. No device description is available yet, so no display description
 * is known.
 */
public final class DeviceModel {
    public static final DeviceModel INSTANCE = new DeviceModel();

    private DeviceModel() {
    }

    /** The model's display description; null while none is known. */
    public DisplayInfo getDisplayInfo() {
        return null;
    }

    /** A kiosk, or a terminal set to an unattended mode (InterAppUtils.isUnattendedMode), serves itself. */
    public boolean isUnattended() {
        return isKioskDevice() || InterAppUtils.isUnattendedMode();
    }

    /** The kiosk the code knows (KatemediaVersion): a device its maker made. */
    public boolean isKioskDevice() {
        return "Katemedia".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }
}
