/*
 * Robolectric checks of TextLayerView with native graphics. The load helper sets a layer item and
 * waits for the font to load asynchronously. It then applies a 400 by 800 safe frame, which sets
 * the text size. prepareAnimation splits the text into one view per word and hides the original
 * TextView. A font name with no file leaves the system default typeface.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentavio.storyly.StoryGroupType;
import com.fentavio.storyly.data.TextUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import common.Font;
import core.LayerColor;
import kotlin.Unit;
import o.CartConfig;
import shared.LayerAnimation;
import shared.SafeFrame;
import shared.StoryGroupInfo;
import shared.StorylyLayerItem;
import shared.TextLayer;

/** A story's text layer loads its font, sizes its text to the safe frame and animates in word by word. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextLayerViewTest {

    @Test
    public void textLayerShowsItsTextInItsFontAndSplitsItIntoWords() throws Exception {
        TextLayerView layer = load(new Font("bold", null), new LayerAnimation(TextUnit.Word, null, null));
        // The text view sits one level down, as the first child of the layer's first child.
        TextView text = (TextView) ((ViewGroup) layer.getChildAt(0)).getChildAt(0);
        assertEquals("Hello stories", text.getText().toString());
        assertEquals(40f, text.getTextSize(), 0f); // 5% of the 800 px safe frame
        // A typeface other than Typeface.DEFAULT shows that the bold font was applied rather than
        // the fallback.
        assertNotSame(Typeface.DEFAULT, text.getTypeface());

        layer.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layer.layout(0, 0, 400, 800);
        layer.prepareAnimation();
        // Idling the main looper runs whatever prepareAnimation posted there before the views are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, text.getVisibility());
        assertEquals(2, layer.getAnimatableTextViews().size());
        // Each word keeps the space after it, so the first of the two word views reads "Hello ".
        assertEquals("Hello ", ((TextView) layer.getAnimatableTextViews().get(0)).getText().toString());
    }

    @Test
    public void aFontWithoutAFileFallsBackToTheSystemDefault() throws Exception {
        TextLayerView layer = load(new Font("no-such-font", null), null);
        TextView text = (TextView) ((ViewGroup) layer.getChildAt(0)).getChildAt(0);
        assertSame(Typeface.DEFAULT, text.getTypeface());
    }

    private static TextLayerView load(Font font, LayerAnimation animation) throws InterruptedException {
        TextLayerView layer = new TextLayerView(RuntimeEnvironment.getApplication(), new CartConfig(Map.of(), null),
                new StoryGroupInfo(StoryGroupType.Default));
        // The latch opens when the layer calls its load callback.
        CountDownLatch loaded = new CountDownLatch(1);
        layer.setOnLayerLoad(() -> {
            loaded.countDown();
            return Unit.INSTANCE;
        });
        TextLayer content = new TextLayer("Hello stories", 5f, 6f, new LayerColor(Color.WHITE), new LayerColor(Color.BLACK),
                0, 0, font, null, null, com.fentavio.storyly.config.styling.BorderStyle.SHARP, null);
        layer.setLayerItem(new StorylyLayerItem(content, 80f, 20f, 10f, 10f, 0f, animation));
        // The font loads off the main thread and hands the typeface back to it.
        long end = System.currentTimeMillis() + 30_000;
        // The loop waits in 10 ms steps and idles the main looper between them, since the typeface
        // is handed back on that thread. It gives up after at most 30 s.
        while (!loaded.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This fails if the 30 s deadline passed without the callback running.
        assertTrue("layer loaded", loaded.getCount() == 0);
        layer.applySafeFrame(new SafeFrame(400f, 800f, 0f, 0f));
        return layer;
    }
}
