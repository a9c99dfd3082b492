package unnamed;

/** A range of a DataBlock: offset and length in bytes. */
public final class DataSpec {
    public final int offset;
    public final int length;

    public DataSpec(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }
}
