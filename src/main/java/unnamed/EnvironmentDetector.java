package unnamed;

import android.os.Build;

import java.io.File;
import java.util.Locale;

/** Tells whether the app runs in a virtual machine or another virtual environment (security checks). */
public final class EnvironmentDetector {
    /** The files the Android emulator's QEMU gives the guest: its pipes, its daemon socket and tools. */
    private static final String[] QEMU_FILES = {
            "/dev/qemu_pipe",
            "/dev/goldfish_pipe",
            "/dev/socket/qemud",
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd",
            "/system/bin/qemu-props",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace"
    };

    /** Hardware and product names of emulators and x86 virtual machines (Android emulator, Genymotion, VirtualBox). */
    private static final String[] VIRTUAL_HARDWARE = {
            "goldfish", "ranchu", "vbox86", "ttvm", "nox", "sdk_gphone", "emulator"
    };

    private EnvironmentDetector() {
    }

    /** True when QEMU's system properties are set or its device files exist. */
    public static boolean isRunningInVirtualMachine() {
        if ("1".equals(systemProperty("ro.kernel.qemu")) || "1".equals(systemProperty("ro.boot.qemu"))) {
            return true;
        }
        for (String path : QEMU_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** True when the hardware, board or product names an emulator's or a virtual machine's. */
    public static boolean isVirtualEnvironment() {
        String names = (Build.HARDWARE + " " + Build.BOARD + " " + Build.PRODUCT + " " + Build.DEVICE + " "
                + systemProperty("ro.hardware")).toLowerCase(Locale.ROOT);
        for (String name : VIRTUAL_HARDWARE) {
            if (names.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** A system property through android.os.SystemProperties, a hidden class; "" where it can't be read. */
    private static String systemProperty(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }
}
