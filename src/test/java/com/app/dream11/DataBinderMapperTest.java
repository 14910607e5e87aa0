/*
 * Inflates list rows through BindingViewHolder.create and checks which rows get a generated
 * binding and what binding variables do to the row. It then calls the mapper directly to see how
 * it treats a wrong or missing layout tag.
 */
package com.app.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11Pro.BR;
import common.BindingViewHolder;
import java.util.concurrent.atomic.AtomicInteger;
import o.StatusGuardColorBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's binder mapper, as DataBindingUtil reaches it through androidx's mapper, in the list rows that inflate layouts. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Used only as the parent for inflation; rows are never added to a screen.
     */
    private final FrameLayout parent = new FrameLayout(context);

    @Test
    public void contactSyncBandInflatesWithItsBindingAndShowsItsValues() {
        BindingViewHolder holder = BindingViewHolder.Companion.create(parent, R.layout.layout_chat_list_contact_sync_band);
        // The binding class the mapper returns for this layout.
        assertTrue(holder.getBinding() instanceof StatusGuardColorBinding);

        // BR ids name binding variables, and false and true map to GONE and VISIBLE on the row
        // itself.
        holder.bind(BR.contactSyncBandVisibility, false);
        assertEquals(View.GONE, holder.itemView.getVisibility());
        holder.bind(BR.contactSyncBandVisibility, true);
        assertEquals(View.VISIBLE, holder.itemView.getVisibility());

        AtomicInteger clicks = new AtomicInteger();
        // This click comes before any listener is bound. A count of 1 afterwards shows that only
        // the click after binding reached the listener.
        holder.itemView.performClick();
        holder.bind(BR.onClick, (View.OnClickListener) v -> clicks.incrementAndGet());
        holder.itemView.performClick();
        assertEquals(1, clicks.get());
    }

    @Test
    public void aLayoutTheMapperDoesNotKnowInflatesWithoutBinding() {
        BindingViewHolder holder = BindingViewHolder.Companion.create(parent, R.layout.group_user_item_layout);
        // There is no binding, yet the row still inflates as its plain root view.
        assertNull(holder.getBinding());
        assertTrue(holder.itemView instanceof TextView);
    }

    @Test
    public void aKnownLayoutWithAnotherLayoutsTagIsRefused() {
        View view = new FrameLayout(context);
        // The tag names a different layout, and the mapper checks the tag against the layout id it
        // is asked for, throwing IllegalArgumentException.
        view.setTag("layout/group_user_item_layout_0");
        try {
            new DataBinderMapperImpl().getDataBinder(null, view, R.layout.layout_chat_list_contact_sync_band);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("The tag for layout_chat_list_contact_sync_band is invalid"));
        }
        // With no tag at all, the mapper fails with a different message.
        view.setTag(null);
        try {
            new DataBinderMapperImpl().getDataBinder(null, view, R.layout.layout_chat_list_contact_sync_band);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
    }
}
