package app;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

/**
 * Generated binding base for the chat toolbar. The six views are final and set once in the
 * constructor, so only viewModel changes over the binding's life.
 */
public abstract class ChatToolbarBinding extends androidx.databinding.ViewDataBinding {
    public final D11TextView nameView;
    public final CircularImageView profileImageView;
    public final ImageView imageView;
    public final ImageView closeImageView;
    public final ImageView backImageView;
    public final D11TextView subtitleView;
    @androidx.databinding.Bindable
    protected ChatToolbarVM viewModel;

    /**
     * This is the only way to swap the model; the views themselves cannot be reassigned.
     */
    public abstract void setViewModel(ChatToolbarVM viewModel);

    protected ChatToolbarBinding(Object obj, View view, int i,
                               D11TextView nameView,
                               CircularImageView profileImageView,
                               ImageView imageView,
                               ImageView closeImageView,
                               ImageView backImageView,
                               D11TextView subtitleView) {
        super(obj, view, i);
        this.nameView = nameView;
        this.profileImageView = profileImageView;
        this.imageView = imageView;
        this.closeImageView = closeImageView;
        this.backImageView = backImageView;
        this.subtitleView = subtitleView;
    }
}
