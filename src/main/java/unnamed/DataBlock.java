package unnamed;

/** A block of bytes. */
public final class DataBlock {
    public final byte[] data;

    public DataBlock(byte[] data) {
        this.data = data;
    }
}
