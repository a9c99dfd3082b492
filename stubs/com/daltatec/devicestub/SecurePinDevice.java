package com.daltatec.devicestub;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the terminal's secure PIN device, a piece of hardware that is not rebuilt here: it
 * keeps the keys loaded into it, by name, for as long as the process runs, and gives a PIN only as
 * a PIN block enciphered with its PIN key.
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

    /** The names of the keys loaded. */
    public java.util.Set<String> keyNames() {
        return java.util.Set.copyOf(keys.keySet());
    }

    /** Forgets every key loaded (a sign-out or a reset). */
    public void clearKeys() {
        keys.clear();
    }

    /** Whether any key has been loaded. */
    public boolean hasKeys() {
        return !keys.isEmpty();
    }

    /**
     * The PIN as an ISO 9564 format 0 PIN block for the card number (the PIN field 0, the PIN's
     * length, the PIN and F padding, XOR the PAN field: 0000 and the PAN's 12 rightmost digits
     * before the check digit), enciphered with triple DES under the double-length key "PIN".
     */
    public byte[] pinBlock(String pin, String pan) {
        byte[] key = keys.get("PIN");
        if (key == null) {
            throw new IllegalStateException("No PIN key is loaded");
        }
        HexFormat hex = HexFormat.of();
        byte[] block = hex.parseHex(("0" + Integer.toHexString(pin.length()) + pin + "FFFFFFFFFFFFFF").substring(0, 16));
        byte[] panField = hex.parseHex("0000" + pan.substring(pan.length() - 13, pan.length() - 1));
        for (int i = 0; i < 8; i++) {
            block[i] ^= panField[i];
        }
        byte[] tripleKey = Arrays.copyOf(key, 24);
        System.arraycopy(key, 0, tripleKey, 16, 8);
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(tripleKey, "DESede"));
            return cipher.doFinal(block);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
