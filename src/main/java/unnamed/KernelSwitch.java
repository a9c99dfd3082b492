package unnamed;

import com.daltatec.devicestub.CardReaderDevice;

/** A command that switches one of the reader's kernels on or off. */
public final class KernelSwitch {
    private final CardReaderDevice connection;
    private final KernelType type;
    private final boolean enable;

    private KernelSwitch(CardReaderDevice connection, KernelType type, boolean enable) {
        this.connection = connection;
        this.type = type;
        this.enable = enable;
    }

    /** The switch of the kernel of the session, on the host, over the connection. */
    public static KernelSwitch create(KernelHost host, CardReaderDevice connection, KernelSession kernel, KernelType type,
            boolean enable) {
        return new KernelSwitch(connection, type, enable);
    }

    public void execute() {
        connection.enableKernel(type.name(), enable);
    }
}
