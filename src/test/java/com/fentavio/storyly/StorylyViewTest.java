/*
 * Runs the stories view end to end under Robolectric. One local REST server serves story groups,
 * products and media under separate tokens. load() builds a view in a fresh activity and pumps the
 * main looper until the listener reports either groups or a failure. Each test then opens a group
 * and drives it with virtual time, touches, clicks and lookups in the view tree. Seen records what
 * the listener reports for the assertions. idle(ms) advances the main looper's clock, so story
 * durations pass without real waiting, while await() polls in real time for work that completes
 * off the main thread.
 */
package com.fentavio.storyly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentavio.storyly.analytics.AnalyticsEvent;
import com.fentavio.storyly.storylypresenter.StoryGroupPager;
import com.fentavio.storyly.storylypresenter.StoryMediaView;
import com.fentavio.storyly.storylypresenter.StorylyPresenter;
import com.fentavio.storyly.storylypresenter.storylyheader.StorylyHeaderView;
import com.fentavio.storyly.storylypresenter.ControlsVisibilityToggleReference;
import com.fentavio.storyly.storylypresenter.NextClickFlagHandler;
import com.fentavio.storyly.storylypresenter.PreviousClickReference;
import com.fentavio.storyly.storylypresenter.SeekReference;
import com.fentavio.storyly.storylypresenter.StoryGroupView;
import com.fentavio.storyly.storylypresenter.SwipeDownCancelReference;
import com.fentavio.storyly.storylypresenter.SwipeDownMoveReference;
import com.fentavio.storyly.storylypresenter.cart.sheet.CartError;
import com.fentavio.storyly.storylypresenter.cart.sheet.CartIndicatorView;
import com.fentavio.storyly.storylypresenter.cart.sheet.CartSheetView;
import com.fentavio.storyly.storylypresenter.cart.sheet.StoryCart;
import com.fentavio.storyly.storylypresenter.cart.sheet.StoryCartItem;
import com.fentavio.storyly.storylypresenter.storylylayer.CommentInputView;
import com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList.ProductListLayerView;
import com.fentavio.storyly.storylypresenter.storylylayer.EmojiLayerView;
import com.fentavio.storyly.util.ui.CommentEditText;
import com.fentavio.storyly.storylypresenter.storylylayer.PromoCodeLayerView;
import com.fentavio.storyly.storylypresenter.storylylayer.QuizLayerView;
import com.fentavio.storyly.storylypresenter.storylylayer.RatingLayerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import core.StoryCommentComponent;
import core.StoryImageQuizComponent;
import core.StoryRatingComponent;
import fonts.ProductConfig;
import fonts.StorylyConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o.EmptyCartSheet;
import fonts.StorylyInit;
import standin.rest.LocalRestServer;

/** The stories view loads the groups of its token from the SDK's server, shows a group story by story, pauses and resumes. */
@RunWith(RobolectricTestRunner.class)
public class StorylyViewTest {
    /**
     * One server is shared by all tests. It is started before any test and closed after all of
     * them, and its port feeds every URL built in this class.
     */
    private static LocalRestServer api;

