/*
 * Abstract generated data-binding class for a URL preview layout. It holds the bound UrlPreviewVM
 * and five views: a container, an image, and text views for title, description and URL. Concrete
 * subclasses implement setUrlPreviewVM to store the model and refresh the views.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

public abstract class UrlPreviewBinding extends ViewDataBinding {
    @Bindable
    protected UrlPreviewVM urlPreviewVM;
    public final CustomTextView descriptionView;
    public final ImageView imageView;
    public final LinearLayout container;
    public final CustomTextView titleView;
    public final CustomTextView urlView;

    public abstract void setUrlPreviewVM(UrlPreviewVM urlPreviewVM);

    /**
     * The view arguments are in a different order from the field declarations, so a caller must
     * match views to parameters by name, not by the order of the fields.
     */
    protected UrlPreviewBinding(Object bindingComponent, View view, int i, CustomTextView descriptionView, ImageView imageView, CustomTextView titleView, CustomTextView urlView, LinearLayout container) {
        super(bindingComponent, view, i);
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.urlView = urlView;
        this.container = container;
    }
}
