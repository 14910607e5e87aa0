/*
 * Abstract data-binding holder for a chat message row with an avatar: keeps final references to
 * its container, circular avatar image, message, time and status text views, plus a bindable
 * ChatMessageVM.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ChatMessageIconBinding extends ViewDataBinding {
    public final CircularImageView avatar;
    public final LinearLayout container;
    /**
     * Stays null until a subclass sets it.
     */
    @Bindable
    protected ChatMessageVM viewModel;
    public final LinkableCustomTextView messageText;
    public final CustomTextView statusText;
    public final CustomTextView timeText;

    protected ChatMessageIconBinding(Object dataBindingComponent, View view, int i, LinearLayout linearLayout, CircularImageView circularImageView, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView, CustomTextView customTextView2) {
        // The int goes to ViewDataBinding unchanged; the two CustomTextView arguments fill
        // timeText and then statusText, in that order.
        super(dataBindingComponent, view, i);
        this.container = linearLayout;
        this.avatar = circularImageView;
        this.messageText = linkableCustomTextView;
        this.timeText = customTextView;
        this.statusText = customTextView2;
    }
}
