/*
 * bind looks up the container by id under the root view and throws with its resource name when the
 * container is absent. The private constructor then finds the checkbox and button inside that
 * container.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/**
 * The user-name panel of a bank page, found inside the web view screen.
 */
public final class UserNameBinding {
    public final View userNameContainer;

    public final CheckBox rememberCheckBox;

    public final Button nextButton;

    private UserNameBinding(View userNameContainer) {
        this.userNameContainer = userNameContainer;
        // These two lookups are not checked, so a missing child leaves its field null instead of
        // throwing.
        this.rememberCheckBox = userNameContainer.findViewById(R.id.rememberCheckBox);
        this.nextButton = userNameContainer.findViewById(R.id.nextButton);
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
