/*
 * Keeps one session per client id in a static map and runs every public operation as a task on a
 * single-thread executor, so map access and session calls happen one at a time in submission order
 * without locks. Each public method submits its private *Internal counterpart and returns at once;
 * only getStatus waits for the result. Operations for an id with no registered session are
 * ignored, and getStatus reports "disconnected" for it.
 */
package o;

import com.facebook.react.bridge.WritableMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ClientSessionManager {
    public static final ClientSessionManager INSTANCE = new ClientSessionManager();

    /**
     * A plain HashMap is enough because it is read and written only inside the *Internal methods,
     * which always run on the executor thread.
     */
    private static final HashMap<String, ClientSession> sessions = new HashMap<>();
    /**
     * One worker thread gives FIFO ordering, so a register followed by setOptions from the same
     * caller is applied in that order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ClientSessionManager() {
        // Private constructor to prevent instantiation.
    }

    /**
     * Registers a session for the client on the executor, unless one is already registered.
     */
    public static void register(String clientId, String host, int intervalMs, Function2<? super String, ? super WritableMap, Unit> emitJsiEvent) {
        // Returns before the session exists; a later call for the same id still sees it, because
        // tasks run in submission order.
        executor.submit(() -> registerInternal(clientId, host, intervalMs, emitJsiEvent));
    }

    private static void registerInternal(String clientId, String host, int intervalMs, Function2<? super String, ? super WritableMap, Unit> emitJsiEvent) {
        // A duplicate register keeps the first session, and the new host, interval and callback
        // are discarded; disconnect first to replace it.
        if (!sessions.containsKey(clientId)) {
            sessions.put(clientId, new ClientSession(clientId, host, intervalMs, emitJsiEvent));
        }
    }

    /**
     * Removes the client's session.
     */
    public static void disconnect(String clientId) {
        executor.submit(() -> disconnectInternal(clientId));
    }

    private static void disconnectInternal(String clientId) {
        // Only drops the map entry; no method is called on the removed session here.
        sessions.remove(clientId);
    }

    /**
     * Passes options to the client's session, if it is registered.
     */
    public static void setOptions(String clientId, ConnectOptions options) {
        executor.submit(() -> setOptionsInternal(clientId, options));
    }

    private static void setOptionsInternal(String clientId, ConnectOptions options) {
        ClientSession session = sessions.get(clientId);
        if (session != null) {
            session.setOptions(options);
        }
    }

    public static void resumeCycle(String clientId) {
        executor.submit(() -> resumeCycleInternal(clientId));
    }

    private static void resumeCycleInternal(String clientId) {
        ClientSession session = sessions.get(clientId);
        if (session != null) {
            session.resume();
        }
    }

    public static void trackEvent(String id, String clientId, String topic, int count) {
        // The public signature takes the event id first, but the internal one takes the client id
        // first, so keep the argument order straight when editing.
        executor.submit(() -> trackEventInternal(clientId, id, topic, count));
    }

    private static void trackEventInternal(String clientId, String id, String topic, int count) {
        ClientSession session = sessions.get(clientId);
        if (session != null) {
            session.trackEvent(id, topic, count);
        }
    }

    public static void recordEvent(String eventId, String clientId, String topic) {
        executor.submit(() -> recordEventInternal(clientId, eventId, topic));
    }

   private static void recordEventInternal(String clientId, String eventId, String topic) {
       ClientSession session = sessions.get(clientId);
       if (session != null) {
           session.recordEvent(eventId, topic);
       }
   }

    /**
     * Returns the status of the client's session, or "disconnected" if there is none
     * or it cannot be read.
     */
    public static String getStatus(String clientId) {
        try {
            // get() blocks the caller, with no timeout, until every earlier queued task and this
            // one have run; interruption, or an exception thrown by the session, also yields
            // "disconnected".
            return executor.submit(() -> getStatusInternal(clientId)).get();
        } catch (Exception exception) {
            return "disconnected";
        }
    }

    private static String getStatusInternal(String clientId) {
        ClientSession session = sessions.get(clientId);
        if (session != null) {
            String status = session.getStatus();
            if (status != null) {
                return status;
            }
        }
        // Reached both when no session is registered and when the session reports a null status.
        return "disconnected";
    }
}
