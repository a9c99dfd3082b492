package unnamed;

/** The state of one payment scheme in the terminal's scheme configuration. */
public class SchemeStatus {
    public String code;
    public boolean outOfOrder;

    /** The scheme's code, shown in the out-of-order message. */
    public String getCode() {
        return code;
    }

    public boolean isOutOfOrder() {
        return outOfOrder;
    }
}
