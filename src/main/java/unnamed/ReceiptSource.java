package unnamed;

import java.io.InputStream;

/**
 * Gives one receipt as body text, as a stream and as a response.
 */
public interface ReceiptSource {
    String getBody();
    InputStream openStream();
    ResponseBody2 getResponse();
}
