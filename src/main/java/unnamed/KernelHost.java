package unnamed;

/** The processor that runs the reader's kernels: this terminal's. */
public final class KernelHost {
    private static final KernelHost CURRENT = new KernelHost();

    private KernelHost() {
    }

    public static KernelHost current() {
        return CURRENT;
    }
}
