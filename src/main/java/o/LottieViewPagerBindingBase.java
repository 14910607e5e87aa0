/*
 * Data-binding base for one layout: the constructor passes the binding component, root and local
 * field count to ViewDataBinding and keeps the three child views as final fields for direct
 * access.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.dream11.ui.lottieview.Dream11LottieAnimationView;

/** Binding of a Lottie view over a pager with an image, plus its model (variable 62). */
public abstract class LottieViewPagerBindingBase extends ViewDataBinding {
    public final Dream11LottieAnimationView animationView;
    public final ImageView imageView;
    public final ViewPager viewPager;
    /**
     * Starts null, since the constructor never sets it.
     */
    @Bindable
    protected LottieViewPagerModel model;

    protected LottieViewPagerBindingBase(Object bindingComponent, View root, int localFieldCount,
            Dream11LottieAnimationView animationView, ImageView imageView, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.imageView = imageView;
        this.viewPager = viewPager;
    }
}
