/*
 * Starts the home activity under Robolectric and checks what the prefetch tracker's shared result
 * map holds for each screen key. A key holds parsed data when the local GraphQL server answers a
 * query and a GraphQLError when it refuses. A promoted-tour experiment decides whether
 * promotionalMatches is requested; it is set on the server and fetched before the start, and the
 * hook after each test switches it off again.
 */
package com.app.dream11.reactnativehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.localbackend.LocalGraphQlServer;
import com.garmeza.infra.graphql.models.GraphQLError;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import o.PrefetchTracker;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home prefetch: the home screen's start sends the home's queries to the GraphQL backend and tracks each answer by screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class})
public class HomePrefetchTest {

    @After
    public void promotedTourOff() throws InterruptedException {
        promotedTour(false);
    }

    @Test
    public void theHomesStartPrefetchesItsQueriesAndThePromotedToursMatches() throws InterruptedException {
        // Set before the activity is built, so the experiment has already been fetched when the
        // home's start picks its queries.
        promotedTour(true);
        Robolectric.buildActivity(ReactHomeActivity.class).setup();
        // The answers arrive asynchronously, so this waits until all four keys hold a non-null
        // result.
        awaitResults("upcomingMatches", "myMatches", "offers", "promotionalMatches");
        Map<String, Object> results = PrefetchTracker.INSTANCE.getResults();
        // The backend holds the promoted tour's match ...
        PromotionalMatchesQuery.Data promotional = (PromotionalMatchesQuery.Data) results.get("promotionalMatches");
        assertEquals("CSK vs MI", promotional.getSite().getTourMatches().get(0).getMatches().get(0).getName());
        // ... and no home, so it refuses the other queries: their failures are tracked.
        assertEquals("Cannot query operation ShmeUpcomingMatches", ((GraphQLError) results.get("upcomingMatches")).getMessage());
        assertEquals("Cannot query operation MyMatchesCarousel", ((GraphQLError) results.get("myMatches")).getMessage());
        assertEquals("Cannot query operation Offers", ((GraphQLError) results.get("offers")).getMessage());
    }

    @Test
    public void withThePromotedTourOffNoPromotionalMatchesAreRequested() throws InterruptedException {
        // The tracker is a singleton, so its map may already hold a promotionalMatches entry from
        // the other test; that is why it is read before the start.
        Map<String, Object> results = PrefetchTracker.INSTANCE.getResults();
        boolean tracked = results.containsKey("promotionalMatches");
        // Kept as the object itself, so that assertSame below also catches a new result that
        // merely equals the old one.
        Object before = results.get("promotionalMatches");
        Robolectric.buildActivity(ReactHomeActivity.class).setup();
        // promotionalMatches is not awaited: with the experiment off it never arrives, and waiting
        // for it would time out.
        awaitResults("upcomingMatches", "myMatches", "offers");
        // What an earlier start tracked stays as it was.
        assertEquals(tracked, results.containsKey("promotionalMatches"));
        assertSame(before, results.get("promotionalMatches"));
    }

    /** The app's host gives the promoted tour's experiment, which the app's experiments engine fetches. */
    private static void promotedTour(boolean on) throws InterruptedException {
        LocalGraphQlServer.shared().putExperiments(Map.of("is_promoted_tour_v1_home_enabled", Map.of("value", on, "tourId", 77)));
        // A thread-safe list, since the subscription's emissions can arrive off the test thread.
        List<String> fetched = new CopyOnWriteArrayList<>();
        ServiceFactory.getInstance().experimentServices.get().getExperimentService().fetchExperiments().subscribe(fetched::add);
        long end = System.currentTimeMillis() + 30_000;
        // Idling the main looper runs the work posted there, and the sleep lets other threads
        // progress. The 30-second deadline turns a fetch that never succeeds into a failed
        // assertion instead of a hang.
        while (!fetched.contains("fetchSuccess")) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void awaitResults(String... screens) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        Map<String, Object> results = PrefetchTracker.INSTANCE.getResults();
        for (String screen : screens) {
            // One deadline covers all the screens, so the 30 seconds are shared rather than given
            // per key; a key that already has an answer passes at once.
            while (results.get(screen) == null) {
                assertTrue("no result for " + screen, System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
    }
}
