/*
 * Each call builds a new report: the amount, the request's description from EventLogger and the
 * TLS-error flag each go in only when non-null. DiagnosticsReporter.enrich then receives the
 * report, and its result is what the caller gets.
 */
package unnamed;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the diagnostic report that is sent with each logged event. */
public class AnalyticsCollector {
    private static final AnalyticsCollector INSTANCE = new AnalyticsCollector();

    public static AnalyticsCollector getInstance() {
        return INSTANCE;
    }

    public JSONObject buildReport(Long amount, Request request, Boolean isTlsError) {
        JSONObject report = new JSONObject();
        try {
            if (amount != null) {
                report.put("amount", amount);
            }
            if (request != null) {
                report.put("request", EventLogger.describeRequest(request));
            }
            if (isTlsError != null) {
                report.put("isTlsError", isTlsError);
            }
        } catch (JSONException e) {
            Logger2.error(e);
        }
        return DiagnosticsReporter.enrich(report);
    }
}
