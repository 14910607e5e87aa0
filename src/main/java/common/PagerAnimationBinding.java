/*
 * Declares the data-binding base for the pager animation layout: three views fixed at construction
 * and a @Bindable view model, plus a static inflate that builds the layout through
 * ViewDataBinding's inflateInternal with the default binding component.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.app.dream11Pro.R;

/**
 * Binding of the pager animation (layout pager_animation_layout): its Lottie view, the pages it follows, their
 * indicator, and its view model (variable 62).
 */
public abstract class PagerAnimationBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final ViewPager loginPageSelector;
    public final LinearLayout pageIndicator;
    @Bindable
    protected PagerAnimationVM pagerAnimationVM;

    protected PagerAnimationBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView,
            ViewPager loginPageSelector, LinearLayout pageIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.loginPageSelector = loginPageSelector;
        this.pageIndicator = pageIndicator;
    }

    /**
     * With attachToRoot true the inflated layout is added to root, and root may be null when
     * nothing is to be attached; the result is the concrete binding made for
     * pager_animation_layout, typed as this base.
     */
    public static PagerAnimationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pager_animation_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
