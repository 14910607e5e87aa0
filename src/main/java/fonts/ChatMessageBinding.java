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
 * Data binding base for another user's picture row (bindings.AdapterChatMessageOtherWithImageBinding). The fields hold
 * the views from the layout, and the row binds chatMessage into them.
 */
public abstract class ChatMessageBinding extends ViewDataBinding {
  public final CircularImageView profilePicView;

  public final ChatBubbleLayout bubbleLayout;

  public final LinearLayout optionsLayout;

  public final LinkableCustomTextView messageText;

  public final CustomTextView timeText;

  public final CustomTextView senderNameText;

  public final ImageView shareImageView;

  @Bindable
  protected ChatMessageVM chatMessage;

  /**
   * Argument order differs from field order: bubbleLayout comes before profilePicView, so callers must
   * follow this signature.
   */
  protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatBubbleLayout bubbleLayout, CircularImageView profilePicView, ImageView shareImageView,
      LinearLayout optionsLayout, LinkableCustomTextView messageText,
      CustomTextView timeText, CustomTextView senderNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleLayout = bubbleLayout;
    this.profilePicView = profilePicView;
    this.shareImageView = shareImageView;
    this.optionsLayout = optionsLayout;
    this.messageText = messageText;
    this.timeText = timeText;
    this.senderNameText = senderNameText;
  }
}
