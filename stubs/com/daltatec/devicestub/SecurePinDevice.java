package com.daltatec.devicestub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the terminal's secure PIN device, a piece of hardware that is not rebuilt here: it
 * keeps the keys loaded into it, by name, for as long as the process runs.
 */
public final class SecurePinDevice {
    private static final SecurePinDevice INSTANCE = new SecurePinDevice();

    private final Map<String, byte[]> keys = new ConcurrentHashMap<>();

    private SecurePinDevice() {
    }

    /** The terminal's one secure PIN device. */
    public static SecurePinDevice get() {
        return INSTANCE;
    }

    /** Loads a key into the device, replacing a key of the same name. */
    public void loadKey(String name, byte[] value) {
        keys.put(name, value.clone());
    }

    /** Whether any key has been loaded. */
    public boolean hasKeys() {
        return !keys.isEmpty();
    }
}
