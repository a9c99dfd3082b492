package com.daltatec.devicestub;

import android.graphics.Bitmap;
import android.os.IBinder;

import unnamed.IPosService;

/**
 * Stand-in for the terminal vendor's POS service (a device service, not rebuilt here): it answers
 * the serial number and the model it was given. Its LED, battery, display, printer and reader calls
 * belong to later jobs and throw.
 */
public class PosService extends IPosService.Stub {
    private final String serialNumber;
    private final String model;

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
        throw new UnsupportedOperationException("the printer comes with its job");
    }

    @Override
    public int printBitmap(Bitmap bitmap) {
        throw new UnsupportedOperationException("the printer comes with its job");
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
