package unnamed;

/** The external protocols the terminal can be switched to, one at a time (ProtocolSettings). */
public enum ProtocolType {
    FROB,
    AADE,
    OPI
}
