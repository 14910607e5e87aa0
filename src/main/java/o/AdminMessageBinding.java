/*
 * Abstract data-binding base for an admin chat message row. It exposes the call-to-action, icon,
 * subtitle and title views as public final fields and holds the bindable ChatMessageVM that a
 * subclass applies to them.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

public abstract class AdminMessageBinding extends ViewDataBinding
{
    public final D11TextView ctaText;
    public final ImageView icon;
    public final D11TextView subtitleText;
    public final D11TextView titleText;
    @Bindable
    protected ChatMessageVM viewModel;
    
    /**
     * Subclasses must pass the views in the order cta, icon, subtitle, title, after the count of
     * local observables.
     */
    protected AdminMessageBinding(final Object bindingComponent, final View root, final int localFieldCount, final D11TextView ctaText, final ImageView icon, final D11TextView subtitleText, final D11TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.ctaText = ctaText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
