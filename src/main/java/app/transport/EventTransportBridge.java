/*
 * Exposes a TransportBackend, records each send attempt's status and body under an event id, and
 * flushes.
 */
package app.transport;

import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.backends.BackendResponse;

public interface EventTransportBridge {
     TransportBackend getTransport();
     void recordAttempt(long sendEventId, BackendResponse.Status response, String body);
     void flush();
}
