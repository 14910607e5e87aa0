/*
 * Collects tracked events and uploads them in batches, either when the pending count reaches
 * batchSize or on a fixed timer. add and the timer task both take the shared lock before touching
 * the pending list, and flush relies on its caller holding it. A flush snapshots and clears the
 * list, turns each event into a JSON object and hands the array to EventUploader. The static
 * helpers reach the instance held by the SurveySdk singleton and do nothing when it has none.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventBatcher {
    public final int batchSize;
    public final int intervalSeconds;
    public final List<TrackedEvent> pending;
    public final ReentrantLock lock;
    public final ScheduledExecutorService executor;

    public EventBatcher(int batchSize, int intervalSeconds) {
        this.batchSize = batchSize;
        this.intervalSeconds = intervalSeconds;
        this.pending = new ArrayList<>();
        this.lock = new ReentrantLock();
        // One thread runs the periodic flush, and the constructor starts it at once, so
        // intervalSeconds must be positive or scheduleAtFixedRate throws IllegalArgumentException.
        this.executor = Executors.newScheduledThreadPool(1);
        DebugLogger.log();
        this.scheduleFlush();
    }

    public static void dispatch(TrackedEvent submitReq) {
        // Nothing is queued when the SDK holds no batcher.
        if (SurveySdk.getInstance().getEventBatcher() != null) {
            SurveySdk.getInstance().getEventBatcher().add(submitReq);
        }
    }

    public static void notifyFlush() {
        // Shuts down the singleton's executor, which stops further timer flushes; any exception is
        // printed and swallowed.
        if (SurveySdk.getInstance().getEventBatcher() != null) {
            try {
                SurveySdk.getInstance().getEventBatcher().close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public void close() {
        this.executor.shutdown();
    }

    public final void flush() {
        // The list is copied before clearing so the snapshot can be sent on its own; the upload
        // still runs with the lock held, since both callers invoke flush under it.
        List<TrackedEvent> toFlush = new ArrayList<>(this.pending);
        this.pending.clear();
        toFlush.size();
        DebugLogger.log();
        try {
            EventBatcher.send(toFlush);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void add(TrackedEvent event) {
        this.lock.lock();
        DebugLogger.log();
        try {
            this.pending.add(event);
            // With batchSize 3, the third add triggers a flush; a batchSize of 0 or less flushes
            // on every add.
            if (this.pending.size() >= this.batchSize) {
                this.flush();
            }
        } finally {
            this.lock.unlock();
        }
    }

    public final void scheduleFlush() {
        this.executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                lock.lock();
                // Catching here keeps the periodic task alive, because a fixed-rate task that
                // throws is not run again.
                try {
                    if (!pending.isEmpty()) {
                        flush();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    lock.unlock();
                }
            }
        }, (long) this.intervalSeconds, (long) this.intervalSeconds, TimeUnit.SECONDS);
    }

    public static void send(List<TrackedEvent> toFlush) {
        JSONArray eventsArrayForServer = new JSONArray();
        for (TrackedEvent submitReq : toFlush) {
            JSONObject eventObject = new JSONObject();
            // A JSONException for one event leaves that object partly filled, but it is still put
            // into the array.
            try {
                eventObject.put("eventName", submitReq.name);
                eventObject.put("properties", submitReq.properties);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            eventsArrayForServer.put(eventObject);
        }
        EventUploader.upload(eventsArrayForServer);
    }
}
