/*
 * Base data-binding class for a layout whose one bound view, a PendingRequestCarousalComponent, is
 * exposed as the public field component, next to a bindable PendingRequestCarousalVM field.
 */
package app;

import android.view.View;

import com.app.dream11.chat.chatlist.PendingRequestCarousalVM;
import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent;

public abstract class PendingRequestCarousalBinding extends androidx.databinding.ViewDataBinding {
    public final PendingRequestCarousalComponent component;
    @androidx.databinding.Bindable
    protected PendingRequestCarousalVM viewModel;

    /**
     * Passes obj, view and i to ViewDataBinding and keeps the component; it sets no view model, so
     * viewModel stays null until something assigns it.
     */
    protected PendingRequestCarousalBinding(Object obj, View view, int i, PendingRequestCarousalComponent pendingRequestCarousalComponent) {
        super(obj, view, i);
        this.component = pendingRequestCarousalComponent;
    }
}
