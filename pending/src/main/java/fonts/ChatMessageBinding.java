package fonts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Data binding base for a chat message row. The fields hold the views from the layout, and
 * subclasses bind mMessageViewModel into them.
 */
public abstract class ChatMessageBinding extends ViewDataBinding {
  public final CircularImageView aImage;

  public final ChatBubbleLayout bubbleLayout;

  public final LinearLayout llMessageLayout;

  public final LinkableCustomTextView tvChatMessage;

  public final CustomTextView tvMessageSent;

  public final CustomTextView tvMsgSenderName;

  public final ImageView typingIndicator;

  @Bindable
  protected ChatMessageVM mMessageViewModel;

  /**
   * Argument order differs from field order: bubbleLayout comes before aImage, so callers must
   * follow this signature.
   */
  protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatBubbleLayout bubbleLayout, CircularImageView aImage, ImageView typingIndicator,
      LinearLayout llMessageLayout, LinkableCustomTextView tvChatMessage,
      CustomTextView tvMessageSent, CustomTextView tvMsgSenderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleLayout = bubbleLayout;
    this.aImage = aImage;
    this.typingIndicator = typingIndicator;
    this.llMessageLayout = llMessageLayout;
    this.tvChatMessage = tvChatMessage;
    this.tvMessageSent = tvMessageSent;
    this.tvMsgSenderName = tvMsgSenderName;
  }
}
