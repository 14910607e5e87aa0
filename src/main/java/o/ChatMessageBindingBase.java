package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Abstract binding that holds the chat message view model as a bindable property (the user's own GIF or sticker
 * row, bindings.AdapterChatMessageSelfGifMediaMessageBinding).
 */
public abstract class ChatMessageBindingBase extends ViewDataBinding {

  @Bindable
  protected ChatMessageVM viewModel;

  protected ChatMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