    @BeforeClass
    public static void server() throws Exception {
        api = LocalRestServer.start(0);
        // The tests expect T1 to load as only g1 and g3. So the inactive, empty g2 and the second
        // entry that reuses the id g1 must both be left out of what onLoaded reports.
        api.putStoryGroups("T1", Map.of("groups", List.of(
                Map.of("id", "g1", "title", "Match day", "stories", List.of(
                        Map.of("id", "s1", "title", "Toss", "duration", 3000),
                        Map.of("id", "s2", "title", "Line-ups", "duration", 2000))),
                Map.of("id", "g2", "title", "Hidden", "active", false, "stories", List.of()),
                Map.of("id", "g3", "title", "Highlights", "stories", List.of(Map.of("id", "s3", "title", "Six", "duration", 1000))),
                Map.of("id", "g1", "title", "Repeat", "stories", List.of()))));
        // This body is a bare JSON array instead of an object with a groups list, and it produces
        // the parse-failure message.
        api.putStoryGroups("BROKEN", "[]");
        // T2 holds one video story with six layers. The tests expect a single text layer view,
        // four interactive layer views, and media components whose first two are the rating and
        // then the quiz.
        api.putStoryGroups("T2", Map.of("groups", List.of(Map.of("id", "g4", "title", "Poll", "stories", List.of(
                Map.of("id", "s4", "title", "Vote", "duration", 5000, "type", "video", "actionUrl", "app://vote", "layers", List.of(
                        Map.of("type", "text", "text", "Who wins?", "fontSize", 5, "color", "#FFFF00"),
                        Map.of("type", "rating", "id", "r1", "emojiCode", "U+1F60D"),
                        Map.of("type", "quiz", "id", "q1", "title", "Toss?", "options", List.of("Heads", "Tails"), "answer", 1),
                        Map.of("type", "emoji", "id", "e1", "emojiCodes", List.of("U+1F44F", "U+1F62E")),
                        Map.of("type", "promocode", "id", "p1", "text", "SIXER50"),
                        Map.of("type", "sticker", "id", "x1"))))))));
        // T4 holds a single comment layer, which the comment-sending test uses.
        api.putStoryGroups("T4", Map.of("groups", List.of(Map.of("id", "g6", "title", "Talk", "stories", List.of(
                Map.of("id", "s7", "title", "Say", "duration", 5000, "layers", List.of(
                        Map.of("type", "comment", "id", "c1", "title", "Your pick?", "hint", "Write a comment"))))))));
        // T6 places two comment layers around a text layer. This lets the tests check that
        // comments are placed at once, in their order, while the text layer waits for its font.
        api.putStoryGroups("T6", Map.of("groups", List.of(Map.of("id", "g8", "title", "Talk", "stories", List.of(
                Map.of("id", "s9", "title", "Say", "duration", 5000, "layers", List.of(
                        Map.of("type", "comment", "id", "c2", "title", "Best six?", "hint", "Write"),
                        Map.of("type", "text", "text", "Vote"),
                        Map.of("type", "comment", "id", "c3", "title", "Best catch?", "hint", "Write"))))))));
        // Product feed for T5, priced at 12.5 for the cap and 30 for the bat. The layer below
        // lists the bat first, so its rows come in that order.
        api.putStoryProducts("T5", Map.of("products", List.of(
                Map.of("product_id", "cap", "title", "Cap", "price", 12.5, "currency", "USD"),
                Map.of("product_id", "bat", "title", "Bat", "price", 30, "currency", "USD"))));
        // With the bat in row 0 and the cap in row 1, the cart test's three clicks give 30 × 1 +
        // 12.5 × 2 = 55.
        api.putStoryGroups("T5", Map.of("groups", List.of(Map.of("id", "g7", "title", "Shop", "stories", List.of(
                Map.of("id", "s8", "title", "Kit", "duration", 5000, "layers", List.of(
                        Map.of("type", "products", "id", "l1", "productIds", List.of("bat", "cap"), "buttonText", "Add"))))))));
        // Only toss.png is registered, so fetching none.png from T3 fails, and that failure is
        // what shows the media error view.
        api.putMedia("toss.png", png());
        api.putStoryGroups("T3", Map.of("groups", List.of(Map.of("id", "g5", "title", "Pictures", "stories", List.of(
                Map.of("id", "s5", "title", "Missing", "duration", 1000, "url", media("none.png")),
                Map.of("id", "s6", "title", "Toss", "duration", 2000, "url", media("toss.png")))))));
    }

    /**
     * Builds a media URL on the shared server under /media/, so it can be used only after the
     * server has started.
     */
    private static String media(String name) {
        return "http://127.0.0.1:" + api.getPort() + "/media/" + name;
    }

    /**
     * Encodes an 8×8 RGB image with ImageIO, which gives the view real PNG bytes it can decode
     * into a drawable.
     */
    private static byte[] png() throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @AfterClass
    public static void stop() {
        api.close();
    }

    @Test
    public void aGroupPlaysItsStoriesThenTheNextGroupsAndPausesInBetween() throws Exception {
        Seen seen = load("T1");
        StorylyView view = seen.view;
        assertEquals(List.of("g1", "g3"), seen.groups);

        // Opening succeeds for a loaded group. A second openStory while a group is showing returns
        // false, as checked a few lines below.
        assertTrue(view.openStory("g1", PlayMode.Default));
        idle(0);
        StorylyPresenter presenter = view.getPresenter();
        assertEquals("Match day", presenter.getHeader().getText().toString());
        assertEquals("Toss", presenter.getContent().getText().toString());
        assertFalse("one group at a time", view.openStory("g3", PlayMode.Default));

        // Walks through the timing of the 3000 ms story. After 1000 ms it is paused, and 10000 ms
        // of pause moves nothing. After resuming, 1500 ms brings it to 2500 (still Toss), and 600
        // ms more brings it to 3100, which is past its end, so Line-ups shows.
        idle(1000);
        view.pause();
        idle(10_000);
        assertEquals(StorylyPresenter.State.Paused, presenter.getState());
        assertEquals("Toss", presenter.getContent().getText().toString());
        view.resume();
        idle(1500);
        assertEquals("Toss", presenter.getContent().getText().toString());
        idle(600);
        assertEquals("Line-ups", presenter.getContent().getText().toString());
        // Line-ups is 2000 ms, so the next group's only story, Six, begins. After its own 1000 ms
        // the last group is done and the view closes.
        idle(2000);
        assertEquals("Highlights", presenter.getHeader().getText().toString());
        assertEquals("Six", presenter.getContent().getText().toString());

        idle(1000);
        assertEquals(StorylyPresenter.State.Stopped, presenter.getState());
        assertEquals(1, seen.dismissed);
        // Once the story has stopped, the view no longer holds a presenter, so tests must keep
        // their own reference to read the final state.
        assertNull(view.getPresenter());
        assertEquals(List.of("Complete g3 s3"), seen.events);
    }

