/*
 * Binds a player-controls layout to typed fields. bind() looks up each required child view by id
 * under the given root, and only when all eight are found does it build a holder whose getRoot()
 * returns that root. The first missing view stops the lookup and is reported by its resource name.
 */
package o;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class PlayerControlsViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton captionsButton;

    @NonNull
    public final ConstraintLayout controls;

    @NonNull
    public final LottieAnimationView forwardIcon;

    /**
     * A time bar from the player UI library, not a ProgressBar.
     */
    @NonNull
    public final DefaultTimeBar progressBar;

    @NonNull
    public final LottieAnimationView rewindIcon;

    /**
     * Kept as a plain View, so any view type with that id binds.
     */
    @NonNull
    public final View seekOverlay;

    @NonNull
    public final ImageButton soundButton;

    @NonNull
    public final ImageButton soundButtonOff;

    private PlayerControlsViewBinding(@NonNull View rootView, @NonNull ImageButton captionsButton,
                                  @NonNull ConstraintLayout controls, @NonNull LottieAnimationView forwardIcon,
                                  @NonNull DefaultTimeBar progressBar, @NonNull LottieAnimationView rewindIcon,
                                  @NonNull View seekOverlay, @NonNull ImageButton soundButton,
                                  @NonNull ImageButton soundButtonOff) {
        this.rootView = rootView;
        this.captionsButton = captionsButton;
        this.controls = controls;
        this.forwardIcon = forwardIcon;
        this.progressBar = progressBar;
        this.rewindIcon = rewindIcon;
        this.seekOverlay = seekOverlay;
        this.soundButton = soundButton;
        this.soundButtonOff = soundButtonOff;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlsViewBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break it names the missing view.
        int id;
        // The labeled block lets every failed lookup jump to the one error path below, skipping
        // the constructor call.
        missingId:
        {
            // Lookups run in this order, so when several views are missing only the first one is
            // reported.
            id = R.id.captionsButton;
            // findViewById searches the root itself and its descendants. The result type is
            // inferred from the variable, so a view of another type with this id fails with
            // ClassCastException rather than returning null.
            ImageButton captionsButton = rootView.findViewById(id);
            if (captionsButton == null) {
                break missingId;
            }

            id = R.id.controls;
            ConstraintLayout controls = rootView.findViewById(id);
            if (controls == null) {
                break missingId;
            }

            id = R.id.forwardIcon;
            LottieAnimationView forwardIcon = rootView.findViewById(id);
            if (forwardIcon == null) {
                break missingId;
            }

            id = R.id.progressBar;
            DefaultTimeBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rewindIcon;
            LottieAnimationView rewindIcon = rootView.findViewById(id);
            if (rewindIcon == null) {
                break missingId;
            }

            id = R.id.seekOverlay;
            View seekOverlay = rootView.findViewById(id);
            if (seekOverlay == null) {
                break missingId;
            }

            id = R.id.soundButton;
            ImageButton soundButton = rootView.findViewById(id);
            if (soundButton == null) {
                break missingId;
            }

            id = R.id.soundButtonOff;
            ImageButton soundButtonOff = rootView.findViewById(id);
            if (soundButtonOff == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed.
            return new PlayerControlsViewBinding(rootView, captionsButton, controls, forwardIcon, progressBar,
                    rewindIcon, seekOverlay, soundButton, soundButtonOff);
        }
        // getResourceName gives the full package:type/entry name, for example a string ending in
        // id/soundButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
