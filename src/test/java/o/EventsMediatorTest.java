package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.dream.sports.events.IEventCallback;
import com.dream.sports.events.di.EventsModule;
import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.CoreModule;
import com.dream.sports.pluggermodule.database.EventDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import kotlinx.coroutines.GlobalScope;
import standin.rest.LocalRestServer;

/**
 * Job 4: events are batched to the events server; a refused batch keeps its stored rows, a sent one removes them. On a
 * plain Application: the app's start would add its own events plugin, a second mediator on the same table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventsMediatorTest {
    @Test
    public void sentBatchesLeaveTheDatabaseRefusedOnesStay() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        try (LocalRestServer server = LocalRestServer.start(0)) {
            server.setEventsAccepted(false);
            MediatorBinding sender = sender(app, server, false, true, 2);
            ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
            route(sender, "Opened");
            // Going to the background sends the queue and stores it; the server refuses the batch.
            screen.stop();
            await(() -> server.getEventBatches().size() == 1 && stored(app).size() == 1);
            server.setEventsAccepted(true);
            Robolectric.buildActivity(Activity.class).setup();
            sender.sendEvent(new Event("Tapped", props("screen", "home"), null, false, ""));
            await(() -> server.getEventBatches().size() == 2 && stored(app).isEmpty());
            List<Map<String, Object>> batch = (List<Map<String, Object>>) ((Map<String, Object>) server.getEventBatches().get(1)).get("batch");
            assertEquals(List.of("Opened", "Tapped"), batch.stream().map(e -> e.get("eventName")).collect(Collectors.toList()));
            assertEquals("pro", ((Map<String, Object>) batch.get(1).get("props")).get("app"));
            // A sent event leaves the buffer: the next batch holds only the new ones.
            route(sender, "Closed");
            route(sender, "Left");
            await(() -> server.getEventBatches().size() == 3);
            batch = (List<Map<String, Object>>) ((Map<String, Object>) server.getEventBatches().get(2)).get("batch");
            assertEquals(List.of("Closed", "Left"), batch.stream().map(e -> e.get("eventName")).collect(Collectors.toList()));
        }
    }

    /** The client config routes events: in-house ones are batched to the server, the others reported to the caller. */
    @Test
    public void clientConfigRoutesEventsAndAFailedFetchKeepsThemInHouse() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        try (LocalRestServer server = LocalRestServer.start(0)) {
            // No config is held and none was stored: events go in-house only.
            assertEquals(Set.of(), route(sender(app, server, true, false, 1), "Opened"));
            server.setEventsConfig(Map.of("destinations", Map.of("DH", 1, "CT", 1),
                    "filters", Map.of("Tapped", Map.of("destinationCodes", List.of("CT")))));
            // A new start, whose config is not loaded yet.
            FeatureOverrides.setOverridesEnabled(false);
            MediatorBinding sender = sender(app, server, true, false, 1);
            assertEquals(Set.of("CLEVERTAP"), route(sender, "Opened"));
            assertEquals(Set.of(), route(sender, "Tapped"));
            await(() -> server.getEventBatches().size() == 3);
        }
    }

    private static MediatorBinding sender(Context app, LocalRestServer server, boolean clientConfig, boolean persistence, int batchSize) {
        CoreClient core = new CoreModule().provideCoreClient();
        core.context = app;
        EventConfig config = new EventConfig("http://127.0.0.1:" + server.getPort() + "/", clientConfig, persistence, true, true,
                new EventConfig.BatchConfig(batchSize, 60_000L), new EventConfig.PersistenceConfig(60_000L),
                new GlobalPropsConfig(false, props("app", "pro"), new HashMap<>()), new HashMap<>(), "key", null);
        EventsModule module = new EventsModule(core, config);
        ModuleProvider provider = module.provideModule();
        EventsRepository repository = module.provideDrsDataSource(provider);
        return module.provideMediatorBinding(module.provideEventsMediator(repository, provider,
                module.provideEventsGlobalPropsManager(repository)));
    }

    /** The destinations other than in-house that the event is reported to, on the main thread. */
    private static Set<String> route(MediatorBinding sender, String name) throws InterruptedException {
        Map<String, Event> routed = new ConcurrentHashMap<>();
        AtomicBoolean reported = new AtomicBoolean();
        sender.sendEvent(new Event(name, props("screen", "home"), null, false, ""), new IEventCallback() {
            @Override
            public void sendEventToDestinations(HashMap<String, Event> events) {
                routed.putAll(events);
                reported.set(true);
            }

            @Override
            public void error(Throwable throwable) {
            }
        });
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return reported.get();
        });
        return routed.keySet();
    }

    private static HashMap<String, Object> props(String key, String value) {
        HashMap<String, Object> props = new HashMap<>();
        props.put(key, value);
        return props;
    }

    /** The stored rows of sent-queue events, read off the main thread as Room asks. */
    private static List<PluggerEvent> stored(Context app) {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> EventDatabase.Companion.getDatabase(app, GlobalScope.INSTANCE)
                    .eventDao().getEventsExcluding("FILTERED", new ArrayList<>())).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertEquals(true, condition.getAsBoolean());
    }
}
