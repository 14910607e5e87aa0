/*
 * Robolectric checks of TimerBadgeView, which writes a countdown after a label, or a fallback
 * text, into a single TextView child. Each call to show replaces that child, and show(null)
 * removes it and hides the badge. The text size follows the config's layout settings and is 14 dp
 * when the config has none.
 */
package com.fentavio.storyly.storylylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.fentavio.storyly.StoryGroupSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import fonts.TimerBadgeData;
import o.CartConfig;

/** A story group's timer badge counts down to its end time after its label; without an end time it shows its fallback. */
@RunWith(RobolectricTestRunner.class)
public class TimerBadgeViewTest {
    @Test
    public void aBadgeCountsDownToItsEndTimeOrShowsItsFallbackAndNoBadgeHidesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CartConfig config = new CartConfig(Map.of(), null, new CartConfig.Fonts(Typeface.DEFAULT), new CartConfig.PriceFormats(null),
                new CartConfig.LayoutConfig(StoryGroupSize.Small, 300, Typeface.DEFAULT));
        TimerBadgeView badge = new TimerBadgeView(activity, config);

        // The end time is in epoch seconds, 7530 s (2 h 5 min 30 s) from now, so the countdown
        // reads 02:05:xx. Only that prefix is checked because a second may pass before the text is
        // read.
        long end = System.currentTimeMillis() / 1000 + 2 * 3600 + 5 * 60 + 30;
        badge.show(new TimerBadgeData("Ends in", end, "Soon", 0xFFFFFF00L, null));
        TextView text = (TextView) badge.getChildAt(0);
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("Ends in 02:05:"));
        assertEquals(0xFFFFFF00, text.getCurrentTextColor());
        // The size is compared in pixels, 11 dp times the screen density, with 1 px of tolerance.
        assertEquals(11f * activity.getResources().getDisplayMetrics().density, text.getTextSize(), 1f);
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Without an end time the fallback text shows, still in one child, so a second show does
        // not stack views.
        badge.show(new TimerBadgeData("Ends in", null, "Soon", null, null));
        assertEquals(1, badge.getChildCount());
        assertEquals("Soon", ((TextView) badge.getChildAt(0)).getText().toString());

        badge.show(null);
        assertEquals(0, badge.getChildCount());
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    @Test
    public void aConfigWithoutLayoutConfigShowsTheBadgeAt14dp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimerBadgeView badge = new TimerBadgeView(activity, new CartConfig());

        badge.show(new TimerBadgeData("Ends in", null, "Soon", null, null));
        TextView text = (TextView) badge.getChildAt(0);
        assertEquals("Soon", text.getText().toString());
        assertEquals(14f * activity.getResources().getDisplayMetrics().density, text.getTextSize(), 1f);
    }
}
