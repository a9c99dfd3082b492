package unnamed;

/** The app's event bus: screens and presenters post app events (e.g. sign-out, reset, device set-up) to it. */
public class EventBus {

    /** Delivers an event to the bus's subscribers, as publish does. */
    public void post(Object event) {
        publish(event);
    }

    /** Delivers an event (e.g. a ResetEvent or a terminal id) to the bus's subscribers. */
    public void publish(Object event) {
        throw new UnsupportedOperationException("delivering app events comes with the events job");
    }
}
