package unnamed;

public class jje {
    public static Object a() {
        // What this provides (its type, and for the key store, which store and password) is not known yet.
        throw new UnsupportedOperationException("jje: not known yet");
    }
}
