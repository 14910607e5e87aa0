package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_social_info (app.SocialInfoDialog's content): title, message, icon, the positive, negative and
 * neutral buttons and the cross button. No mapper maps that layout, so the dialog shows it unbound.
 */
public abstract class DialogSocialInfoBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView messageView;
    public final ImageView iconView;
    public final TextView positiveButton;
    public final TextView negativeButton;
    public final TextView neutralButton;
    public final View crossButton;

    protected DialogSocialInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
            TextView messageView, ImageView iconView, TextView positiveButton, TextView negativeButton,
            TextView neutralButton, View crossButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.messageView = messageView;
        this.iconView = iconView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.crossButton = crossButton;
    }
}
