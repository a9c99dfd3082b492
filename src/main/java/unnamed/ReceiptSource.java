/*
 * Declares a source whose content can be read as a string, an InputStream or an OkHttp
 * ResponseBody.
 */
package unnamed;

import java.io.InputStream;

import okhttp3.ResponseBody;

public interface ReceiptSource {
    String getBody();
    InputStream openStream();
    ResponseBody getResponse();
}
