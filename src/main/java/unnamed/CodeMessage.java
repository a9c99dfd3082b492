/*
 * Immutable holder pairing an integer code with a message string, both set once by the
 * constructor.
 */
package unnamed;

public class CodeMessage {

    public final String message;
    public final int code;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
