/*
 * Holds typed references to an error layout's views under a ConstraintLayout root: a message text,
 * a Lottie loading animation and a retry button. bind looks the three children up by id in a fixed
 * order and builds the binding only when all are found. Otherwise it throws naming the first id
 * that was missing.
 */
package app;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.dream11Pro.R;

public final class ErrorLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final Button retryButton;

    @NonNull
    @Override
    public View getRoot() {
        // Delegates to rootView(), so both accessors return the same ConstraintLayout.
        return rootView();
    }

    private ErrorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorMessage,
                               @NonNull LottieAnimationView loadingAnimation, @NonNull Button retryButton) {
        this.rootView = rootView;
        this.errorMessage = errorMessage;
        this.loadingAnimation = loadingAnimation;
        this.retryButton = retryButton;
    }

    @NonNull
    public ConstraintLayout rootView() {
        return rootView;
    }

    @NonNull
    public static ErrorLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so after a failed lookup it names the
        // missing view; if loadingAnimation is absent, id is still R.id.loadingAnimation at the
        // throw.
        id = R.id.errorMessage;
        TextView errorMessage = rootView.findViewById(id);
        if (errorMessage != null) {
            id = R.id.loadingAnimation;
            LottieAnimationView loadingAnimation = rootView.findViewById(id);
            if (loadingAnimation != null) {
                id = R.id.retryButton;
                Button retryButton = rootView.findViewById(id);
                if (retryButton != null) {
                    // The cast requires the passed root itself to be a ConstraintLayout; any other
                    // view type throws ClassCastException here.
                    return new ErrorLayoutBinding((ConstraintLayout) rootView, errorMessage, loadingAnimation, retryButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
