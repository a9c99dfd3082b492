package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** The connection monitor that ProxyService holds: whether the back end answers. */
public class ConnectionMonitor {
    private static final int TIMEOUT_MILLIS = 5_000;

    /** Whether the server at the base URL answers at all (any HTTP status); on the caller's thread. */
    public boolean isReachable(String baseUrl) {
        if (baseUrl == null) {
            return false;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            try {
                connection.getResponseCode();
                return true;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
