package com.daltatec.backendstub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The back end's firmware images of the Bluetooth card readers (part of the back end's stand-in):
 * per reader model, the versions it keeps; each image is a DFU package (a zip of manifest.json,
 * the init packet naming the model, version, size and CRC-32 of the image, and the image).
 */
public class FirmwareStore {
    /** One firmware version of a reader model. */
    public record Image(String model, String version, int size) {
        /** The package's file name, without its extension. */
        public String name() {
            return model + "_" + version.replace('.', '_');
        }
    }

    private final List<Image> images = new ArrayList<>();

    public FirmwareStore() {
        images.add(new Image("DPP-250", "1.2.0", 24 * 1024));
        images.add(new Image("DPP-250", "1.3.0", 28 * 1024));
        images.add(new Image("DPP-350", "2.0.1", 32 * 1024));
    }

    /** The newest image of the model newer than the given version; null when there is none. */
    public synchronized Image newestAfter(String model, String version) {
        return images.stream()
            .filter(i -> i.model().equals(model) && compareVersions(i.version(), version) > 0)
            .max(Comparator.comparing(Image::version, FirmwareStore::compareVersions))
            .orElse(null);
    }

    /** The image of that package name; null when none is kept. */
    public synchronized Image byName(String name) {
        return images.stream().filter(i -> i.name().equals(name)).findFirst().orElse(null);
    }

    /** Compares dotted versions number by number (1.10.0 is newer than 1.9.2). */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** The image's DFU package: manifest.json, NAME.dat (the init packet) and NAME.bin. */
    public static byte[] toPackage(Image image) throws IOException {
        byte[] bin = imageBytes(image);
        CRC32 crc = new CRC32();
        crc.update(bin);
        String dat = "model=" + image.model() + "\nversion=" + image.version() + "\nsize=" + bin.length
            + "\ncrc32=" + Long.toHexString(crc.getValue()) + "\n";
        String manifest = "{\"manifest\":{\"application\":{\"bin_file\":\"" + image.name() + ".bin\",\"dat_file\":\""
            + image.name() + ".dat\"}}}";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            put(zip, "manifest.json", manifest.getBytes(StandardCharsets.UTF_8));
            put(zip, image.name() + ".dat", dat.getBytes(StandardCharsets.UTF_8));
            put(zip, image.name() + ".bin", bin);
        }
        return out.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(data);
        zip.closeEntry();
    }

    /** The image's code: a SHA-256 chain from its model and version, as long as its size. */
    private static byte[] imageBytes(Image image) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] block = (image.model() + "/" + image.version()).getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (out.size() < image.size()) {
                block = sha.digest(block);
                out.write(block, 0, Math.min(block.length, image.size() - out.size()));
            }
            return out.toByteArray();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
