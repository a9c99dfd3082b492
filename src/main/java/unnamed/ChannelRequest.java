package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A card transaction sent for an order through a channel; the ChannelId header goes only with a channel. */
public class ChannelRequest {
    public String channel;
    /** The card's EMV data (BER-TLV in hex) that the transaction is authorised with. */
    public String emv;
    /** The PIN block of the PIN the cardholder entered (hex), when the card asked for it. */
    public String pinBlock;
    /** A card typed in instead of read: its number and expiry (YYMM). */
    public String pan;
    public String expiry;

    public boolean hasChannel() {
        return channel != null && !channel.isEmpty();
    }

    /** The JSON body: the channel when there is one. */
    public Map<String, Object> toBody() {
        Map<String, Object> body = new LinkedHashMap<>();
        if (hasChannel()) {
            body.put("channel", channel);
        }
        if (emv != null) {
            body.put("emv", emv);
        }
        if (pinBlock != null) {
            body.put("pinBlock", pinBlock);
        }
        if (pan != null) {
            body.put("pan", pan);
            body.put("expiry", expiry);
        }
        return body;
    }
}
