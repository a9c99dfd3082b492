package unnamed;

/** Why offline mode (store and forward) is to end: the user asked, the count of sales or the time reached its limit. */
public enum SafExitType {
    USER,
    COUNT,
    TIME
}
