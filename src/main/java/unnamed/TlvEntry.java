package unnamed;

import java.util.List;

/**
 * One entry of the simple tag / length / value lists read by SchemeAidUtils.parseTlvList: the
 * parser fills the three byte buffers one byte at a time and build() turns them into tag and
 * value arrays.
 */
public class TlvEntry {
    public byte[] tag;
    public byte[] value;

    public List<Byte> tagBuffer;
    public List<Byte> lengthBuffer;
    public List<Byte> valueBuffer;

    /**
     * Copies the tag and value buffers into tag and value (a null buffer gives an empty array)
     * and returns this entry.
     */
    public TlvEntry build() {
        this.tag = toArray(tagBuffer);
        this.value = toArray(valueBuffer);
        return this;
    }

    private static byte[] toArray(List<Byte> buffer) {
        if (buffer == null) {
            return new byte[0];
        }
        byte[] out = new byte[buffer.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = buffer.get(i);
        }
        return out;
    }
}
