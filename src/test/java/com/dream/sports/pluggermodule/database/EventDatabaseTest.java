package com.dream.sports.pluggermodule.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import o.PluggerEvent;
import o.PluggerEventStore;

/** Job 4: events are recorded into the events database and read back, replaced and deleted by id, type and status. */
@RunWith(RobolectricTestRunner.class)
public class EventDatabaseTest {
    @Test
    public void recordsEventsAndDeletesSentOnes() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        EventDatabase db = EventDatabase.Companion.getDatabase(context, GlobalScope.INSTANCE);
        assertSame(db, EventDatabase.Companion.getDatabase(context, GlobalScope.INSTANCE));
        PluggerEventStore dao = db.eventDao();
        // Room refuses queries on the main thread, so the work runs on another one as the app's does.
        Executors.newSingleThreadExecutor().submit(() -> {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.insertAll(Arrays.asList(
                    new PluggerEvent("{\"n\":1}", 1L, "events", "a", 0),
                    new PluggerEvent("{\"n\":2}", 2L, "events", "b", 1),
                    new PluggerEvent("{\"n\":3}", 0L, "other", "c", 0)), c));
            // A second insert with the same id replaces the stored row.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.insertAll(Arrays.asList(
                    new PluggerEvent("{\"n\":4}", 3L, "events", "b", 1)), c));
            assertEquals(Arrays.asList("a", "b"), ids(dao.getEventsExcluding("events", new ArrayList<>())));
            assertEquals(Arrays.asList(new PluggerEvent("{\"n\":4}", 3L, "events", "b", 1)),
                    dao.getEventsExcluding("events", new ArrayList<>(Arrays.asList("a"))));
            // Only rows of the given ids, type and status go.
            assertEquals(1, (int) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> dao.deleteEventsWithStatus(new ArrayList<>(Arrays.asList("a", "b", "c")), "events", 1, c)));
            assertEquals(Arrays.asList("a"), ids(dao.getEventsExcluding("events", new ArrayList<>())));
            assertEquals(1, (int) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> dao.deleteEvents(new ArrayList<>(Arrays.asList("a", "c")), "events", c)));
            assertEquals(Arrays.asList("c"), ids(dao.getEventsExcluding("other", new ArrayList<>())));
            return null;
        }).get();
    }

    private static List<String> ids(List<PluggerEvent> events) {
        return events.stream().map(PluggerEvent::getId).collect(Collectors.toList());
    }
}
