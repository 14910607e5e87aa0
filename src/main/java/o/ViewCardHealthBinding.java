/*
 * Binds an inflated layout to its one required text view: bind looks the child up by id once, and
 * the binding then exposes it as a field next to the root.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/** View binding of view_card_health: the card's (its bank's) health message on the add-card form. */
public final class ViewCardHealthBinding implements ViewBinding {
    private final View rootView;
    public final TextView healthMessage;

    private ViewCardHealthBinding(View rootView, TextView healthMessage) {
        this.rootView = rootView;
        this.healthMessage = healthMessage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewCardHealthBinding bind(View rootView) {
        TextView healthMessage = ViewBindings.findChildViewById(rootView, R.id.tvCardHealth);
        // A layout without that id fails at bind time with a NullPointerException naming the
        // missing resource, rather than leaving a null field.
        if (healthMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvCardHealth));
        }
        return new ViewCardHealthBinding(rootView, healthMessage);
    }
}
