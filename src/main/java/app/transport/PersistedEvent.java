/*
 * Value contract pairing a storage id with its TransportContext and event; create builds one as a
 * PersistedEventValue, which rejects a null context or event.
 */
package app.transport;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public abstract class PersistedEvent {
    public abstract EventInternal getEvent();

    public abstract long getId();

    public abstract TransportContext getTransportContext();

    public static PersistedEvent create(long id, TransportContext transportContext, EventInternal event) {
        return new PersistedEventValue(id, transportContext, event);
    }
}
