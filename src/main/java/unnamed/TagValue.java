package unnamed;

/** A tag and its value, as a kernel's parameters list them. */
public class TagValue {
    private final byte[] tag;
    private final byte[] value;

    public TagValue(byte[] tag, byte[] value) {
        this.tag = tag;
        this.value = value;
    }

    public byte[] getTag() {
        return tag;
    }

    public byte[] getValue() {
        return value;
    }
}
