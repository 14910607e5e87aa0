/*
 * Declares the abstract data-binding base for the image edit screen. Its constructor passes the
 * binding component, root view and observed-field count to ViewDataBinding, then keeps one final
 * reference per child view so callers reach them directly. The view model field has no setter
 * here, so it stays null unless a subclass assigns it.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.EditChatImageVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding of the chat's image edit screen (fragment_edit_chat_image; in no file: written from its implementation,
 * ChatImageEditBindingImpl): cancel, title, image, rotate, message and send.
 */
public abstract class ChatImageEditBinding extends ViewDataBinding {
    public final ImageView ivCancel;
    public final CustomEditTextView etMessage;
    public final ImageView ivImage;
    public final ImageView ivRotate;
    public final ImageView ivSend;
    public final D11TextView tvTitle;
    protected EditChatImageVM mVm;

    protected ChatImageEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivCancel,
            CustomEditTextView etMessage, ImageView ivImage, ImageView ivRotate, ImageView ivSend, D11TextView tvTitle) {
        // Java requires the super call to come first, so the view fields are assigned only after
        // ViewDataBinding has taken the root.
        super(bindingComponent, root, localFieldCount);
        this.ivCancel = ivCancel;
        this.etMessage = etMessage;
        this.ivImage = ivImage;
        this.ivRotate = ivRotate;
        this.ivSend = ivSend;
        this.tvTitle = tvTitle;
    }
}
