/*
 * Binds the view model's placeholder drawable into the image under the animation. The animation,
 * pager and page indicator are only looked up by id and passed to the base. A long of dirty bits
 * records what changed: setting the view model sets one bit, invalidateAll sets another, and
 * executeBindings clears both and redraws the placeholder if either was set.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.app.dream11Pro.R;

import common.PagerAnimationBinding;
import common.PagerAnimationVM;

/**
 * Binding of pager_animation_layout: the view model (variable 62) puts its placeholder in the image under the
 * animation. Dirty bits: 0x1 view model, 0x2 full invalidate.
 */
public class PagerAnimationLayoutBinding extends PagerAnimationBinding {
    /**
     * These id'd views carry no binding expressions, so they are found by id and stored at indices
     * 2 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view, 2);
        sViewsWithIds.put(R.id.login_page_selector, 3);
        sViewsWithIds.put(R.id.page_indicator, 4);
    }
    private final ImageView placeholder;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PagerAnimationLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root frame at 0, the placeholder at 1, and the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PagerAnimationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[2], (ViewPager) bindings[3], (LinearLayout) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        placeholder = (ImageView) bindings[1];
        placeholder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed, so a pending 0x1 bit is dropped. The 0x3 mask in
            // executeBindings still fires on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            this.pagerAnimationVM = (PagerAnimationVM) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(62);
            // This calls the base's requestRebind directly, so setting the variable does not go
            // through invalidateAll.
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PagerAnimationVM vm = pagerAnimationVM;
        // For example, after setVariable the flags are 0x1, and 0x1 & 0x3 is nonzero, so the image
        // is set. A second run finds 0 and skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model passes resource 0, which leaves the image with no drawable.
            placeholder.setImageResource(vm != null ? vm.getPlaceHolderDrawable() : 0);
        }
    }
}
