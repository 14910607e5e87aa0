/*
 * Abstract data-binding class for a chat input bar. It holds the bar's views as public final
 * fields and a bindable ChatWindowInputBarVM that a subclass sets through setChatInputBarVM.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.ui.CustomEditTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatWindowInputBarBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView addImageButton;
    public final ImageView addGifButton;
    public final LinearLayout createContestButton;
    public final CustomEditTextView messageInput;
    public final D11TextView challengeCtaText;
    public final ImageView sendButton;
    /**
     * Marked bindable so the binding framework can track changes to this view model; it is read
     * through getInputBarVM.
     */
    @androidx.databinding.Bindable
    protected ChatWindowInputBarVM inputBarVM;

    public abstract void setChatInputBarVM(ChatWindowInputBarVM chatWindowInputBarVM);

    public ChatWindowInputBarVM getInputBarVM() {
        return inputBarVM;
    }

    /**
     * The views arrive in a different order from the field declarations, and each is assigned by
     * name. Reordering the parameters must keep the assignments matched, or views would land in
     * the wrong fields without any error.
     */
    protected ChatWindowInputBarBinding(Object dataBindingComponent, View root, int localFieldCount, D11TextView challengeCtaText, LinearLayout createContestButton, CustomEditTextView messageInput, ImageView addImageButton, ImageView addGifButton, ImageView sendButton) {
        super(dataBindingComponent, root, localFieldCount);
        this.challengeCtaText = challengeCtaText;
        this.createContestButton = createContestButton;
        this.messageInput = messageInput;
        this.addImageButton = addImageButton;
        this.addGifButton = addGifButton;
        this.sendButton = sendButton;
    }
}