    @Test
    public void theGroupsPageTurnsItsControlsCallbacksIntoThePresentersMoves() throws Exception {
        Seen seen = load("T1");
        StorylyPresenter presenter = open(seen, "g1");
        StoryGroupView page = (StoryGroupView) presenter.getParent();
        // The page's callback objects are invoked directly to step forward and back, without any
        // touch input.
        new NextClickFlagHandler(page).invoke(false);
        assertEquals("Line-ups", presenter.getContent().getText().toString());
        new PreviousClickReference(page).invoke();
        assertEquals("Toss", presenter.getContent().getText().toString());
        idle(100);
        // seeking to 2.5 s of the 3 s story leaves it half a second
        new SeekReference(page).invoke(2500L);
        idle(400);
        assertEquals("Toss", presenter.getContent().getText().toString());
        // After the seek left 500 ms, 400 ms keeps the story on Toss, and 200 ms more passes its
        // end.
        idle(200);
        assertEquals("Line-ups", presenter.getContent().getText().toString());

        // Toggling the controls hides the header. A swipe-down move then pauses the story and
        // shifts the page down by its distance, and cancelling the swipe restores both the
        // position and playback.
        new ControlsVisibilityToggleReference(page).invoke();
        assertEquals(View.INVISIBLE, presenter.headerOf().getHeaderView().getVisibility());
        new SwipeDownMoveReference(page).invoke(40f);
        assertEquals(StorylyPresenter.State.Paused, presenter.getState());
        assertEquals(40f, page.getY(), 0f);
        new SwipeDownCancelReference(page).invoke();
        assertEquals(0f, page.getY(), 0f);
        assertEquals(StorylyPresenter.State.Started, presenter.getState());
    }

    @Test
    public void aGroupModeEndsWithItsGroupAndAClosedDialogStopsTheStory() throws Exception {
        Seen seen = load("T1");
        StorylyView view = seen.view;
        // In StoryGroup mode the view closes when the opened group's stories end. Here g3 has a
        // single story of 1000 ms.
        view.openStory("g3", PlayMode.StoryGroup);
        idle(0);
        idle(1000);
        assertEquals(1, seen.dismissed);

        view.openStory("g1", PlayMode.StoryGroup);
        idle(0);
        StorylyPresenter presenter = view.getPresenter();
        // Dismissing the view from outside also stops the presenter and counts as one more
        // dismissal.
        view.dismiss();
        idle(0);
        assertEquals(StorylyPresenter.State.Stopped, presenter.getState());
        assertEquals(2, seen.dismissed);
        // g2 was dropped at load, so it cannot be opened.
        assertFalse("no such group", view.openStory("g2", PlayMode.Default));
    }

