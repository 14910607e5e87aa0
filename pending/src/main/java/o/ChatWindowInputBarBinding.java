package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatWindowInputBarBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView attachIcon;
    public final ImageView emojiIcon;
    public final LinearLayout inputContainer;
    public final CustomEditTextView messageInput;
    public final D11TextView sendText;
    public final ImageView sendIcon;
    @androidx.databinding.Bindable
    protected ChatWindowInputBarVM viewModel;

    public abstract void setViewModel(ChatWindowInputBarVM chatWindowInputBarVM);

    /**
     * View arguments come in a different order from the field declarations and are matched to
     * fields by name here. Callers must follow the parameter order, since three arguments share
     * the ImageView type.
     */
    protected ChatWindowInputBarBinding(Object dataBindingComponent, View root, int localFieldCount, D11TextView sendText, LinearLayout inputContainer, CustomEditTextView messageInput, ImageView attachIcon, ImageView emojiIcon, ImageView sendIcon) {
        super(dataBindingComponent, root, localFieldCount);
        this.sendText = sendText;
        this.inputContainer = inputContainer;
        this.messageInput = messageInput;
        this.attachIcon = attachIcon;
        this.emojiIcon = emojiIcon;
        this.sendIcon = sendIcon;
    }
}
