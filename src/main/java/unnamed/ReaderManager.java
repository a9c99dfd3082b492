package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The app's card reader: its connection, whether it is busy and its state code (5 is the state in
 * which the payments screen asks whether the reader is initialised). A connection closed can be
 * made again with the reader last connected.
 */
public class ReaderManager {
    private static ReaderManager instance;

    public final MutableLiveData<Boolean> busyLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();
    /** The Bluetooth reader the terminal is paired and connected with; null when none is. */
    private volatile Reader connectedDevice;
    /** The reader last connected, which connect connects again. */
    private volatile Reader pairedDevice;

    /** Created on the first call; later calls return the same manager. */
    public static synchronized ReaderManager getInstance() {
        if (instance == null) {
            instance = new ReaderManager();
        }
        return instance;
    }

    public LiveData<Boolean> getBusyLiveData() {
        return busyLiveData;
    }

    public LiveData<Integer> getStateLiveData() {
        return stateLiveData;
    }

    public boolean isConnected() {
        return connectedDevice != null;
    }

    /** Connects the reader last connected: where none is connected, or again where reconnect is set. */
    public void connect(boolean reconnect) {
        if (connectedDevice == null || reconnect) {
            connectedDevice = pairedDevice;
        }
    }

    /** Ends the connection to the card reader. */
    public void close() {
        connectedDevice = null;
    }

    public Reader getConnectedDevice() {
        return connectedDevice;
    }

    /** Sets the Bluetooth reader the terminal is connected with (null when it goes). */
    public void setConnectedDevice(Reader reader) {
        this.connectedDevice = reader;
        if (reader != null) {
            pairedDevice = reader;
        }
    }

    /** The connected reader. */
    public Reader getReader() {
        return connectedDevice;
    }
}
