// Stub: stand-in for the throwing helper that R8/D8 synthesizes next to a caller (no served
// artifact); unnamed.ResourceCloser calls it for an object it cannot close.
package unnamed;

public final class ResourceCloseFallback {
    private ResourceCloseFallback() {}

    public static void close(Object obj) {
        throw new IllegalArgumentException();
    }
}
