package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** A command to the card reader on its connection: b opens its frame, run sends it and keeps the answer. */
public abstract class ba2 {
    public final da2 connection;
    public byte[] response;

    public ba2(da2 connection) {
        this.connection = connection;
    }

    /** Opens the command's frame with its code on the connection. */
    public static void b(da2 connection, int code) {
        connection.begin(code);
    }

    public abstract String getCommandName();

    /** Sends the command and keeps the reader's answer. */
    public ba2 run() throws IOException {
        response = connection.end();
        return this;
    }

    /** The answer as text. */
    public String h() {
        return new String(response, StandardCharsets.US_ASCII).trim();
    }
}
