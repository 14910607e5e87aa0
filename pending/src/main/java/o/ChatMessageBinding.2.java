package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

/**
 * Abstract binding that holds the chat message view model as a bindable property.
 */
public abstract class ChatMessageBinding extends ViewDataBinding {

  @Bindable
  protected ChatMessageVM viewModel;

  protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
