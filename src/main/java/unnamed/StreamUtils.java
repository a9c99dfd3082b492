/*
 * Stream helpers: closing without surfacing IOException, and reading a stream fully into a String.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtils {

    /**
     * Null is ignored, and a failing close is swallowed.
     */
    public static void closeQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static String readToString(InputStream inputStream) throws IOException {

        if (inputStream == null) {
            throw new IOException("Input stream must not be null");
        }

        // Decodes with the platform default charset, reading 1024 chars at a time until read
        // returns -1. An empty stream gives "", and the stream is left open.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        char[] buffer = new char[1024];

        StringBuilder stringBuilder = new StringBuilder();

        int charactersRead;
        do {
            charactersRead = bufferedReader.read(buffer);

            if (charactersRead != -1) {
                stringBuilder.append(buffer, 0, charactersRead);
            }

        } while (charactersRead != -1);

        return stringBuilder.toString();
    }
}
