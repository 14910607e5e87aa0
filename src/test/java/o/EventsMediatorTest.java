package o;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import kotlinx.coroutines.GlobalScope;
import standin.rest.LocalRestServer;

/** Job 4: events are batched to the events server; a refused batch keeps its stored rows, a sent one removes them. */
@RunWith(RobolectricTestRunner.class)
public class EventsMediatorTest {
    @Test
    public void sentBatchesLeaveTheDatabaseRefusedOnesStay() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        try (LocalRestServer server = LocalRestServer.start(0)) {
            server.setEventsAccepted(false);
            CoreClient core = new CoreModule().provideCoreClient();
            core.context = app;
            EventConfig config = new EventConfig("http://127.0.0.1:" + server.getPort() + "/", false, true, true, true,
                    new EventConfig.BatchConfig(2, 60_000L), new EventConfig.PersistenceConfig(60_000L),
                    new GlobalPropsConfig(false, props("app", "pro"), new HashMap<>()), new HashMap<>(), "key", null);
            EventsModule module = new EventsModule(core, config);
            ModuleProvider provider = module.provideModule();
            EventsRepository repository = module.provideDrsDataSource(provider);
            MediatorBinding sender = module.provideMediatorBinding(module.provideEventsMediator(repository, provider,
                    module.provideEventsGlobalPropsManager(repository)));
            ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
            CountDownLatch queued = new CountDownLatch(1);
            sender.sendEvent(new Event("Opened", props("screen", "home"), null, false, ""), new IEventCallback() {
                @Override
                public void sendEventToDestinations(HashMap<String, Event> events) {
                    queued.countDown();
                }

                @Override
                public void error(Throwable throwable) {
                }
            });
            queued.await(10, TimeUnit.SECONDS);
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
        }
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
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertEquals(true, condition.getAsBoolean());
    }
}
