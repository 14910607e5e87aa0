/*
 * Abstract data binding base holding the chat message view model variable and the message and
 * sender name views, which a subclass constructor supplies after mapping its views.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class AlertDialog$Builder extends ViewDataBinding {
   /**
    * Marked bindable so that notifyPropertyChanged for this property reaches registered listeners.
    */
   @Bindable
   protected ChatMessageVM chatMessageVM;
   public final LinkableCustomTextView messageText;
   public final CustomTextView senderNameText;

   protected AlertDialog$Builder(Object bindingComponent, View root, int localFieldCount, LinkableCustomTextView messageText, CustomTextView senderNameText) {
      super(bindingComponent, root, localFieldCount);
      this.messageText = messageText;
      this.senderNameText = senderNameText;
   }
}
