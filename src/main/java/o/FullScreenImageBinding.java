package o;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

/**
 * Binding of the chat's full-screen image (fragment_full_screen_image; in no file: written from its implementation,
 * FullScreenImageBindingImpl): the toolbar, the caption and the view model (variable 53).
 */
public abstract class FullScreenImageBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final CustomTextView captionView;
    protected FullScreenImageViewModel viewModel;

    protected FullScreenImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Toolbar toolbar,
            CustomTextView captionView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.captionView = captionView;
    }
}
