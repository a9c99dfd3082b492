package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Sends the device's information (a JSON text) to the backend. */
public class DeviceInfoRequest {
    public String deviceInfo;

    /** The JSON body: the device information. */
    public Map<String, Object> toBody() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("deviceInfo", deviceInfo);
        return body;
    }
}
