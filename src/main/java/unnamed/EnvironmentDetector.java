package unnamed;

/** Tells whether the app runs in a virtual machine or another virtual environment (security checks). */
public final class EnvironmentDetector {
    private EnvironmentDetector() {
    }

    public static boolean isRunningInVirtualMachine() {
        throw new UnsupportedOperationException("virtual machine detection comes with the security job");
    }

    public static boolean isVirtualEnvironment() {
        throw new UnsupportedOperationException("virtual environment detection comes with the security job");
    }
}
