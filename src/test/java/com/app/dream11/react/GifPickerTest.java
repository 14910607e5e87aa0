/*
 * Seeds the static GIF library with one GIF and one sticker, then opens the bridge's GIF sheet on
 * a resumed activity. It follows the sheet's tags, its search results, its empty state and the
 * tracked search event. Picking a result resolves the JS promise with a map describing the media
 * and removes the sheet. The sheet loads in the background, so every check polls the main looper
 * through await. The library is cleared after the test so its seeded media don't reach other
 * tests.
 */
package com.app.dream11.react;

import static com.app.dream11.react.D11PaymentManagerTest.promise;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.chat.gif.GifBottomSheet;
import com.app.dream11.core.factory.ServiceFactory;
import com.facebook.react.bridge.ReactApplicationContext;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Images;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.network.api.GPHApiClient;
import com.giphy.sdk.ui.views.GiphyGridView;
import common.GifBottomSheetBinding;
import fonts.EventPublisher;
import io.reactivex.observers.TestObserver;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The main bridge module's GIF picker as JS opens it: the chat's GIF sheet, searched by the server's tags. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {D11PaymentManagerTest.ShadowMap.class, D11PaymentManagerTest.ShadowArray.class, ShadowReactMarker.class,
        D11PaymentManagerTest.ShadowColorStates.class})
public class GifPickerTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void emptyTheLibrary() {
        // The library is static and outlives the test, so anything left in it would show up in a
        // later test's searches.
        GPHApiClient.library.clear();
    }

    @Test
    public void sheetShowsTheTagsMediaAndResolvesThePick() throws Exception {
        // A single 480 by 270 image is used for all three renditions, so the width and height
        // reported on the pick are 480 and 270 whichever rendition is read.
        Image gif = new Image("https://media.example/g1.gif", 480, 270);
        GPHApiClient.library.add(new Media("g1", MediaType.gif, "Celebrate the win",
                new Images(gif, gif, gif), List.of()));
        // The sticker's title also matches "Celebrate", yet the grid later holds one result, the
        // GIF, so stickers are kept out of this search.
        GPHApiClient.library.add(new Media("s1", MediaType.sticker, "Celebrate", new Images(null, null, null), List.of()));
        ReactApplicationContext context = new ReactApplicationContext(app);
        Dream11ReactBridge bridge = (Dream11ReactBridge) ModuleContexts.modules(app, context, List.of(Dream11ReactBridge.class)).get(0);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup() creates the activity, so it is already in place when the
        // sheet's views inflate.
        controller.get().setTheme(com.app.dream11Pro.R.style.Theme_AppCompat_Light_NoActionBar);
        FragmentActivity screen = controller.setup().get();
        context.onHostResume(screen);

        // The future stays incomplete until the promise resolves, which lets the test check that
        // no pick has happened yet.
        CompletableFuture<Object> picked = new CompletableFuture<>();
        // The first argument, "G42", is the group id that comes back both in the search event and
        // in the picked media.
        bridge.showGifBottomSheet("G42", "42", "chat", 3, true, false, promise(picked));
        // Commits the sheet's fragment transaction so it can be found by its "chat_gif" tag.
        shadowOf(Looper.getMainLooper()).idle();
        GifBottomSheet sheet = (GifBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("chat_gif");
        GifBottomSheetBinding binding = (GifBottomSheetBinding) sheet.getRootBinding();
        GiphyGridView grid = binding.giphyGrid;
        // The server's first tag ("Celebrate") is searched among the GIFs.
        await(() -> binding.searchTags.getTabCount() == 2 && grid.getResults().size() == 1);
        assertEquals("g1", grid.getResults().get(0).getId());
        assertEquals(View.VISIBLE, grid.getVisibility());

        // A tag with no media shows the empty state in place of the grid; the search is tracked with the group's properties.
        TestObserver<EventPublisher.Published> searches = ServiceFactory.getInstance().getCoreServices().getEventPublisher()
                .events().filter(p -> p.getEvent().getEventName().equals("SearchTagSelected")).test();
        binding.searchTags.getTabAt(1).select();
        await(() -> grid.getVisibility() == View.GONE);
        assertTrue(grid.getResults().isEmpty());
        // The last recorded value is the event for the tab just selected, which is the one with no
        // media, so its result count is 0.
        Map<String, Object> search = searches.values().get(searches.values().size() - 1).getEvent().getPropertiesMap();
        assertEquals("G42", search.get("groupId"));
        assertEquals("quick", search.get("search_type"));
        assertEquals(0, search.get("search_result_count"));
        assertFalse(picked.isDone());

        // Goes back to the first tag so the GIF is in the grid again before it is picked.
        binding.searchTags.getTabAt(0).select();
        await(() -> grid.getResults().size() == 1);
        grid.selectMedia(0);
        shadowOf(Looper.getMainLooper()).idle();
        // getNow returns null if the promise has not resolved yet, so the reads below would fail
        // instead of passing.
        Map<?, ?> media = (Map<?, ?>) picked.getNow(null);
        assertEquals("g1", media.get("giphyMediaId"));
        assertEquals("G42", media.get("groupId"));
        assertEquals(270, media.get("height"));
        assertEquals(480, media.get("width"));
        assertEquals("gif", media.get("mediaType"));
        assertEquals("https://media.example/g1.gif", media.get("mediaUrl"));
        // The caption is "GIF" rather than the media's title, "Celebrate the win".
        assertEquals("GIF", media.get("caption"));
        // The sheet closes on the pick.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("chat_gif"));
        controller.close();
    }

    /** Runs the main looper until the sheet shows what it loaded in the background (the tags, the search). */
    private static void await(BooleanSupplier shown) throws InterruptedException {
        // Up to 200 rounds of idling and a 50 ms sleep, about 10 seconds in all. Each round idles
        // the main looper so that background results can be delivered to the views.
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // If the condition is still false after the last round, the test fails here.
        assertTrue(shown.getAsBoolean());
    }
}
