/*
 * Storage contract for transport events keyed by TransportContext: events are persisted, listed,
 * counted and deleted, and each context keeps a next-call time. persist may return null. It is
 * Closeable, and the WorkerThread annotation marks its calls for background threads.
 */
package app.transport;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.Closeable;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

@WorkerThread
public interface EventStore extends Closeable {
    @Nullable
    PersistedEvent persist(TransportContext transportContext, EventInternal event);
    boolean hasPendingEvents(TransportContext transportContext);
    Iterable<PersistedEvent> eventsFor(TransportContext transportContext);
    void persistAll(Iterable<PersistedEvent> events);
    void setNextCallTime(TransportContext transportContext, long time) ;
    void deleteEvents(Iterable<PersistedEvent> events);
    Iterable<TransportContext> loadContexts();
    long getNextCallTime(TransportContext transportContext);
    int getEventCount();
}
