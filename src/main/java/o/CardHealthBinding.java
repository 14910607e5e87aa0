/*
 * View binding for a card layout whose root is a ConstraintLayout holding an icon and a message
 * text view. bind looks up both children by ID and throws a NullPointerException naming the
 * resource if either is missing. The root itself is stored as the container field, and getRoot and
 * getRootLayout both return that same root view.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.dream11Pro.R;

public final class CardHealthBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final AppCompatImageView ivIcon;
    public final androidx.appcompat.widget.AppCompatTextView tvMessage;

    /**
     * The parameter order differs from the field order, so callers must pass the icon before the
     * container.
     */
    private CardHealthBinding(
            androidx.constraintlayout.widget.ConstraintLayout rootView,
            AppCompatImageView ivIcon,
            androidx.constraintlayout.widget.ConstraintLayout container,
            androidx.appcompat.widget.AppCompatTextView tvMessage
    ) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.container = container;
        this.tvMessage = tvMessage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static CardHealthBinding bind(@NonNull View rootView) {

        int id = R.id.ivCardHealthIcon;
        // findChildViewById searches beneath rootView for the icon's ID.
        AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
            // The message includes the resource name from getResourceName, so the missing ID is
            // readable rather than a bare integer.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)
            ));
        }

        // The container is the root view itself, cast to ConstraintLayout. A root of any other
        // type throws ClassCastException.
        androidx.constraintlayout.widget.ConstraintLayout container =
                (androidx.constraintlayout.widget.ConstraintLayout) rootView;

        id = R.id.tvCardHealthMessage;
        androidx.appcompat.widget.AppCompatTextView tvMessage =
                (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)
            ));
        }

        return new CardHealthBinding(
                (androidx.constraintlayout.widget.ConstraintLayout) rootView,
                ivIcon, container, tvMessage
        );
    }

}
