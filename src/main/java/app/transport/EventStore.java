package app.transport;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.Closeable;

import n4.i_2;
import n4.o_2;

/**
 * All methods may block, so call them only off the main thread and close the store when done.
 */
@WorkerThread
public interface EventStore extends Closeable {
    /**
     * The result may be null, and callers must handle that.
     */
    @Nullable
    PersistedEvent persist(o_2 transportContext, i_2 event);
    boolean hasPendingEvents(o_2 transportContext);
    Iterable<PersistedEvent> eventsFor(o_2 transportContext);
    void persistAll(Iterable<PersistedEvent> events);
    void setNextCallTime(o_2 transportContext, long time) ;
    void deleteEvents(Iterable<PersistedEvent> events);
    Iterable<o_2> loadContexts();
    long getNextCallTime(o_2 transportContext);
    int getEventCount();
}
