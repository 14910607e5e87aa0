package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Binding of layout_chat_url_preview_for_input, a typed link's preview above the chat input bar (o.onProvideKeyboardShortcuts
 * binds it): its host, image, description and title, and the preview's view model.
 */
public abstract class onWindowStartingActionMode extends ViewDataBinding {
    public final CustomTextView mHostText;
    public final ImageView mImageView;
    public final CustomTextView mDescriptionText;
    public final CustomTextView mTitleText;
    public final LinearLayout mRootLayout;
    @Bindable
    protected UrlPreviewVM mVm;

    protected onWindowStartingActionMode(Object bindingComponent, View root, int localFieldCount, CustomTextView hostText,
            ImageView imageView, CustomTextView descriptionText, CustomTextView titleText, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mHostText = hostText;
        this.mImageView = imageView;
        this.mDescriptionText = descriptionText;
        this.mTitleText = titleText;
        this.mRootLayout = rootLayout;
    }

    public abstract void setVm(UrlPreviewVM vm);
}
