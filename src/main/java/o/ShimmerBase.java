/*
 * Data-binding base that keeps the shimmer view handed in by the binding and a bindable visible
 * flag for subclasses to use.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base of o.ShimmerBinding: a shimmer layout and whether it shows.
 */
public abstract class ShimmerBase extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * A boxed Boolean, so it stays null until a value is bound, which is distinct from false.
     */
    @Bindable
    protected Boolean visible;

    protected ShimmerBase(Object bindingComponent, View root, int localFieldCount, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
