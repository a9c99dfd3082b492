package unnamed;

import com.daltatec.devicestub.SecurePinDevice;

/** Removes the signed-in merchant's keys from the device's key store on sign-out and reset. */
public final class KeyStoreCleaner {
    private KeyStoreCleaner() {
    }

    /** The secure PIN device forgets the keys the device set-up loaded into it. */
    public static void clear() {
        SecurePinDevice.get().clearKeys();
    }
}
