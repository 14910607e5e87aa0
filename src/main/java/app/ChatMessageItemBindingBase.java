/*
 * Abstract base for the chat message row binding. It holds the nested reply binding and the two
 * text views captured during layout mapping, plus the bound ChatMessageVM. Subclasses fill these
 * through the constructor and set viewModel; localFieldCount tells ViewDataBinding how many
 * observed slots to keep.
 */
package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

import o.ReplyParentMessageBinding;

public abstract class ChatMessageItemBindingBase extends ViewDataBinding {
    public final ReplyParentMessageBinding replyParentBinding;
    public final LinkableCustomTextView messageText;
    public final CustomTextView timestampText;
    @Bindable
    protected ChatMessageVM viewModel;

    protected ChatMessageItemBindingBase(Object obj, View view, int localFieldCount, ReplyParentMessageBinding replyParentBinding, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView) {
        super(obj, view, localFieldCount);
        this.replyParentBinding = replyParentBinding;
        this.messageText = linkableCustomTextView;
        this.timestampText = customTextView;
    }
}
