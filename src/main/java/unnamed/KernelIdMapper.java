package unnamed;

/**
 * Maps a kernel type to the kernel identifier byte used in kernel data and parameter tables.
 */
public final class KernelIdMapper {
    private KernelIdMapper() {
    }

    public static byte getKernelId(KernelType kernelType) {
        return (byte) kernelType.getId();
    }
}
