package com.daltatec.devicestub;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import no.nordicsemi.android.dfu.DfuBaseService;

import unnamed.da2;

/**
 * The Bluetooth card reader (a device, not rebuilt): it has a model, an address and a firmware
 * version; on its command channel it answers the firmware version command (246), and as the DFU
 * target it takes a firmware package (manifest.json, the init packet and the image): an image of
 * another model or whose size or CRC-32 does not match its init packet is refused, a good one is
 * written in packets and becomes its firmware version.
 */
public class BluetoothReaderDevice implements da2 {
    /** The command code of the firmware version command. */
    public static final int GET_FIRMWARE_VERSION = 246;
    /** The size of one packet of the image's transfer. */
    private static final int PACKET = 4096;

    private static BluetoothReaderDevice current;

    public final String address;
    public final String model;
    private volatile String version;
    private int pendingCode = -1;
    /** Whether its Bluetooth module runs its update (DFU) mode, at the address one above its own. */
    private volatile boolean dfuMode;
    /** Its battery's level (percent) and whether it charges. */
    private volatile int batteryLevel = 100;
    private volatile boolean charging;

    public BluetoothReaderDevice(String address, String model, String version) {
        this.address = address;
        this.model = model;
        this.version = version;
    }

    /** The reader that is paired with this terminal; null when none is. */
    public static synchronized BluetoothReaderDevice get() {
        return current;
    }

    public static synchronized void set(BluetoothReaderDevice reader) {
        current = reader;
    }

    public String getVersion() {
        return version;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public boolean isCharging() {
        return charging;
    }

    /** Restarts the Bluetooth module in its update (DFU) mode: the DFU target is then also the address one above its own. */
    public void enterDfuMode() {
        dfuMode = true;
    }

    /** The address one above the reader's, where its module in DFU mode advertises. */
    private String dfuAddress() {
        String hex = String.format("%012X", Long.parseLong(address.replace(":", ""), 16) + 1);
        return String.join(":", hex.split("(?<=\\G..)"));
    }

    @Override
    public synchronized void begin(int code) {
        pendingCode = code;
    }

    @Override
    public synchronized byte[] end() throws IOException {
        int code = pendingCode;
        pendingCode = -1;
        if (code == GET_FIRMWARE_VERSION) {
            return version.getBytes(StandardCharsets.US_ASCII);
        }
        throw new IOException("The reader does not know command " + code);
    }

    /**
     * The DFU transfer that the app starts with Nordic's DfuServiceInitiator (the intent of its
     * DfuService): the package at the intent's file path goes to this reader, and the progress and
     * the end are broadcast as Nordic's service broadcasts them.
     */
    public void runDfu(Context context, Intent intent) {
        String target = intent.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        new Thread(() -> {
            progress(broadcasts, target, DfuBaseService.PROGRESS_CONNECTING);
            if (!address.equals(target) && !(dfuMode && dfuAddress().equals(target))) {
                error(broadcasts, target, 0x0085, DfuBaseService.ERROR_TYPE_COMMUNICATION_STATE);
                return;
            }
            progress(broadcasts, target, DfuBaseService.PROGRESS_STARTING);
            try {
                takePackage(new File(intent.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)),
                    percent -> progress(broadcasts, target, percent));
            } catch (IOException e) {
                error(broadcasts, target, DfuBaseService.ERROR_FILE_INVALID, DfuBaseService.ERROR_TYPE_OTHER);
                return;
            }
            progress(broadcasts, target, DfuBaseService.PROGRESS_VALIDATING);
            progress(broadcasts, target, DfuBaseService.PROGRESS_DISCONNECTING);
            progress(broadcasts, target, DfuBaseService.PROGRESS_COMPLETED);
        }, "reader-dfu").start();
    }

    /** Reads the package, checks its init packet against the image and this reader, and writes it. */
    public void takePackage(File file, java.util.function.IntConsumer progress) throws IOException {
        Map<String, byte[]> entries = new HashMap<>();
        try (InputStream in = new FileInputStream(file); ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                entries.put(entry.getName(), zip.readAllBytes());
            }
        }
        String manifest = text(entries.get("manifest.json"));
        byte[] bin = entries.get(field(manifest, "\"bin_file\":\"([^\"]+)\""));
        String init = text(entries.get(field(manifest, "\"dat_file\":\"([^\"]+)\"")));
        if (bin == null || !model.equals(field(init, "model=(.*)"))) {
            throw new IOException("The image is not for this reader");
        }
        CRC32 crc = new CRC32();
        crc.update(bin);
        if (bin.length != Integer.parseInt(field(init, "size=(\\d+)"))
                || !Long.toHexString(crc.getValue()).equals(field(init, "crc32=([0-9a-f]+)"))) {
            throw new IOException("The image does not match its init packet");
        }
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        for (int offset = 0; offset < bin.length; offset += PACKET) {
            written.write(bin, offset, Math.min(PACKET, bin.length - offset));
            progress.accept(written.size() * 100 / bin.length);
        }
        version = field(init, "version=(.*)");
    }

    private static String text(byte[] bytes) throws IOException {
        if (bytes == null) {
            throw new IOException("The package lacks a part");
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static String field(String text, String regex) throws IOException {
        Matcher m = Pattern.compile(regex).matcher(text);
        if (!m.find()) {
            throw new IOException("The package lacks " + regex);
        }
        return m.group(1).trim();
    }

    private static void progress(LocalBroadcastManager broadcasts, String address, int progress) {
        Intent intent = new Intent(DfuBaseService.BROADCAST_PROGRESS);
        intent.putExtra(DfuBaseService.EXTRA_DATA, progress);
        intent.putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, address);
        intent.putExtra(DfuBaseService.EXTRA_PART_CURRENT, 1);
        intent.putExtra(DfuBaseService.EXTRA_PARTS_TOTAL, 1);
        broadcasts.sendBroadcast(intent);
    }

    private static void error(LocalBroadcastManager broadcasts, String address, int error, int type) {
        Intent intent = new Intent(DfuBaseService.BROADCAST_ERROR);
        intent.putExtra(DfuBaseService.EXTRA_DATA, error);
        intent.putExtra(DfuBaseService.EXTRA_ERROR_TYPE, type);
        intent.putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, address);
        broadcasts.sendBroadcast(intent);
    }
}
