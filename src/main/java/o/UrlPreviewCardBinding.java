/*
 * Abstract data-binding class for a link preview card. It holds the card's image and text views
 * and a bindable UrlPreviewVM that a subclass sets through setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

public abstract class UrlPreviewCardBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView previewImage;
    public final CustomTextView previewText;
    @androidx.databinding.Bindable
    protected UrlPreviewVM viewModel;

    public abstract void setViewModel(UrlPreviewVM urlPreviewVM);

    /**
     * Passes the root view and local field count to ViewDataBinding before storing the two views.
     */
    protected UrlPreviewCardBinding(Object dataBindingComponent, View root, int localFieldCount, ImageView previewImage, CustomTextView previewText) {
        super(dataBindingComponent, root, localFieldCount);
        this.previewImage = previewImage;
        this.previewText = previewText;
    }
}
