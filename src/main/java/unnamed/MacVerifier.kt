/*
 * Checks a packet's trailing MAC against one computed from the packet text and a hex-encoded
 * session key. verify takes everything after the first "/Q" as the MAC and requires it to be eight
 * hex digits. It strips the MAC and asks computeMac for four bytes over the remaining text,
 * skipping its first seven characters. computeMac zero-pads that text to whole 8-byte blocks and
 * encrypts it with DESede-CBC under an all-zero IV. Each check maps to its own VerifyResult, and a
 * MAC that cannot be computed counts as WRONG_MAC.
 */
package unnamed

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Verifies the presence and the correctness of a packet's MAC, computed with DESede in CBC mode.
 */
class MacVerifier : Verifier {

    override fun verify(params: Verifier.Params): VerifyResult {
        val packet = params.packet
        val sessionKey = decodeHex(params.keys)
        if (sessionKey.isEmpty()) {
            return VerifyResult.MISSING_KEYS
        }

        // indexOf finds the first "/Q", so an earlier "/Q" in the packet makes md longer than 8
        // and yields SYNTAX_ERROR.
        val mdOffset = packet.indexOf("/Q")
        if (mdOffset == -1) {
            return VerifyResult.MISSING_MAC
        }
        val md = packet.substring(mdOffset + 2)
        // MAC must be 8 hex digits (32 bits) long
        if (md.length != 8) {
            return VerifyResult.SYNTAX_ERROR
        }
        if (!HexUtils.isValidHex(md)) {
            return VerifyResult.SYNTAX_ERROR
        }

        val packetWithoutMac = packet.substring(0, mdOffset)
        // computeMac returns null on any exception, so bad keys or too-short messages surface as
        // WRONG_MAC.
        val mac = computeMac(packetWithoutMac, sessionKey) ?: return VerifyResult.WRONG_MAC

        // Each pair of hex digits becomes one byte: "1A2BFF00" gives 0x1A, 0x2B, 0xFF (stored as
        // -1), 0x00, matching the 4-byte array from computeMac.
        val expectedBytes = ByteArray(4) { i -> md.substring(i * 2, i * 2 + 2).toInt(16).toByte() }
        if (MessageDigest.isEqual(expectedBytes, mac)) {
            Logger2.info("Found valid MAC")
            return VerifyResult.SUCCESS
        }
        val expected = BigInteger(md, 16)
        // The signum 1 reads the MAC bytes as unsigned, so the log shows plain hex.
        val actual = BigInteger(1, mac)
        Logger2.warn(
            "MAC is invalid! Expected %x, found %x. Dropping the packet.", actual, expected
        )
        return VerifyResult.WRONG_MAC
    }

    private fun padToBlockSize(ba: ByteArray): ByteArray {
        val blockSize = 8
        // The outer modulo leaves aligned input alone: 13 bytes get 3 zero bytes to reach 16,
        // while 16 bytes get none.
        val padding = (blockSize - (ba.size % blockSize)) % blockSize
        return Arrays.copyOf(ba, ba.size + padding).also {
            for (i in ba.size..<it.size) {
                it[i] = 0
            }
        }
    }

    // Computes the MAC as the first 4 bytes of the last DESede-CBC block of the message without its first 7 characters
    private fun computeMac(message: String, sessionKey: ByteArray): ByteArray? {
        try {
            // A message of fewer than 7 characters throws here: the MAC is wrong
            val macMessage = message.substring(7).toByteArray(CharsetHolder.DEFAULT)
            val padded = padToBlockSize(macMessage)
            val cipher = Cipher.getInstance("DESede/CBC/NoPadding")
            val initialVector = ByteArray(8).also {
                for (i in 0..<it.size) {
                    it[i] = 0
                }
            }
            val ivParameterSpec = IvParameterSpec(initialVector)

            // sessionKey is copied in and then its first 8 bytes fill slots 16..23, so a 16-byte
            // key K1|K2 becomes K1|K2|K1. A key of more than 24 bytes or fewer than 8 throws,
            // which the catch turns into null.
            val macKey = ByteArray(24).also {
                System.arraycopy(sessionKey, 0, it, 0, sessionKey.size)
                var off = 16
                for (i in 0..<8) {
                    it[off] = sessionKey[i]
                    off++
                }
            }
            val keySpec = SecretKeySpec(macKey, "DESede")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec)
            val encrypted = cipher.doFinal(padded, 0, padded.size)
            // For a 16-byte padded input the MAC is ciphertext bytes 8..11. An exactly 7-character
            // message encrypts to an empty array, so the range starts at -8 and throws, giving
            // null.
            return encrypted.copyOfRange(encrypted.size - 8, encrypted.size - 4)
        } catch (e: Exception) {
            Logger2.error(e)
        }
        return null
    }

    companion object
}
