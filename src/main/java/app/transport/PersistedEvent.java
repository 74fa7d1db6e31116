package app.transport;

import n4.i_2;
import n4.o_2;

public abstract class PersistedEvent {
    public abstract i_2 getEvent();

    public abstract long getId();

    public abstract o_2 getTransportContext();

    /**
     * A null transportContext or event throws NullPointerException here.
     */
    public static PersistedEvent create(long id, o_2 transportContext, i_2 event) {
        return new PersistedEventValue(id, transportContext, event);
    }
}
