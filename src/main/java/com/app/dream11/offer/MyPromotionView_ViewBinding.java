// Generated code from Butter Knife. Do not modify!
package com.app.dream11.offer;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.dream11.R;
import com.app.dream11.core.ui.D11ErrorFrameLayout;
import com.app.dream11.ui.LoopingViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyPromotionView's four view fields to the views with matching ids and clears them again on
 * unbind.
 */
public class MyPromotionView_ViewBinding implements Unbinder {
  private MyPromotionView target;

  @UiThread
  public MyPromotionView_ViewBinding(MyPromotionView target) {
    // Searches the target's own hierarchy, so the four ids must already be inflated into it when
    // this runs.
    this(target, target);
  }

  @UiThread
  public MyPromotionView_ViewBinding(MyPromotionView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is absent or the view has
    // another type.
    target.d11ErrorFrameLayout = Utils.findRequiredViewAsType(source, R.id.d11ErrorFrameLayout, "field 'd11ErrorFrameLayout'", D11ErrorFrameLayout.class);
    target.offersViewPager = Utils.findRequiredViewAsType(source, R.id.offersViewPager, "field 'offersViewPager'", LoopingViewPager.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", TabLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPromotionView target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the four fields null, so the view must not touch them after unbind.
    target.d11ErrorFrameLayout = null;
    target.offersViewPager = null;
    target.pageIndicator = null;
    target.shimmerFrameLayout = null;
  }
}
