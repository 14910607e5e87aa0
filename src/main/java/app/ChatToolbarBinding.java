/*
 * Base data-binding class for a chat toolbar layout. The constructor stores six views passed in by
 * a subclass, and that subclass implements setViewModel to put a ChatToolbarVM in the bindable
 * viewModel field.
 */
package app;

import android.view.View;
import android.widget.ImageView;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class ChatToolbarBinding extends androidx.databinding.ViewDataBinding {
    public final D11TextView subtitleText;
    public final CircularImageView profileImage;
    public final ImageView backButton;
    public final ImageView menuButton;
    public final ImageView minimizeButton;
    public final D11TextView subtitleView;
    @androidx.databinding.Bindable
    protected ChatToolbarVM viewModel;

    public abstract void setViewModel(ChatToolbarVM viewModel);

    /**
     * Views arrive in the order subtitleText, profileImage, backButton, menuButton,
     * minimizeButton, subtitleView. Swapping two ImageView or two D11TextView arguments still
     * compiles but binds the wrong view.
     */
    protected ChatToolbarBinding(Object obj, View view, int i,
                               D11TextView subtitleText,
                               CircularImageView profileImage,
                               ImageView backButton,
                               ImageView menuButton,
                               ImageView minimizeButton,
                               D11TextView subtitleView) {
        super(obj, view, i);
        this.subtitleText = subtitleText;
        this.profileImage = profileImage;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.minimizeButton = minimizeButton;
        this.subtitleView = subtitleView;
    }
}
