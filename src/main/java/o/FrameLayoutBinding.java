/*
 * Abstract generated data-binding class for a layout that exposes a single FrameLayout, which the
 * concrete subclass supplies through the constructor.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    protected FrameLayoutBinding(Object bindingComponent, View view, int i, FrameLayout frameLayout) {
        super(bindingComponent, view, i);
        this.frameLayout = frameLayout;
    }
}
