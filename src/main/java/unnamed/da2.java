package unnamed;

import java.io.IOException;

/** The card reader's command channel: a command's frame opens with its code and its answer comes back. */
public interface da2 {
    /** Opens the frame of the command with that code. */
    void begin(int code);

    /** Sends the open frame and returns the reader's answer. */
    byte[] end() throws IOException;
}
