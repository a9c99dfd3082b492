/*
 * Symmetric encryption helpers on javax.crypto: one encrypts bytes with an algorithm the caller
 * names, the other derives a short key check value from a triple-DES key.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    public static byte[] encrypt(byte[] key, byte[] clear, String algorithm)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The same string names both the key's algorithm and the Cipher transformation; when only
        // a name is given, the provider's defaults choose mode and padding.
        SecretKeySpec secretKey = new SecretKeySpec(key, algorithm);
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return cipher.doFinal(clear);
    }

    // Key check value: first 4 bytes of a zero block encrypted with the key
    public static byte[] computeKeyCheckValue(byte[] key) {
        String keyType = "DESede";
        SecretKeySpec secretKey = new SecretKeySpec(key, 0, key.length, keyType);
        try {
            // NoPadding needs whole 8-byte blocks, which the single zero block satisfies; a key of
            // invalid DESede length makes init throw.
            byte[] keyCheckValueBuffer = new byte[4];
            byte[] buffer = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(1, secretKey);
            System.arraycopy(cipher.doFinal(buffer), 0, keyCheckValueBuffer, 0, 4);
            return keyCheckValueBuffer;
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error(e.toString());
            return null;
        }
    }
}
