/*
 * Checks the app's pager and gradient progress bar on their own, built from the application
 * context. With swiping off, the pager declines a touch both when intercepting and when handling
 * it, and it rejects any adapter other than an EventsFragmentStatePagerAdapter. The bar's static
 * setter applies a value.
 */
package com.app.dream11.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ProgressBar;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.PagerAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's pager and progress bar as a screen uses them: a pager locked from swiping, a bar set to a progress. */
@RunWith(RobolectricTestRunner.class)
public class DreamViewPagerTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void aLockedPagerNeitherTakesNorHandlesDrags() {
        DreamViewPager pager = new DreamViewPager(context, Robolectric.buildAttributeSet().build());
        pager.setSwipeable(false);
        // A single ACTION_DOWN at (10, 10); with swiping off, both handlers must return false for
        // it.
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, 10f, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
    }

    @Test
    public void thePagerTakesOnlyAnEventsAdapter() {
        DreamViewPager pager = new DreamViewPager(context);
        // A bare adapter with no pages is enough to reach the type check in setAdapter.
        PagerAdapter plain = new PagerAdapter() {
            @Override public int getCount() { return 0; }
            @Override public boolean isViewFromObject(android.view.View view, Object object) { return view == object; }
        };
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> pager.setAdapter(plain));
        // The exact message is asserted, so rewording it breaks this test.
        assertEquals("Adapter should be a subclass of EventsFragmentStatePagerAdapter", e.getMessage());
    }

    @Test
    public void theGradientBarMovesToTheProgressItIsGiven() {
        GradientProgressBar bar = new GradientProgressBar(context, Robolectric.buildAttributeSet().build());
        GradientProgressBar.setProgress(bar, 40);
        // A null bar must be ignored without throwing; the cast selects the ProgressBar overload
        // of the setter.
        GradientProgressBar.setProgress((ProgressBar) null, 10);
        assertEquals(40, bar.getProgress());
    }
}
