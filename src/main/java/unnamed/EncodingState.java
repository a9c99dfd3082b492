/*
 * Mutable holder for a running length and the current encoding mode. It starts at length 0 in
 * numeric mode, and callers switch modes with the set methods and accumulate with addLength.
 */
package unnamed;

public final class EncodingState {
    public int length = 0;
    public EncodingMode mode = EncodingMode.NUMERIC;

    public int getLength() {
        return length;
    }

    public void addLength(int l) {
        // Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative value.
        length += l;
    }

    public boolean isAlpha() {
        return mode == EncodingMode.ALPHA;
    }

    public boolean isIsoIec646() {
        return mode == EncodingMode.ISO_IEC_646;
    }

    public void setAlpha() {
        mode = EncodingMode.ALPHA;
    }

    public void setIsoIec646() {
        mode = EncodingMode.ISO_IEC_646;
    }

    public void setNumeric() {
        mode = EncodingMode.NUMERIC;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public enum EncodingMode {
        NUMERIC,
        ALPHA,
        ISO_IEC_646
    }
}
