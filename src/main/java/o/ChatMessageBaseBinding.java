/*
 * Abstract data-binding base for a chat message view: holds the message text, time text and menu
 * views as final fields, plus a bindable ChatMessageVM for the layout's expressions.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class ChatMessageBaseBinding extends ViewDataBinding {
    @Bindable
    protected ChatMessageVM viewModel;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timeText;
    public final ChatMessageMenu menu;

    protected ChatMessageBaseBinding(Object dataBindingComponent, View view, int i, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView, ChatMessageMenu chatMessageMenu) {
        super(dataBindingComponent, view, i);
        this.messageText = linkableCustomTextView;
        this.timeText = customTextView;
        this.menu = chatMessageMenu;
    }
}
