package o;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/**
 * The user-name panel of a bank page, found inside the web view screen.
 */
public final class UserNameBinding {
    public final View userNameContainer;

    private UserNameBinding(View userNameContainer) {
        this.userNameContainer = userNameContainer;
    }

    public static UserNameBinding bind(View rootView) {
        View container = ViewBindings.findChildViewById(rootView, R.id.userNameContainer);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.userNameContainer));
        }
        return new UserNameBinding(container);
    }
}
