package unnamed;

import com.daltatec.devicestub.CardReaderDevice;

/** A command that writes a tag's value into one of the reader's kernels. */
public final class KernelTagWriter {
    private final CardReaderDevice connection;
    private final KernelType type;
    private final byte[] tag;
    private final byte[] value;

    private KernelTagWriter(CardReaderDevice connection, KernelType type, byte[] tag, byte[] value) {
        this.connection = connection;
        this.type = type;
        this.tag = tag;
        this.value = value;
    }

    public static KernelTagWriter writeTag(CardReaderDevice connection, KernelSession kernel, KernelType type, byte[] tag,
            byte[] value) {
        return new KernelTagWriter(connection, type, tag, value);
    }

    /** The same write, for the kernel's entry at the index (with its flags). */
    public static KernelTagWriter writeIndexedTag(CardReaderDevice connection, KernelSession kernel, KernelType type,
            byte[] tag, byte[] value, byte index, byte flags) {
        return new KernelTagWriter(connection, type, tag, value);
    }

    public void execute() {
        connection.writeTag(type.name(), NetworkUtils.bytesToHex(tag), NetworkUtils.bytesToHex(value));
    }
}
