package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A request sent for an order through a channel; the ChannelId header goes only with a channel. */
public class ChannelRequest {
    public String channel;

    public boolean hasChannel() {
        return channel != null && !channel.isEmpty();
    }

    /** The JSON body: the channel when there is one. */
    public Map<String, Object> toBody() {
        Map<String, Object> body = new LinkedHashMap<>();
        if (channel != null) {
            body.put("channel", channel);
        }
        return body;
    }
}
