/*
 * Binds an inflated header row to typed fields. bind looks up each required child by id in a fixed
 * order and stops at the first one that is missing, throwing with that id's resource name. On
 * success it treats the root as a ConstraintLayout and also binds the nested health card through
 * CardHealthBinding. The constructor is private, so bind is the only way to build an instance.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View viewDisablePayment;

    @NonNull
    public final CardHealthBinding viewHealth;

    private ItemHeaderBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull ImageView imageView,
                              @NonNull TextView textView,
                              @NonNull View viewDisablePayment,
                              @NonNull CardHealthBinding viewHealth) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.viewDisablePayment = viewDisablePayment;
        this.viewHealth = viewHealth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break the error message names exactly
        // the view that was missing.
        int id;
        missingId: {
            id = R.id.app_image_view;

            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.app_text_view;

            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The separator must exist for binding to succeed, but it is not stored in any field.
            id = R.id.separator;

            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, and any other view type makes this cast
            // throw ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.viewDisablePayment;

            View viewDisablePayment = ViewBindings.findChildViewById(rootView, id);
            if (viewDisablePayment == null) {
                break missingId;
            }
            id = R.id.viewHealth;
            View viewHealth = ViewBindings.findChildViewById(rootView, id);
            if (viewHealth == null) {
                break missingId;
            }
            // The health card view gets its own binding, so its children are reached through
            // viewHealth rather than directly.
            CardHealthBinding viewHealthBinding = CardHealthBinding.bind(viewHealth);
            return new ItemHeaderBinding(rootLayout, imageView, textView,
                    viewDisablePayment, viewHealthBinding);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
