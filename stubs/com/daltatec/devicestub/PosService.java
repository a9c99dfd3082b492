package com.daltatec.devicestub;

import android.graphics.Bitmap;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.IPosService;
import unnamed.ReceiptPrinter;

/**
 * Stand-in for the terminal vendor's POS service (a device service, not rebuilt here): it answers
 * the serial number and the model it was given, and runs the terminal's printer: a bitmap it is
 * given to print is saved as a PNG under target/printouts, while its status (ReceiptPrinter's
 * codes, which the start and the tests set: out of paper, busy) lets it print; otherwise nothing
 * prints and the status is the answer. Its LED, battery, display, version and reader calls, which
 * the app does not make, throw.
 */
public class PosService extends IPosService.Stub {
    private final String serialNumber;
    private final String model;
    private volatile int printerStatus = ReceiptPrinter.PRINTER_READY;
    private final long startedAt = System.currentTimeMillis();
    private final List<File> printouts = new CopyOnWriteArrayList<>();

    public PosService(String serialNumber, String model) {
        this.serialNumber = serialNumber;
        this.model = model;
        // The app's asInterface finds the service in this process under its interface's name.
        attachInterface(this, "com.ciontek.ciontekposservice.ICiontekPosService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public int setLedState(int mask) {
        throw new UnsupportedOperationException("the LEDs come with their job");
    }

    @Override
    public int getBatteryLevel() {
        throw new UnsupportedOperationException("the battery level comes with its job");
    }

    @Override
    public int getDisplayTimeout(int seconds) {
        throw new UnsupportedOperationException("the display timeout comes with its job");
    }

    @Override
    public int getVersion() {
        throw new UnsupportedOperationException("the service version comes with its job");
    }

    @Override
    public int getPrinterStatus() {
        return printerStatus;
    }

    /** The printer's status from now on (ReceiptPrinter.PRINTER_...): paper put in or run out, busy. */
    public void setPrinterStatus(int status) {
        printerStatus = status;
    }

    /** Prints the bitmap, saved as target/printouts/printout-{start}-{n}.png, while the printer is ready. */
    @Override
    public int printBitmap(Bitmap bitmap) {
        int status = printerStatus;
        if (status != ReceiptPrinter.PRINTER_READY) {
            return status;
        }
        File file = new File("target/printouts", "printout-" + startedAt + "-" + (printouts.size() + 1) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        printouts.add(file);
        return ReceiptPrinter.PRINTER_READY;
    }

    /** The PNGs printed so far, in order. */
    public List<File> printouts() {
        return printouts;
    }

    @Override
    public int queryInt(int key) {
        throw new UnsupportedOperationException("the service queries come with their job");
    }

    @Override
    public int sendByteCommand(byte command) {
        throw new UnsupportedOperationException("the reader commands come with their job");
    }

    @Override
    public int exchangeData(byte address, byte command, byte[] data) {
        throw new UnsupportedOperationException("the reader commands come with their job");
    }

    @Override
    public int transceive(byte address, byte[] command, byte[] data) {
        throw new UnsupportedOperationException("the reader commands come with their job");
    }

    @Override
    public int readStatusByte(byte address) {
        throw new UnsupportedOperationException("the reader commands come with their job");
    }
}
