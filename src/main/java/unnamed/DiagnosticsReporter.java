/*
 * Builds JSON diagnostics reports and logs flow events with them. report() takes a base report
 * from AnalyticsCollector, attaches the event details and hands it to EventLogger as a debug
 * event. enrich() adds time, system, network, location, terminal-service and memory sections to an
 * existing object. addPerformance() adds timing gaps between transaction milestones. Two
 * standalone helpers produce a correlation id and the device's first non-loopback IP address.
 */
package unnamed;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class DiagnosticsReporter {

    /** Sends one flow event to the diagnostics report: the event log's debug event, with the report's device facts. */
    public void report(DiagnosticsEvent event) {
        JSONObject report = createReport();
        try {
            // A failure to attach the details is only logged; the event is still sent without
            // them.
            report.put("details", event.getDetails());
        } catch (JSONException e) {
            Logger2.error(e);
        }
        EventLogger.logDebugEvent(event.getCode(), event.getMessage(), null, event.getFlowId(), report);
    }

    public static JSONObject createReport() {
        // Null arguments stand for an absent amount, request and TLS-error flag.
        return AnalyticsCollector.getInstance().buildReport(null, null, null);
    }

    public static JSONObject createReport(long transactionAmount) {
        return AnalyticsCollector.getInstance().buildReport(transactionAmount, null, null);
    }

    public static JSONObject createReportFor(long amount, Request request, boolean isTlsError) {
        return AnalyticsCollector.getInstance().buildReport(amount, request, isTlsError);
    }

    /**
     * addSystem and addNetwork throw instead of catching, so a JSONException in either is caught
     * here and skips every section after it. The remaining helpers swallow their own errors.
     */
    public static JSONObject enrich(JSONObject object) {

        try {

            addStoreTime(object);
            addSystem(object);
            addNetwork(object);
            addLocation(object);
            addTerminalService(object);
            addMemory(object);

        } catch (JSONException e) {
            Logger2.error(e);
        }

        return object;
    }

    public static void addSystem(JSONObject object) throws JSONException {

        SystemInfo systemInfo = AppContainer.getInstance().getDeviceInfo().getSystemInfo();

        // A null value leaves the key out instead of writing it.
        if (systemInfo != null)
            object.put("system", systemInfo);

    }

    public static void addNetwork(JSONObject object) throws JSONException {

        NetworkInfo networkInfo = AppContainer.getInstance().getDeviceInfo().getNetworkInfo();

        if (networkInfo != null)
            object.put("network", networkInfo);
    }

    /**
     * Any failure reading the preferences is logged, and the TerminalService key is then left out.
     */
    public static void addTerminalService(JSONObject object) {

        try {
            JSONObject terminalServiceObj  = new JSONObject();
            terminalServiceObj.put("isServiceEnabled", SettingsPreferences.getInstance().isTerminalServiceEnabled());
            terminalServiceObj.put("isServiceKeepTasks", SettingsPreferences.getInstance().isTerminalServiceKeepTasks());
            terminalServiceObj.put("serviceState", SettingsPreferences.getInstance().getTerminalServiceStateValue());
            object.put("TerminalService", terminalServiceObj);


        }  catch (Exception e) {
            Logger2.error(e);
        }

    }

    /**
     * A null last location, or any other failure, is caught and logged, and the Location key is
     * then left out.
     */
    public static void addLocation(JSONObject object) {

        try {
            JSONObject geoLocationObj = new JSONObject();
            GeoLocation geoLocation = AppContainer.getInstance().getLocationService().getLastLocation();
            geoLocationObj.put("latitude", geoLocation.getLatitude());
            geoLocationObj.put("longitude", geoLocation.getLongitude());
            object.put("Location", geoLocationObj);


        }  catch (Exception e) {
            Logger2.error(e);
        }

    }

    public static void addStoreTime(JSONObject object) {

        try {
            object.put("storeTime", DateUtils.format(new Date()));
        } catch (Exception e) {
            Logger2.error(e);
        }

    }

    public static void addMemory(JSONObject object) {

        try {
            // Bytes are divided by 1,000,000 and truncated to two decimals. For example,
            // 12,345,678 free bytes gives 12.345678, then 1234.5678 after ×100, floored to 1234,
            // so 12.34.
            double memoryFree = Math.floor( (double)Runtime.getRuntime().freeMemory() / (1000 * 1000)  * 100) / 100;
            double memoryTotal = Math.floor( (double)Runtime.getRuntime().totalMemory() / (1000 * 1000)  * 100) / 100;
            double memoryMax = Math.floor( (double)Runtime.getRuntime().maxMemory() / (1000 * 1000)  * 100) / 100;
            // Used memory is derived from the already rounded figures, and the headroom on the
            // next line is max minus that used value.
            double memoryUsed = Math.floor( (double)(memoryTotal - memoryFree) * 100) / 100;
            double memoryTotalFree = Math.floor( (double)(memoryMax - memoryUsed) * 100) / 100;

            JSONObject memoryObject = new JSONObject();
            memoryObject.put("memoryFree", memoryFree);
            memoryObject.put("memoryTotal", memoryTotal);
            memoryObject.put("memoryMax", memoryMax);
            memoryObject.put("memoryUsed", memoryUsed);
            memoryObject.put("memoryTotalFree", memoryTotalFree);

            object.put("Memory", memoryObject);

        } catch (Exception e) {
            Logger2.error(e);
        }

    }

    /**
     * Each entry is written only when both of its timestamps are non-null, as the difference in
     * string form. For example, a first green LED at 1500 and a charge press at 1200 give "300".
     * The same object is returned for chaining.
     */
    public static JSONObject addPerformance(JSONObject object) {

        JSONObject performanceAnalysis = new JSONObject();
        TimingMetrics metrics = AppContainer.getInstance().getTransactionState().getTimingMetrics();

        try {

            if(metrics.getFirstGreenLed() != null && AppContainer.getInstance().getTransactionState().getChargeButtonPressedAt() != null) {
                performanceAnalysis.put("ChargeBtnPressed-FirstGreenLed", (metrics.getFirstGreenLed() - AppContainer.getInstance().getTransactionState().getChargeButtonPressedAt()) + "");
            }

            if(metrics.getFirstGreenLed() != null && metrics.getKernelInitStart() != null) {
                performanceAnalysis.put("KernelInitStart-FirstGreenLed", (metrics.getFirstGreenLed() - metrics.getKernelInitStart()) + "");
            }

            if(metrics.getPinRequested() != null && metrics.getReadingStart() != null) {
                performanceAnalysis.put("ReadingStart-onPinRequested", (metrics.getPinRequested() - metrics.getReadingStart()) + "");
            }

            if(metrics.getOnlineRequested() != null && metrics.getReadingStart() != null) {
                performanceAnalysis.put("ReadingStart-OnOnlineRequested", (metrics.getOnlineRequested() - metrics.getReadingStart()) + "");
            }

            if(metrics.getSendTransactionRequest() != null && metrics.getOnlineRequested() != null) {
                performanceAnalysis.put("OnOnlineRequested-SendTransactionRequest", (metrics.getSendTransactionRequest() - metrics.getOnlineRequested()) + "");
            }

            if(metrics.getTransactionResponse() != null && metrics.getSendTransactionRequest() != null) {
                performanceAnalysis.put("SendTransactionRequest-TransactionResponse", (metrics.getTransactionResponse() - metrics.getSendTransactionRequest()) + "");
            }

            if(metrics.getUiResult() != null && metrics.getTransactionResponse() != null) {
                performanceAnalysis.put("TransactionResponse-UIResult", (metrics.getUiResult() - metrics.getTransactionResponse()) + "");
            }

            object.put("PerformanceAnalysis", performanceAnalysis);

        } catch (Exception e) {
            Logger2.error(e);
        }

        return object;
    }

    

    /**
     * Creates a correlation id from the current date and a random code.
     *
     * @return the correlation id
     */
    public static String generateCorrelationId() {

        Date today = DateUtils.now();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(today);
        // The first eight characters of a random UUID string are hex digits before the first dash,
        // uppercased here.
        String randomCode = UUID.randomUUID().toString().substring(0,8).toUpperCase();

        String correlationId = String.format(Locale.US, "", calendar, randomCode);

        Logger2.debug("correlationId: " + correlationId);

        return correlationId;

    }

    /**
     * get the local ip address
     * @param expectIpV4 {@code false} to return an IPv6 address
     * @return a human readable form of the ip address
     */
    public static String getLocalIpAddress(final boolean expectIpV4) {
        try
        {
            // Interfaces and their addresses are scanned in enumeration order, and the first
            // non-loopback address of the requested family is returned.
            for(Iterator mainIterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator(); mainIterator.hasNext();)
            {
                NetworkInterface networkInterface = (NetworkInterface)mainIterator.next();
                for(Iterator subIterator = Collections.list(networkInterface.getInetAddresses()).iterator(); subIterator.hasNext();)
                {
                    InetAddress ipAddress = (InetAddress)subIterator.next();
                    if(ipAddress.isLoopbackAddress())
                        continue;

                    // An address whose text contains no colon counts as IPv4.
                    boolean isIpV4 = ipAddress.getHostAddress().indexOf(':') < 0;
                    if(expectIpV4)
                    {
                        if(isIpV4) {
                            String address =  ipAddress.getHostAddress();
                            Logger2.debug("" + address);
                            return address;
                        }

                    } else
                    if(!isIpV4)
                    {
                        String address = ipAddress.getHostAddress().toUpperCase();
                        boolean isIPv6 = address.indexOf('%') < 0;
                        if(isIPv6) {
                            address = ipAddress.getHostAddress().toUpperCase();
                        } else {
                            // The zone suffix after '%' is cut off, so a text such as
                            // fe80::1%wlan0 becomes FE80::1. The index comes from the uppercased
                            // copy, which has the same length.
                            address = ipAddress.getHostAddress().substring(0, address.indexOf('%')).toUpperCase();
                        }
                        Logger2.debug("" + address);
                        return address;
                    }
                }

            }

        }

        catch(Exception exception)
        {
        }


        return "";
    }


}
