package fonts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding of the chat input bar's challenge row: the challenge call-to-action text, the create-contest layout and the
 * GIF button, plus the input bar's view model (variable 33).
 */
public abstract class ChatWindowInputBarBindingBase extends ViewDataBinding {
    public final D11TextView challengeCtaText;
    public final LinearLayout createContestLayout;
    public final ImageView addGifButton;
    @Bindable
    protected ChatWindowInputBarVM viewModel;

    protected ChatWindowInputBarBindingBase(Object bindingComponent, View root, int localFieldCount,
            D11TextView challengeCtaText, LinearLayout createContestLayout, ImageView addGifButton) {
        super(bindingComponent, root, localFieldCount);
        this.challengeCtaText = challengeCtaText;
        this.createContestLayout = createContestLayout;
        this.addGifButton = addGifButton;
    }

    public abstract void setViewModel(ChatWindowInputBarVM viewModel);
}
