package unnamed;

/** Kinds of request that another app sends; value() is the type text that a request carries. */
public enum RequestKind {
    INTER_AADE2;

    public String value() {
        return name();
    }
}