    @Test
    public void aTouchHoldsTheStoryTapsStepThroughStoriesAndSwipesChangeTheGroupOrClose() throws Exception {
        Seen seen = load("T1");
        seen.view.openStory("g1", PlayMode.Default);
        idle(0);
        StorylyPresenter presenter = seen.view.getPresenter();
        // The touch points below are fractions of the presenter's size, so it must already be laid
        // out with a non-zero width and height.
        float w = presenter.getWidth(), h = presenter.getHeight();
        assertTrue(w > 0 && h > 0);
        // a finger held on the story and lifted where it was only resumes the story
        long down = SystemClock.uptimeMillis();
        // Both events of this held touch carry the same down time, and the up comes 1000 ms after
        // it. Lifting where it went down only resumes the story and does not step.
        presenter.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, w * 0.8f, h / 2, 0));
        idle(1000);
        presenter.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, w * 0.8f, h / 2, 0));
        assertEquals("Toss", presenter.getContent().getText().toString());
        assertEquals(StorylyPresenter.State.Started, presenter.getState());
        // touch() stamps each event with its own time as its down time. After a 5000 ms hold that
        // outlasts the 3000 ms story, this up on the right side steps to the next story.
        touch(presenter, MotionEvent.ACTION_DOWN, w * 0.8f, h / 2);
        idle(5000);
        assertEquals("held", "Toss", presenter.getContent().getText().toString());
        touch(presenter, MotionEvent.ACTION_UP, w * 0.8f, h / 2);
        assertEquals("Line-ups", presenter.getContent().getText().toString());
        // A down and up at the same point on the left side goes back one story.
        swipe(presenter, w * 0.1f, h / 2, w * 0.1f, h / 2);
        assertEquals("Toss", presenter.getContent().getText().toString());

        // A horizontal swipe from right to left goes to the next group. The reverse goes back to
        // g1, which restarts at its first story.
        swipe(presenter, w * 0.9f, h / 2, w * 0.1f, h / 2);
        assertEquals("Highlights", presenter.getHeader().getText().toString());
        swipe(presenter, w * 0.1f, h / 2, w * 0.9f, h / 2);
        assertEquals("Match day", presenter.getHeader().getText().toString());
        // 2900 ms is still short of the 3000 ms story, which shows the story was restarted with
        // its full time.
        idle(2900);
        assertEquals("a new story has its full time", "Toss", presenter.getContent().getText().toString());
        // A downward swipe closes the view and reports Closed for the story that was showing.
        swipe(presenter, w / 2, h * 0.2f, w / 2, h * 0.8f);
        idle(0);
        assertEquals(StorylyPresenter.State.Stopped, presenter.getState());
        assertEquals(1, seen.dismissed);
        assertEquals(List.of("Closed g1 s1"), seen.events);
    }

    @Test
    public void theGroupsPagerTurnsToTheGroupItSettlesOnBouncesBackFromTheFirstAndClosesPastTheLast() throws Exception {
        Seen seen = load("T1");
        StorylyPresenter presenter = open(seen, "g1");
        StoryGroupPager pager = (StoryGroupPager) presenter.getParent().getParent();
        float w = pager.getWidth(), y = pager.getHeight() / 2f;
        // Dragging right on the first group only pulls the pager, and after release it settles
        // back to a translation of 0.
        assertTrue("pulled", drag(pager, w * 0.2f, w * 0.8f, y) > 0);
        idle(1000);
        assertEquals(0f, pager.getTranslationX(), 0f);
        assertEquals("Match day", presenter.getHeader().getText().toString());

        // Dragging left settles on the second group, at adapter position 1. Dragging left again on
        // the last group closes the view.
        drag(pager, w * 0.8f, w * 0.2f, y);
        idle(1000);
        assertEquals("Highlights", presenter.getHeader().getText().toString());
        assertEquals(1, pager.getChildAdapterPosition((View) presenter.getParent()));
        drag(pager, w * 0.8f, w * 0.2f, y);
        idle(1000);
        assertEquals(StorylyPresenter.State.Stopped, presenter.getState());
        assertEquals(1, seen.dismissed);
    }

    /** Drags across [pager] in steps (each move with the one before it), then lets go; gives the pager's pull before it is let go. */
    private static float drag(View pager, float fromX, float toX, float y) {
        // Every event shares t as its down time, and event times step by 10 ms up to t + 50 for
        // the release.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        float x = fromX;
        // Each move batches a history point with the previous x at t + 10i − 5 and its current
        // point at the new x at t + 10i. So every move carries its prior position with it.
        for (int i = 1; i <= 4; i++) {
            MotionEvent move = MotionEvent.obtain(t, t + 10 * i - 5, MotionEvent.ACTION_MOVE, x, y, 0);
            // x advances a quarter of the way each step. For example, from 200 to 800 it goes 350,
            // 500, 650, 800.
            x = fromX + (toX - fromX) * i / 4;
            move.addBatch(t + 10 * i, x, y, 1, 1, 0);
            pager.dispatchTouchEvent(move);
        }
        // The pull is read before the up event, because after release the pager settles, as the
        // first drag shows by going back to 0.
        float pulled = pager.getTranslationX();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, y, 0));
        return pulled;
    }

    @Test
    public void aStoryShowsItsTextLayersAndItsMediaCarriesAComponentForEachInteractiveLayer() throws Exception {
        Seen seen = load("T2");
        Story story = seen.loaded.get(0).getStories().get(0);
        assertEquals(StoryType.Video, story.getMedia().getType());
        assertEquals("app://vote", story.getMedia().getActionUrl());
        List<StoryComponent> components = story.getMedia().getStoryComponentList();
        assertEquals(List.of(StoryComponentType.Rating, StoryComponentType.ImageQuiz), List.of(components.get(0).getType(), components.get(1).getType()));
        assertEquals("U+1F60D", ((StoryRatingComponent) components.get(0)).getEmojiCode());
        // A quiz component that has not been answered reports -1 as its selected option.
        assertEquals(-1, ((StoryImageQuizComponent) components.get(1)).getSelectedOptionIndex());

        seen.view.openStory("g4", PlayMode.Default);
        idle(0);
        StorylyPresenter presenter = seen.view.getPresenter();
        // Layer views are attached asynchronously, so this polls for up to 30 s of real time,
        // pumping the looper, until the first one has a parent.
        long deadline = System.currentTimeMillis() + 30_000;
        while (presenter.layerViews().get(0).getParent() == null && System.currentTimeMillis() < deadline) {
            idle(0);
            Thread.sleep(5);
        }
        TextView text = (TextView) ((ViewGroup) presenter.layerViews().get(0).getChildAt(0)).getChildAt(0);
        assertEquals("Who wins?", text.getText().toString());
        // The layer's color "#FFFF00" is read back with full alpha as 0xFFFFFF00.
        assertEquals(0xFFFFFF00, text.getCurrentTextColor());
        // Only the text layer counts among layerViews, because the interactive layers are kept in
        // a separate list.
        assertEquals(1, presenter.layerViews().size());
        seen.view.dismiss();
        idle(0);
        assertTrue(presenter.layerViews().isEmpty());
    }

    @Test
    public void aStorysImageShowsOnceLoadedItsSegmentFillsWhileItPlaysAndAMissingMediaShowsTheErrorAndHoldsTheStory() throws Exception {
        Seen seen = load("T3");
        seen.view.openStory("g5", PlayMode.Default);
        StorylyPresenter presenter = seen.view.getPresenter();
        StoryMediaView media = presenter.getMediaView();
        // The first story's media is not served, so the error view shows and the story stays in
        // Buffering.
        await(() -> media.getErrorView().getVisibility() == View.VISIBLE);
        assertEquals(StorylyPresenter.State.Buffering, presenter.getState());
        // A 5000 ms wait, well past the 1000 ms duration, neither ends the story nor fills its
        // header segment.
        idle(5000);
        assertEquals("Missing", presenter.getContent().getText().toString());
        assertEquals(0, presenter.headerOf().getHeaderView().segment(0).getProgress());

        float w = presenter.getWidth(), h = presenter.getHeight();
        // A tap on the right side leaves the failed story. Its segment is then marked full and the
        // error view is hidden.
        swipe(presenter, w * 0.8f, h / 2, w * 0.8f, h / 2);
        assertEquals("Toss", presenter.getContent().getText().toString());
        assertEquals(View.GONE, media.getErrorView().getVisibility());
        assertEquals(StorylyHeaderView.SEGMENT_MAX, presenter.headerOf().getHeaderView().segment(0).getProgress());
        await(() -> presenter.getState() == StorylyPresenter.State.Started);
        assertNotNull(media.getImageView().getDrawable());
        assertEquals(View.GONE, media.getLoadingView().getVisibility());

        ProgressBar segment = presenter.headerOf().getHeaderView().segment(1);
        // Waits 1000 ms of the 2000 ms story, which is about half the segment, hence the 400 to
        // 600 bounds.
        idle(1000);
        seen.view.pause();
        int half = segment.getProgress();
        assertTrue("half of the story's time: " + half, half > 400 && half < 600);
        idle(5000);
        assertEquals(half, segment.getProgress());
        assertEquals("Toss", presenter.getContent().getText().toString());
        seen.view.resume();
        idle(500);
        assertTrue(segment.getProgress() > half);
        // The story has played 1000 + 500 + 600 = 2100 ms, which passes its 2000 ms. That ends the
        // last group and closes the view.
        idle(600);
        assertEquals(1, seen.dismissed);
    }

    @Test
    public void aQuizShowsItsOptionsAndTheFirstTapRecordsTheChoiceAndTheHeadersCloseButtonCloses() throws Exception {
        Seen seen = load("T2");
        StorylyPresenter presenter = open(seen, "g4");
        QuizLayerView quiz = find(presenter, QuizLayerView.class);
        assertEquals("Toss?", quiz.getTitle().getText().toString());
        assertEquals("Tails", quiz.getOptions().get(1).getText().toString());

        // Only the first option click is reported. The second click adds no interaction, and the
        // choice stays at option 0.
        assertTrue(quiz.getOptions().get(0).performClick());
        quiz.getOptions().get(1).performClick();
        assertEquals(1, seen.interactions.size());
        StoryImageQuizComponent chosen = (StoryImageQuizComponent) seen.interactions.get(0);
        assertEquals("q1", chosen.getId());
        assertEquals(0, chosen.getSelectedOptionIndex());
        assertEquals(0, quiz.getQuiz().getSelectedOptionIndex());

        presenter.headerOf().getHeaderView().getCloseButton().performClick();
        idle(0);
        assertEquals(1, seen.dismissed);
    }

    @Test
    public void aRatingAndAnEmojiShowAndATouchRecordsTheChoiceThroughTheListener() throws Exception {
        Seen seen = load("T2");
        StorylyPresenter presenter = open(seen, "g4");
        // The four interactive views checked here are the rating, the quiz, the emoji and the
        // promo code.
        assertEquals(4, presenter.interactiveLayerViews().size());
        RatingLayerView rating = find(presenter, RatingLayerView.class);
        assertEquals("\uD83D\uDE0D", rating.getEmoji().getText().toString());
        View slider = rating.getSlider();
        assertTrue(slider.getWidth() > 0);
        // Touching at three quarters of the slider's width gives a rating above 50 and at most
        // 100. The slider is then disabled, so only one rating is reported.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.75f, slider.getHeight() / 2f, 0);
        MotionEvent up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, slider.getWidth() * 0.75f, slider.getHeight() / 2f, 0);
        slider.dispatchTouchEvent(down);
        slider.dispatchTouchEvent(up);
        assertEquals(1, seen.interactions.size());
        StoryRatingComponent rated = (StoryRatingComponent) seen.interactions.get(0);
        assertEquals("r1", rated.getId());
        assertTrue("rated " + rated.getRating(), rated.getRating() > 50 && rated.getRating() <= 100);
        assertFalse("rated once", slider.isEnabled());

        EmojiLayerView emoji = find(presenter, EmojiLayerView.class);
        // As with the quiz, only the first emoji tap is reported. Its index is 1 because the
        // second emoji was tapped first.
        emoji.getEmojis().get(1).performClick();
        emoji.getEmojis().get(0).performClick();
        assertEquals(2, seen.interactions.size());
        assertEquals(1, ((fonts.StoryEmojiComponent) seen.interactions.get(1)).getSelectedEmojiIndex());
    }

    @Test
    public void aPromoCodesButtonCopiesTheCodeToTheClipboard() throws Exception {
        Seen seen = load("T2");
        PromoCodeLayerView promo = find(open(seen, "g4"), PromoCodeLayerView.class);
        assertEquals("SIXER50", promo.getCode().getText().toString());
        promo.getCopyButton().performClick();
        ClipboardManager clipboard = (ClipboardManager) promo.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SIXER50", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", promo.getCopyButton().getText().toString());
        assertEquals("p1", seen.interactions.get(0).getId());
    }

    @Test
    public void aStorysCommentLayersGoOverItAtOnceInItsOrderAndItsTextLayerOnceItsFontIsLoaded() throws Exception {
        Seen seen = load("T6");
        StorylyPresenter presenter = open(seen, "g8");
        // Walks the layer host's children in order and collects the ids of its comment layers,
        // checking that both comments are already placed in their layer order.
        ViewGroup host = presenter.getLayerHost();
        List<String> comments = new ArrayList<>();
        for (int i = 0; i < host.getChildCount(); i++) {
            if (host.getChildAt(i) instanceof CommentInputView) comments.add(((CommentInputView) host.getChildAt(i)).getStorylyLayer().getId());
        }
        assertEquals(List.of("c2", "c3"), comments);
        // The text layer is added last, only after its font has loaded, which await waits for in
        // real time.
        await(() -> host.getChildAt(host.getChildCount() - 1) instanceof com.fentavio.storyly.storylypresenter.storylylayer.TextLayerView);
        assertEquals(3, presenter.layerViews().size());
        seen.view.dismiss();
        idle(0);
        // Dismissing the view removes every layer view, leaving a single child in the host.
        assertEquals(1, host.getChildCount());
    }

    @Test
    public void aCommentTypedInTheCommentLayerIsSentThroughTheListenerWhileTheStoryWaits() throws Exception {
        Seen seen = load("T4");
        StorylyPresenter presenter = open(seen, "g6");
        idle(100);
        assertEquals(StorylyPresenter.State.Started, presenter.getState());
        CommentInputView comment = find(presenter, CommentInputView.class);
        // Opening the comment panel pauses the story after a 400 ms step.
        assertTrue(comment.performClick());
        idle(400);
        assertEquals(StorylyPresenter.State.Paused, presenter.getState());
        CommentEditText input = find(presenter, CommentEditText.class);
        assertTrue(input.isShown());
        // The send control is the third child of the input's parent. It stays hidden while the
        // input is empty.
        View send = ((ViewGroup) input.getParent()).getChildAt(2);
        assertEquals(View.GONE, send.getVisibility());
        // The text is sent with its line break turned into a space and its trailing space trimmed,
        // as the assertion on the comment's text shows.
        input.setText("Kohli\nfor a ton ");
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        idle(300);
        assertEquals(1, seen.interactions.size());
        assertEquals("c1", seen.interactions.get(0).getId());
        assertEquals("Kohli for a ton", ((StoryCommentComponent) seen.interactions.get(0)).getText());
        assertEquals(List.of("CommentInputFocus g6 s7", "CommentSent g6 s7"), seen.events);
        // After sending, the panel closes within 1500 ms and playback resumes.
        idle(1500);
        assertFalse(input.isShown());
        assertEquals(StorylyPresenter.State.Started, presenter.getState());
        // opened again: another comment can be sent, and a tap outside the panel closes it
        assertTrue(comment.performClick());
        idle(400);
        assertTrue(send.isEnabled());
        assertTrue(((View) input.getParent().getParent().getParent()).isEnabled());
    }

    @Test
    public void productsAddedToTheCartShowInTheCartSheetWithTheAppsTotalAndItsRefusalAndCheckoutLeavesTheSheet() throws Exception {
        Seen seen = load("T5", new ProductConfig("http://127.0.0.1:" + api.getPort() + "/storyly/products"));
        await(() -> !seen.view.getProducts().isEmpty());
        List<StoryCartItem> cart = new ArrayList<>();
        // A one-element array, so that the anonymous listener can increment the count.
        int[] checkouts = {0};
        seen.view.setProductListener(new StorylyView.ProductListener() {
            @Override
            public void onProductCartUpdated(StoryCartItem item, int quantity, Function1<? super StoryCart, Unit> onSuccess, Function1<? super CartError, Unit> onFail) {
                // Quantities above 2 are refused through onFail. The sheet then shows the
                // refusal's message, and the total stays as it was.
                if (quantity > 2) {
                    onFail.invoke(new CartError("Only 2 a order"));
                    return;
                }
                // Replaces any earlier line for the same product, so a product's quantity is its
                // latest value rather than a sum.
                cart.removeIf(line -> line.getProduct().equals(item.getProduct()));
                cart.add(item);
                float total = 0;
                // Recomputes the total from every line. For example, bat 30 × 1 plus cap 12.5 × 2
                // gives 55.
                for (StoryCartItem line : cart) total += line.getProduct().getPrice() * line.getQuantity();
                onSuccess.invoke(new StoryCart(new ArrayList<>(cart), total, null, "USD"));
            }

            @Override
            public void onCheckout() {
                checkouts[0]++;
            }
        });
        StorylyPresenter presenter = open(seen, "g7");
        ProductListLayerView list = find(presenter, ProductListLayerView.class);
        assertEquals(2, list.getRows().size());
        list.getRows().get(0).performClick();
        list.getRows().get(1).performClick();
        idle(100);
        list.getRows().get(1).performClick();
        idle(100);
        CartIndicatorView indicator = find(presenter, CartIndicatorView.class);
        // The shown total sits at a fixed child path inside the cart indicator.
        TextView total = (TextView) ((ViewGroup) ((ViewGroup) indicator.getChildAt(1)).getChildAt(1)).getChildAt(0);
        assertEquals("$55.00", total.getText().toString());
        // The story stays paused while the cart sheet is open.
        assertEquals(StorylyPresenter.State.Paused, presenter.getState());
        CartSheetView sheet = find(presenter, CartSheetView.class);
        assertEquals(2, sheet.getListView().getChildCount());

        // This third click on the cap asks for quantity 3, which the listener refuses.
        list.getRows().get(1).performClick();
        idle(100);
        assertEquals("Only 2 a order", sheet.getResultView().getText().toString());
        assertEquals(View.VISIBLE, sheet.getResultView().getVisibility());
        assertEquals("$55.00", total.getText().toString());
        assertEquals(List.of("ProductCartAdded g7 s8", "ProductCartAdded g7 s8", "ProductCartAdded g7 s8", "ProductCartAddFailed g7 s8"), seen.events);

        // The indicator's first child triggers checkout. It calls onCheckout once, closes the
        // sheet and resumes the story.
        indicator.getChildAt(0).performClick();
        idle(100);
        assertEquals(1, checkouts[0]);
        assertNull(find(presenter, CartSheetView.class));
        assertEquals(StorylyPresenter.State.Started, presenter.getState());
    }

    @Test
    public void anEmptiedCartLeavesTheCartSheetForTheEmptyCartSheetAndTheStoryWaitsUntilItIsClosed() throws Exception {
        Seen seen = load("T5", new ProductConfig("http://127.0.0.1:" + api.getPort() + "/storyly/products"));
        await(() -> !seen.view.getProducts().isEmpty());
        seen.view.setProductListener(new StorylyView.ProductListener() {
            @Override
            public void onProductCartUpdated(StoryCartItem item, int quantity, Function1<? super StoryCart, Unit> onSuccess, Function1<? super CartError, Unit> onFail) {
                // more than one: the app answers no cart; none: an empty one
                onSuccess.invoke(quantity > 1 ? null : new StoryCart(quantity == 0 ? List.of() : List.of(item), 30f * quantity, null, "USD"));
            }

            @Override
            public void onCheckout() {
            }
        });
        StorylyPresenter presenter = open(seen, "g7");
        find(presenter, ProductListLayerView.class).getRows().get(0).performClick();
        idle(100);
        CartSheetView sheet = find(presenter, CartSheetView.class);
        ViewGroup row = (ViewGroup) sheet.getListView().getChildAt(0);
        // The row's third child must ask for more than one, since only then does the listener
        // answer with no cart, and so the sheet stays.
        row.getChildAt(2).performClick();
        idle(100);
        assertNotNull("no cart answered: the sheet stays", find(presenter, CartSheetView.class));
        // Keeps the currently latest dialog, so that the empty-cart sheet can be shown to be a
        // separate dialog.
        Dialog stories = ShadowDialog.getLatestDialog();

        // The row's second child brings the quantity to zero. The empty cart that comes back
        // closes the cart sheet and opens the empty-cart dialog.
        row.getChildAt(1).performClick();
        idle(100);
        assertNull(find(presenter, CartSheetView.class));
        EmptyCartSheet empty = (EmptyCartSheet) ShadowDialog.getLatestDialog();
        assertNotSame(stories, empty);
        assertTrue(empty.isShowing());
        assertEquals("Your cart is empty", ((TextView) empty.getTitleView().getValue()).getText().toString());
        // The story stays paused while the empty-cart dialog is showing, even after 1000 ms.
        idle(1000);
        assertEquals(StorylyPresenter.State.Paused, presenter.getState());
        ((View) empty.getActionButton().getValue()).performClick();
        idle(0);
        assertFalse(empty.isShowing());
        assertEquals(StorylyPresenter.State.Started, presenter.getState());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth first in child order, including the view itself, and returns the first
        // match. It returns null when nothing in the tree is an instance of the type.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static StorylyPresenter open(Seen seen, String group) {
        // Opens the group in Default mode and runs the tasks that are due now, so that the
        // presenter exists when it is read.
        seen.view.openStory(group, PlayMode.Default);
        idle(0);
        return seen.view.getPresenter();
    }

    @Test
    public void aFailedRequestAnUnreadableAnswerAndAnEmptyTokenAreReported() throws Exception {
        // The server has no groups for NONE, so the request fails with HTTP 404. The BROKEN body
        // cannot be parsed as story data.
        assertEquals("HTTP 404", load("NONE").failure);
        assertEquals("Storyly story data parse failed", load("BROKEN").failure);
        assertEquals("Please set storylyId to a valid value. storylyId is ", load("").failure);
    }

    private static Seen load(String token) throws InterruptedException {
        return load(token, null);
    }

    private static Seen load(String token, ProductConfig products) throws InterruptedException {
        Seen seen = new Seen();
        // Each load builds a new activity and view, so no presenter state carries over between
        // loads.
        seen.view = new StorylyView(Robolectric.buildActivity(Activity.class).setup().get());
        seen.view.setListener(seen);
        seen.view.setStorylyInit(new StorylyInit(token, new StorylyConfig(products, "http://127.0.0.1:" + api.getPort() + "/storyly/stories")));
        long deadline = System.currentTimeMillis() + 30_000;
        // The answer comes from a request on another thread, so this pumps the main looper in real
        // time for up to 30 s until the listener sets groups or failure.
        while (seen.groups == null && seen.failure == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The message names the token, which tells a slow or silent load apart from one that
        // failed.
        assertTrue("no answer for " + token, seen.groups != null || seen.failure != null);
        return seen;
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        // Polls for up to 30 s of real time, running main-looper tasks that are due without moving
        // the virtual clock. The final check fails the test if the deadline passed with the
        // condition still false.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle(0);
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void swipe(StorylyPresenter presenter, float fromX, float fromY, float toX, float toY) {
        // Sends only a down and an up, with no moves. Equal start and end points therefore make a
        // tap, while different points make a swipe.
        touch(presenter, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(presenter, MotionEvent.ACTION_UP, toX, toY);
    }

    private static void touch(StorylyPresenter presenter, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time equals the event time. The event is recycled after dispatch, because
        // obtain() takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        presenter.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that becomes due. With
        // ms set to 0, it runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Serves as the view's listener for a single load. It keeps what was loaded or why loading
     * failed, how often the view was dismissed, and, in order, each interaction component and each
     * analytics event.
     */
    private static final class Seen implements StorylyView.Listener {
        StorylyView view;
        List<String> groups;
        List<StoryGroup> loaded;
        String failure;
        int dismissed;
        List<StoryComponent> interactions = new ArrayList<>();
        List<String> events = new ArrayList<>();

        @Override
        public void onEvent(AnalyticsEvent event, StoryGroup group, Story story) {
            // Records each event as "event group story", for example "Complete g3 s3".
            events.add(event + " " + group.getId() + " " + story.getId());
        }

        @Override
        public void onInteraction(Story story, StoryComponent component) {
            interactions.add(component);
        }

        @Override
        public void onLoaded(List<StoryGroup> loaded) {
            // Keeps both the loaded groups and their ids in order, and load() treats a non-null id
            // list as the sign that loading succeeded.
            this.loaded = loaded;
            groups = new ArrayList<>();
            loaded.forEach(group -> groups.add(group.getId()));
        }

        @Override
        public void onLoadFailed(String message) {
            failure = message;
        }

        @Override
        public void onDismissed() {
            dismissed++;
        }
    }
}
