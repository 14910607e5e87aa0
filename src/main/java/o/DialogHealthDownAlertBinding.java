/*
 * Binds the views of the dialog_health_down_alert layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which looks up two buttons and two text views by id and keeps
 * them with the root in one holder. A missing view ends in an exception, never in a null field.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DialogHealthDownAlertBinding implements ViewBinding {
    public final MaterialButton btnPrimary;
    public final MaterialButton btnSecondary;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvTitle;

    private DialogHealthDownAlertBinding(ConstraintLayout rootView, MaterialButton btnPrimary, MaterialButton btnSecondary, AppCompatTextView tvMessage, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogHealthDownAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets the layout take its size parameters from
        // parent without adding it yet. The returned view is the layout's own root, which bind
        // expects. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_health_down_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogHealthDownAlertBinding bind(View rootView) {
        // id is overwritten before each lookup, so at the throw it names the view that failed; for
        // example, with btnSecondary absent the message reports btnSecondary.
        int id = R.id.btnPrimary;
        MaterialButton btnPrimary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnPrimary != null) {
            id = R.id.btnSecondary;
            MaterialButton btnSecondary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary != null) {
                id = R.id.tvMessage;
                AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvMessage != null) {
                    id = R.id.tvTitle;
                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // rootView must itself be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new DialogHealthDownAlertBinding((ConstraintLayout) rootView, btnPrimary, btnSecondary, tvMessage, tvTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
