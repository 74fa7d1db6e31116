/*
 * Immutable implementation of PersistedEvent whose equality, hash and text form cover id, context
 * and event together.
 */
package app.transport;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

final class PersistedEventValue extends PersistedEvent {
    private final long id;
    private final TransportContext transportContext;
    private final EventInternal event;

    /**
     * The context is checked before the event, so when both are null the exception names the
     * context.
     */
    PersistedEventValue(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        } else {
            this.transportContext = transportContext;
            if (event == null) {
                throw new NullPointerException("Null event");
            } else {
                this.event = event;
            }
        }
    }

    public EventInternal getEvent() {
        return this.event;
    }

    public long getId() {
        return this.id;
    }

    public TransportContext getTransportContext() {
        return this.transportContext;
    }

    /**
     * Accepts any PersistedEvent, not just this class, and compares through the getters, so
     * equality holds across implementations that report the same three values.
     */
    public boolean equals(Object o) {
        if( o == this)
            return true;
        else if( !( o instanceof PersistedEvent))
            return false;
        else {
            PersistedEvent other = (PersistedEvent)o;
            return this.id == other.getId() && this.transportContext.equals(other.getTransportContext()) && this.event.equals(other.getEvent());
        }
    }

    public int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into 32 bits by xoring its halves; for id 1 or id 4294967296 the
        // result is 1.
        int idHash = (int)(id ^ id >>> 32);
        // Each part is mixed in with the multiplier 1000003, over the same three values equals
        // compares, so equal objects get equal hashes.
        return ((idHash ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
    }

    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
