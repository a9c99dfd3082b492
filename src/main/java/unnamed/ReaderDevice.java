package unnamed;

import android.bluetooth.BluetoothDevice;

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

    public void connect() {
        throw new UnsupportedOperationException("the reader's pairing comes with its job");
    }

    public void enterDfuMode() {
        throw new UnsupportedOperationException("the Bluetooth module's update comes with its job");
    }

    @Override
    public BatteryStatus getBatteryStatus() {
        throw new UnsupportedOperationException("the reader's battery comes with its job");
    }
}
