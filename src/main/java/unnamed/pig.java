package unnamed;

public class pig {
    public static char[] a() {
        // What this provides (its type, and for the key store, which store and password) is not known yet.
        throw new UnsupportedOperationException("pig: not known yet");
    }
}
