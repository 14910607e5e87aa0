package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.app.dream11.dream11.DreamApplication;
import com.dream.sports.pluggermodule.playground.Plugins;

import com.dream.sports.events.EventBody;
import com.dream.sports.pluggermodule.database.EventDatabase;
import com.google.gson.Gson;

import common.Plugger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import o.Event;
import o.PluggerEvent;
import o.PluggerEventStore;
import plugger.EventsPlugin;
import standin.rest.LocalRestServer;

/**
 * Job 4 through the start: the main process's start brings the plugger up with its events plugin; the event the last
 * run stored and those handed to the wrapper (one before the plugger was up) reach the events server in batches, a
 * refused batch is sent again after the next good one, and a sent stored event leaves the events table. The test runs
 * the start itself (on a plain Application), after the last run's row is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluggerWrapperTest {
    @Test
    public void theStartsEventsPluginBatchesEventsAndResendsARefusedBatch() throws Exception {
        stopClient();
        try (LocalRestServer server = LocalRestServer.start(0)) {
            System.setProperty("events.backend.url", "http://127.0.0.1:" + server.getPort() + "/");
            server.setEventsAccepted(false);
            // The table holds only the last run's row: earlier tests' plugins (their timers still run) stored theirs.
            Executors.newSingleThreadExecutor().submit(() -> EventDatabase.Companion.getDatabase(
                    RuntimeEnvironment.getApplication(), GlobalScope.INSTANCE).clearAllTables()).get();
            // Stored by the last run as its events framework stores a waiting event.
            HashMap<String, Object> props = new HashMap<>(Map.of("screen", "home"));
            dao(dao -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.insertAll(List.of(new PluggerEvent(
                    new Gson().toJson(new EventBody("Resumed", props, 0L, "r1")), 1L, "FILTERED", "r1", 1)), c)));
            PluggerWrapper.sendEvent(new Event("Opened", props));
            start();
            assertTrue(Plugger.getPlugin(Plugins.EVENTS) instanceof EventsPlugin);
            await(() -> !server.getEventBatches().isEmpty(), () -> "batches " + server.getEventBatches());
            server.setEventsAccepted(true);
            // A refused batch is sent again after a good batch that comes once its refusal came back: the next event
            // is sent only when each refused event waits for that (or went already).
            await(() -> {
                List<Object> waiting = refused();
                waiting.addAll(names(server.getAcceptedEventBatches()));
                return waiting.containsAll(names(refusedBatches(server)));
            }, () -> "refused " + batchNames(refusedBatches(server)) + ", waiting to be resent " + refused());
            PluggerWrapper.sendEvent(new Event("Tapped", props));
            // Each event goes in exactly one accepted batch, the refused ones again after a good batch.
            // Events that earlier tests' screens send late may share the batches: only the test's own are counted.
            List<String> sent = List.of("Opened", "Resumed", "Tapped");
            await(() -> names(server.getAcceptedEventBatches()).stream().filter(sent::contains).count() >= 3,
                    () -> "all batches " + batchNames(server.getEventBatches()) + ", accepted " + batchNames(server.getAcceptedEventBatches()));
            assertEquals("accepted " + batchNames(server.getAcceptedEventBatches()), sent,
                    names(server.getAcceptedEventBatches()).stream().filter(sent::contains).sorted().collect(Collectors.toList()));
            assertTrue(names(refusedBatches(server)).stream().anyMatch(sent::contains));
            // The sent stored row is gone.
            await(() -> dao(dao -> dao.getEventsExcluding("FILTERED", new ArrayList<>())).isEmpty(),
                    () -> "stored " + dao(dao -> dao.getEventsExcluding("FILTERED", new ArrayList<>())).stream().map(e -> e.getPayload()).collect(Collectors.toList()));
        } finally {
            System.clearProperty("events.backend.url");
            stopClient();
        }
    }

    /** The names of the events in the given batches. */
    private static List<Object> names(List<Object> batches) {
        return batches.stream()
                .flatMap(b -> ((List<Map<String, Object>>) ((Map<String, Object>) b).get("batch")).stream())
                .map(e -> e.get("eventName")).collect(Collectors.toList());
    }

    /** The batches the server refused (it keeps each batch once, accepted ones in both lists). */
    private static List<Object> refusedBatches(LocalRestServer server) {
        List<Object> accepted = server.getAcceptedEventBatches();
        return server.getEventBatches().stream().filter(b -> accepted.stream().noneMatch(a -> a == b)).collect(Collectors.toList());
    }

    /** The names of the refused events the events plugin holds until a batch is sent well. */
    private static List<Object> refused() {
        Object mediator = ReflectionHelpers.getField(PluggerWrapper.getEventsPlugin().getEventSender(), "mediator");
        Collection<EventBody> failQueue = ReflectionHelpers.getField(mediator, "failQueue");
        synchronized (failQueue) {
            return failQueue.stream().map(EventBody::getEventName).collect(Collectors.toList());
        }
    }

    /** The event names of each batch, batch by batch. */
    private static List<List<Object>> batchNames(List<Object> batches) {
        return batches.stream().map(b -> names(List.of(b))).collect(Collectors.toList());
    }

    private interface TableWork<T> {
        T run(PluggerEventStore dao) throws Exception;
    }

    /** Work on the events table, off the main thread as Room asks. */
    private static <T> T dao(TableWork<T> work) {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> work.run(EventDatabase.Companion.getDatabase(
                    RuntimeEnvironment.getApplication(), GlobalScope.INSTANCE).eventDao())).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Another process of the app runs the start's services but not the plugger (the wrapper's own check). */
    @Test
    public void aStartInAnotherProcessLeavesThePluggerDown() throws Exception {
        stopClient();
        ShadowApplication.setProcessName("com.app.dream11Pro:sync");
        start();
        assertFalse(Plugger.isInitialized());
    }

    /** A start of the Application; the main process (the default) is named as the app is. */
    private static void start() {
        DreamApplication app = new DreamApplication();
        ReflectionHelpers.callInstanceMethod(app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
    }

    /** As in a new process: the plugger client is not started and holds no plugins (an earlier test's start made them). */
    public static void stopClient() throws ReflectiveOperationException {
        Field context = Plugger.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
        Field plugins = Plugger.class.getDeclaredField("plugins");
        plugins.setAccessible(true);
        ((Map<?, ?>) plugins.get(null)).clear();
    }

    private static void await(BooleanSupplier condition, Supplier<String> seen) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(seen.get(), condition.getAsBoolean());
    }
}
