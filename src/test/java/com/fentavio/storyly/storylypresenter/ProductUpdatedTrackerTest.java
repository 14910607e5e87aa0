/*
 * Robolectric check that ProductUpdatedTracker, given a cart, reports its event through the
 * presenter's StorylyTracker and passes the same cart on to the converter callback.
 */
package com.fentavio.storyly.storylypresenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fentavio.storyly.analytics.AnalyticsEvent;
import com.fentavio.storyly.storylypresenter.cart.sheet.StoryCart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.StorylyTracker;
import fonts.ProductItem;
import kotlin.Unit;
import o.HierarchyState;
import o.ProductCallback;

/** A product's update in the cart is tracked as the update, then reaches the converter. */
@RunWith(RobolectricTestRunner.class)
public class ProductUpdatedTrackerTest {
    @Test
    public void aProductUpdateIsTrackedAsAnUpdate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AnalyticsEvent> events = new ArrayList<>();
        // Only the tracker's callback does anything here: it records each event so the test can
        // see what the presenter reported. The other two callbacks just return Unit.
        StorylyPresenter presenter = new StorylyPresenter(activity, () -> Unit.INSTANCE, (story, component) -> Unit.INSTANCE,
                new StorylyTracker((event, group, story) -> { events.add(event); return Unit.INSTANCE; }));
        ProductItem product = new ProductItem("USD", "A cap", "https://shop/p1", "", "Cap", 20f, null, "p1", null, List.of());
        List<StoryCart> converted = new ArrayList<>();

        StoryCart cart = new StoryCart(List.of(), 0f, null, "USD");
        new ProductUpdatedTracker(AnalyticsEvent.ProductUpdated, new ProductCallback(product), c -> { converted.add(c); return Unit.INSTANCE; },
                presenter, 2, new HierarchyState(null)).invoke(cart);

        // Exactly one event, ProductUpdated, is recorded, and the converter receives exactly one
        // cart, equal to the one passed in.
        assertEquals(List.of(AnalyticsEvent.ProductUpdated), events);
        assertEquals(List.of(cart), converted);
    }
}
