package unnamed;

import android.bluetooth.BluetoothDevice;

import com.daltatec.devicestub.BluetoothReaderDevice;

import java.io.IOException;

/** A Bluetooth card reader: its device and its command channel (connection state 2 is connected, 0 not). */
public class ReaderDevice implements Reader {
    public final BluetoothDevice bluetoothDevice;
    public final da2 connection;

    public ReaderDevice(BluetoothDevice bluetoothDevice, da2 connection) {
        this.bluetoothDevice = bluetoothDevice;
        this.connection = connection;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    /** The reader's model, as its Bluetooth name tells it. */
    public String getModel() {
        return bluetoothDevice.getName();
    }

    /** Asks the reader its firmware version (GetFirmwareVersionCommand). */
    public String getFirmwareVersion() throws IOException {
        GetFirmwareVersionCommand command = (GetFirmwareVersionCommand) GetFirmwareVersionCommand.FACTORY.create(connection);
        command.run();
        return command.getParsedResponse();
    }

    public int getConnectionState() {
        return connection != null ? 2 : 0;
    }

    /** Connects the reader: it becomes the app's connected reader. */
    public void connect() {
        ReaderManager.getInstance().setConnectedDevice(this);
    }

    /** Has the reader's Bluetooth module restart in its update (DFU) mode, at the address one above its own. */
    public void enterDfuMode() {
        ((BluetoothReaderDevice) connection).enterDfuMode();
    }

    /** The reader's battery as the reader tells it. */
    @Override
    public BatteryStatus getBatteryStatus() {
        BluetoothReaderDevice reader = (BluetoothReaderDevice) connection;
        return new BatteryStatus(reader.getBatteryLevel(), reader.isCharging());
    }
}
