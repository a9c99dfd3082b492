package unnamed;

import com.daltatec.devicestub.CardReaderDevice;

/** A configuration session with the card reader's EMV kernels, over the reader's connection. */
public class KernelSession {
    private final CardReaderDevice connection;

    public KernelSession(CardReaderDevice connection) {
        this.connection = connection;
    }

    public CardReaderDevice getConnection() {
        return connection;
    }
}
