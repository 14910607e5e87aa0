/*
 * Looks up the four views of the password panel under a given root and keeps them in final fields,
 * so callers reach them without further lookups. bind is the only way to get an instance, since
 * the constructor is private.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/**
 * The password panel of a bank page, found inside the web view screen.
 */
public final class PasswordBinding {
    public final View passwordContainer;

    public final EditText passwordInput;

    public final Button submitButton;

    public final ImageView visibilityToggle;

    private PasswordBinding(View passwordContainer, EditText passwordInput, Button submitButton, ImageView visibilityToggle) {
        this.passwordContainer = passwordContainer;
        this.passwordInput = passwordInput;
        this.submitButton = submitButton;
        this.visibilityToggle = visibilityToggle;
    }

    public static PasswordBinding bind(View rootView) {
        // Each lookup searches the root's descendants by id, and all four must be found before a
        // binding is made.
        View container = ViewBindings.findChildViewById(rootView, R.id.passwordContainer);
        EditText input = ViewBindings.findChildViewById(rootView, R.id.passwordInput);
        Button submit = ViewBindings.findChildViewById(rootView, R.id.submitButton);
        ImageView toggle = ViewBindings.findChildViewById(rootView, R.id.visibilityToggle);
        if (container == null || input == null || submit == null || toggle == null) {
            // The message names the container's resource whichever of the four views was missing.
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.id.passwordContainer));
        }
        return new PasswordBinding(container, input, submit, toggle);
    }
}
