/*
 * Data-binding base for a group chat header, holding final references to title and description
 * text, an avatar, and back, close, send and menu icons, plus a bindable view model that
 * subclasses set through bind.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

public abstract class GroupChatBinding extends ViewDataBinding {
    public final CircularImageView avatar;
    public final ImageView backIcon;
    public final ImageView closeIcon;
    public final D11TextView descriptionView;
    public final ImageView menuIcon;
    public final ImageView sendIcon;
    public final D11TextView titleView;
    @Bindable
    protected GroupChatVM viewModel;

    public abstract void bind(GroupChatVM groupChatVM);

    /**
     * Arguments are positional and follow a different order from the fields: the two text views
     * come first and last, and the four ImageViews map in order to back, close, send and menu.
     */
    protected GroupChatBinding(Object bindingComponent, View view, int i, D11TextView d11TextView, CircularImageView circularImageView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, D11TextView d11TextView2) {
        super(bindingComponent, view, i);
        this.titleView = d11TextView;
        this.avatar = circularImageView;
        this.backIcon = imageView;
        this.closeIcon = imageView2;
        this.sendIcon = imageView3;
        this.menuIcon = imageView4;
        this.descriptionView = d11TextView2;
    }
}
