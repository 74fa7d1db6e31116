package app.transport;

import r4.a_2;
import r4.c_2;

/**
 * Exposes the transport plus hooks for recording send attempts and for flushing.
 */
public interface EventTransportBridge {
     a_2 getTransport();
     void recordAttempt(long sendEventId, c_2.b response, String body);
     void flush();
}
