package unnamed;

import android.bluetooth.BluetoothDevice;

import java.io.File;

/**
 * The state of a card reader's update that the firmware updater reports: its message, its state
 * code and the reader's device; each step (battery, download, firmware, Bluetooth) adds its own.
 */
public abstract class UpdateStatus extends ResultPayload {
    public String message;
    public int state;
    public BluetoothDevice device;

    /** The battery check: whether the batteries allow the update. */
    public static class Battery extends UpdateStatus {
        public final boolean isBatteryOK;

        public Battery(boolean isBatteryOK) {
            this.isBatteryOK = isBatteryOK;
        }
    }

    /** The firmware's download: the file it was written to, or the failure's message. */
    public static class Download extends UpdateStatus {
        public File file;

        public Download(File file) {
            this.file = file;
        }

        public Download(String message) {
            this.message = message;
        }
    }

    /** The firmware's installation: its progress (percent), or its end with its message. */
    public static class Firmware extends UpdateStatus {
        public int progress;
        public boolean finished;

        public Firmware(int progress) {
            this.progress = progress;
        }

        public Firmware(String message) {
            this.message = message;
        }

        public Firmware(boolean finished, String message) {
            this.finished = finished;
            this.message = message;
        }
    }

    /** The Bluetooth module's update: its message, or its state code (6 failed, 8 done). */
    public static class Bluetooth extends UpdateStatus {
        public Bluetooth(int state) {
            this.state = state;
        }

        public Bluetooth(String message) {
            this.message = message;
        }
    }
}
