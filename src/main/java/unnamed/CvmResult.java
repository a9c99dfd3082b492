package unnamed;

import java.util.Arrays;

/**
 * A BER-TLV data object as read from the kernel, typically tag 9F34 (CVM Results, three bytes:
 * CVM performed, CVM condition, CVM result). SchemeAidUtils reads the first bytes of the value and
 * re-serialises objects as tag, length and value.
 */
public class CvmResult {
    private final Tag tag;
    private final byte[] value;

    public CvmResult(byte[] tag, byte[] value) {
        this.tag = new Tag(tag);
        this.value = value != null ? value.clone() : new byte[0];
    }

    public Tag getTag() {
        return tag;
    }

    /**
     * Length of the value in bytes.
     */
    public Length getLength() {
        return new Length(value.length);
    }

    public byte[] getValueBytes() {
        return value.clone();
    }

    public String getValueHex() {
        return NetworkUtils.bytesToHex(value);
    }

    @Override
    public String toString() {
        return tag.toHex() + " " + TlvFormatter.formatLength(value.length) + " " + getValueHex();
    }

    /**
     * The tag bytes of a data object, e.g. 9F 34.
     */
    public static class Tag {
        private final byte[] bytes;

        public Tag(byte[] bytes) {
            this.bytes = bytes != null ? bytes.clone() : new byte[0];
        }

        public String toHex() {
            return NetworkUtils.bytesToHex(bytes);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Tag && Arrays.equals(bytes, ((Tag) o).bytes);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(bytes);
        }
    }

    /**
     * The length of a data object's value in bytes.
     */
    public static class Length {
        private final int value;

        public Length(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
