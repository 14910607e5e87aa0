package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.dream11.dream11.DreamApplication;
import com.dream.sports.pluggermodule.playground.Plugins;

import common.Plugger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import o.Event;
import plugger.EventsPlugin;
import standin.rest.LocalRestServer;

/**
 * Job 4 through the start: the main process's start brings the plugger up with its events plugin; events handed to
 * the wrapper (one before the plugger was up) reach the events server in batches, and a refused batch is sent again
 * after the next good one.
 */
@RunWith(RobolectricTestRunner.class)
public class PluggerWrapperTest {
    @Test
    public void theStartsEventsPluginBatchesEventsAndResendsARefusedBatch() throws Exception {
        stopClient();
        try (LocalRestServer server = LocalRestServer.start(0)) {
            System.setProperty("events.backend.url", "http://127.0.0.1:" + server.getPort() + "/");
            server.setEventsAccepted(false);
            PluggerWrapper.sendEvent(event("Opened"));
            startMainProcess();
            assertTrue(Plugger.getPlugin(Plugins.EVENTS) instanceof EventsPlugin);
            await(() -> server.getEventBatches().size() == 1);
            server.setEventsAccepted(true);
            PluggerWrapper.sendEvent(event("Tapped"));
            await(() -> server.getEventBatches().size() == 3);
            assertEquals(List.of(List.of("Opened"), List.of("Tapped"), List.of("Opened")), server.getEventBatches().stream()
                    .map(b -> ((List<Map<String, Object>>) ((Map<String, Object>) b).get("batch")).stream()
                            .map(e -> e.get("eventName")).collect(Collectors.toList()))
                    .collect(Collectors.toList()));
        } finally {
            System.clearProperty("events.backend.url");
            stopClient();
        }
    }

    /** A start of the Application in the process the wrapper takes for the main one. */
    private static void startMainProcess() {
        DreamApplication app = new DreamApplication();
        ReflectionHelpers.callInstanceMethod(app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        ShadowApplication.setProcessName("com.app.sportsappPro");
        app.onCreate();
    }

    /** As in a new process: the plugger client is not started and holds no plugins. */
    static void stopClient() throws ReflectiveOperationException {
        Field context = Plugger.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
        Field plugins = Plugger.class.getDeclaredField("plugins");
        plugins.setAccessible(true);
        ((Map<?, ?>) plugins.get(null)).clear();
    }

    private static Event event(String name) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("screen", "home");
        return new Event(name, props);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertEquals(true, condition.getAsBoolean());
    }
}
