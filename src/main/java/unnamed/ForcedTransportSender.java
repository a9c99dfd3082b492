/*
 * Sends one event at once: a DefaultEventTransport's context is paired with the event and passed
 * to the shared uploader, while any other transport is only logged and nothing is sent.
 */
package unnamed;

public final class ForcedTransportSender {

    /**
     * Hands the transport's context for the given event straight to the uploader.
     */
    public static void send(EventTransport<?> transport, TransportEvent event) {
        if (transport instanceof DefaultEventTransport) {
            DefaultEventTransport ti = (DefaultEventTransport) transport;
            TransportPayload payload = ti.getContext().withEvent(event);
            TransportService.getInstance().getUploader().upload(payload, 1);
        } else {
            LogUtil.log(
                    "ForcedSender",
                    "Expected instance of `TransportImpl`, got `%s`.", transport);
        }
    }

}
