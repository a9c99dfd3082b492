/*
 * Holds a numeric id with a non-null TransportContext and EventInternal as a PersistedEvent, with
 * value equality over all three. equals accepts any PersistedEvent and compares through its
 * getters, and hashCode mixes the same three values so equal objects hash alike.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

public final class tk0 extends PersistedEvent {
    public final EventInternal event;

    public final long id;

    public final TransportContext transportContext;

    public tk0(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        // id is stored before the checks; a null context or event throws NullPointerException
        // naming the argument.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public EventInternal getEvent() {
        return this.event;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedEvent) {
            PersistedEvent other = (PersistedEvent) obj;
            if (this.id == other.getId() && this.transportContext.equals(other.getTransportContext()) && this.event.equals(other.getEvent())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Folds the long id to 32 bits by XORing its halves, e.g. id 1 gives 1. It then XORs with
        // 1000003, multiplies by 1000003, XORs the context hash, multiplies by 1000003 again and
        // XORs the event hash.
        return ((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
