/*
 * Page transformer whose transformPage does nothing, so pages keep their default placement.
 */
package o;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class StoryPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View page, float position) {
    }
}
