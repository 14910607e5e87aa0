/*
 * Uploads stored events for a transport context to its backend and schedules retries. enqueue runs
 * on the executor: it cleans up the event store, then schedules a later attempt when no network is
 * connected, or calls upload otherwise. upload loads batches in a loop, sends each batch to the
 * backend looked up by name, and records success, failure, dropped-event counts and the next
 * allowed call time. Every store and metrics call in upload and enqueue goes through the
 * SynchronizationGuard's critical sections. When the context asks for it, client health metrics
 * ride along as an extra event and are reset after an OK response.
 */
package o;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.TransportContext;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class Uploader
{

    private final BackendRegistry backendProvider;
    private final Context context;
    private final Executor executor;
    private final Clock clock;
    /**
     * Guard through which every EventStore and metrics-store call in upload, enqueue and
     * createRequest is run.
     */
    private final SynchronizationGuard eventStore;
    private final EventStore eventSource;
    /**
     * Client health metrics store: read by createRequest, reset after OK uploads and updated with
     * dropped-event counts.
     */
    private final ClientHealthMetricsStore packageName;
    private final Clock uptimeClock;
    /**
     * Receives retry requests, always with attempt + 1.
     */
    private final WorkScheduler uploaderRetry;

    @Inject
    public Uploader(Context context1, BackendRegistry backendLookup, EventStore source, WorkScheduler retryScheduler, Executor executor1, SynchronizationGuard runner, Clock timeSource, 
            Clock uptimeSource, ClientHealthMetricsStore metricsStore)
    {
        context = context1;
        backendProvider = backendLookup;
        eventSource = source;
        uploaderRetry = retryScheduler;
        executor = executor1;
        eventStore = runner;
        clock = timeSource;
        uptimeClock = uptimeSource;
        packageName = metricsStore;
    }

    boolean isNetworkAvailable()
    {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void enqueue(final TransportContext transportContext, final int attempt, final Runnable callback)
    {
        executor.execute(() -> {
            try
            {
                SynchronizationGuard runner = eventStore;
                EventStore source = eventSource;
                // Cleanup runs inside the guard before each attempt, whether or not a network is
                // available.
                runner.runCriticalSection(() -> source.cleanUp());
                if(!isNetworkAvailable())
                {
                    // no connectivity: schedule a later attempt instead of uploading now
                    eventStore.runCriticalSection(() -> {
                        uploaderRetry.schedule(transportContext, attempt + 1);
                        return null;
                    });
                } else
                {
                    upload(transportContext, attempt);
                }
            }
            catch(SynchronizationException e)
            {
                // If the guard cannot run a critical section, a later attempt is scheduled
                // directly, outside any guard.
                uploaderRetry.schedule(transportContext, attempt + 1);
            }
            finally
            {
                // The callback runs whether the work uploaded, was deferred or failed.
                callback.run();
            }
        });
    }

    public BackendResponse upload(final TransportContext transportContext, final int attempt)
    {
        TransportBackend backend = backendProvider.get(transportContext.getBackendName());
        // Starts as OK with no wait; this value is returned when no events are pending at all.
        BackendResponse response = BackendResponse.ok(0L);
        long nextRequestWaitMillis = 0L;
        // Each pass handles one batch; the loop ends once the store reports no pending events.
        while((Boolean)eventStore.runCriticalSection(() -> eventSource.hasPendingEventsFor(transportContext)))
        {
            Iterable storedEvents = eventStore.runCriticalSection(() -> eventSource.loadBatch(transportContext));
            // An empty batch ends the upload at once, without recording a next call time.
            if(!storedEvents.iterator().hasNext())
            {
                return response;
            }
            // An unknown backend name gives a fatal error, and the batch then goes through
            // recordSuccess like a delivered one.
            if(backend == null)
            {
                DebugLog.debug("Uploader", transportContext);
                response = BackendResponse.fatalError();
            } else
            {
                List<EventInternal> events = new ArrayList<>();
                for(PersistedEvent storedEvent : (Iterable<PersistedEvent>)storedEvents)
                {
                    events.add(storedEvent.getEvent());
                }
                if(transportContext.shouldUploadClientHealthMetrics())
                {
                    // The metrics event is appended after the stored events in the same request.
                    events.add(createRequest(backend));
                }
                response = backend.send(BackendRequest.builder().setEvents(events).setExtras(transportContext.getExtras()).build());
            }
            // On a transient error the batch is recorded as failed, the next call time is set from
            // the wait accumulated so far, and the method returns without processing further
            // batches.
            if(response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR)
            {
                final long finalNextRequestWaitMillis = nextRequestWaitMillis;
                eventStore.runCriticalSection(() -> {
                    eventSource.recordFailure(storedEvents);
                    eventSource.recordNextCallTime(transportContext, clock.getTime() + finalNextRequestWaitMillis);
                    return null;
                });
                // Passing true asks the scheduler to schedule even when a job with an equal or
                // higher attempt is pending, as JobInfoScheduler does.
                uploaderRetry.schedule(transportContext, attempt + 1, true);
                return response;
            }
            // Every non-transient status, including fatal and invalid payload, passes the batch to
            // recordSuccess.
            eventStore.runCriticalSection(() -> {
                eventSource.recordSuccess(storedEvents);
                return null;
            });
            if(response.getStatus() == BackendResponse.Status.OK)
            {
                // Keeps the largest wait seen; for example, batches asking for 1000 ms and then
                // 500 ms leave 1000.
                nextRequestWaitMillis = Math.max(nextRequestWaitMillis, response.getNextRequestWaitMillis());
                if(transportContext.shouldUploadClientHealthMetrics())
                {
                    eventStore.runCriticalSection(() -> {
                        packageName.resetClientMetrics();
                        return null;
                    });
                }
                continue;
            }
            // Invalid payloads are counted per transport name and recorded as dropped, and then
            // the loop moves on to the next batch.
            if(response.getStatus() == BackendResponse.Status.INVALID_PAYLOAD)
            {
                // count dropped events per transport name
                final Map<String, Integer> hashMap = new HashMap<>();
                for(PersistedEvent storedEvent : (Iterable<PersistedEvent>)storedEvents)
                {
                    String transportName = storedEvent.getEvent().getTransportName();
                    if(!hashMap.containsKey(transportName))
                    {
                        hashMap.put(transportName, 1);
                        continue;
                    }
                    // Example: transport names a, a, b give a = 2 and b = 1.
                    hashMap.put(transportName, hashMap.get(transportName) + 1);
                }
                eventStore.runCriticalSection(() -> {
                    for(Map.Entry<String, Integer> entry : hashMap.entrySet())
                    {
                        packageName.recordLogEventDropped(entry.getValue(), LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
                    }
                    return null;
                });
            }
        }
        // Copied into a final local for the lambda; the next call time becomes now plus the
        // largest wait requested by any OK response.
        final long finalNextRequestWaitMillis = nextRequestWaitMillis;
        eventStore.runCriticalSection(() -> {
            eventSource.recordNextCallTime(transportContext, clock.getTime() + finalNextRequestWaitMillis);
            return null;
        });
        return response;
    }

    Boolean hasEvents(TransportContext transportContext)
    {
        // Reads the store directly, without going through the guard.
        return eventSource.hasPendingEventsFor(transportContext);
    }

    public EventInternal createRequest(TransportBackend backend)
    {
        SynchronizationGuard runner = eventStore;
        ClientHealthMetricsStore metricsStore = packageName;
        // Metrics are loaded inside the guard, while the event and uptime times come from the two
        // clocks.
        ClientMetrics metrics = runner.runCriticalSection(() -> metricsStore.loadClientMetrics());
        // Metrics bytes are wrapped as a proto payload under transport name GDT_CLIENT_METRICS and
        // passed through backend.decorate.
        return backend.decorate(EventInternal.builder().setEventMillis(clock.getTime()).setUptimeMillis(uptimeClock.getTime()).setTransportName("GDT_CLIENT_METRICS").setEncodedPayload(new EncodedPayload(Encoding.of("proto"), metrics.toByteArray())).build());
    }

}
