package o;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorAnimator extends TabIndicatorBase {
    // Fades the indicator out over the first half and back in on the target tab over the second half
    @Override
    void updateIndicator(TabLayout tabLayout, View startView, View endView, float fraction, Drawable drawable) {
        // Below half the indicator stays on the start tab; from 0.5 on it sits on the end tab.
        RectF bounds = indicatorBounds(tabLayout, fraction < 0.5f ? startView : endView);
        float alpha = fraction < 0.5f ? Interpolation.interpolate(1.0f, 0.0f, 0.0f, 0.5f, fraction) : Interpolation.interpolate(0.0f, 1.0f, 0.5f, 1.0f, fraction);
        // Only left and right follow the tab; top and bottom keep the drawable's current values.
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        // Maps alpha to the 0..255 range that Drawable.setAlpha takes.
        drawable.setAlpha((int) (255.0f * alpha));
    }
}
