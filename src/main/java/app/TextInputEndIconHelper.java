/*
 * Provides static helpers for an icon button inside a text input layout. Two helpers install click
 * or long-click listeners and then recompute the button's clickable, long-clickable, focusable and
 * accessibility flags from which listeners are present. The other two tint the icon drawable with
 * a color resolved from the combined drawable states of the layout and the button, once when the
 * tint is applied and again on refresh.
 */
package app;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputEndIconHelper {
    /**
     * The long-click listener is not installed here; it only feeds the flag update, so callers
     * should pass the one currently set on the button.
     */
    static void setOnClickListeners(CheckableImageButton imageButton,
                                    View.OnClickListener onClickListener,
                                    View.OnLongClickListener onLongClickListener) {
        imageButton.setOnClickListener(onClickListener);
        // Runs after the listener is set because the update reads it back through
        // ViewCompat.hasOnClickListeners.
        updateClickableState(imageButton, onLongClickListener);
    }

    static void setOnLongClickListener(CheckableImageButton imageButton,
                                       View.OnLongClickListener onLongClickListener) {
        imageButton.setOnLongClickListener(onLongClickListener);
        updateClickableState(imageButton, onLongClickListener);
    }


    private static void updateClickableState(
            CheckableImageButton imageButton,
            View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = ViewCompat.hasOnClickListeners(imageButton);
        boolean hasLongCLickListeners = onLongClickListener != null;
        // A button with only a long-click listener stays focusable and visible to accessibility
        // but is neither clickable nor pressable.
        boolean shouldBeVisibleForA11y = hasOnClickListeners || hasLongCLickListeners;

        imageButton.setFocusable(shouldBeVisibleForA11y);
        imageButton.setClickable(hasOnClickListeners);
        imageButton.setPressable(hasOnClickListeners);
        imageButton.setLongClickable(hasLongCLickListeners);

        ViewCompat.setImportantForAccessibility(
                imageButton,
                shouldBeVisibleForA11y
                        ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
                        : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public static void applyIconTint(
            TextInputLayout textInputLayout,
            CheckableImageButton iconView,
            ColorStateList iconColorStateList,
            PorterDuff.Mode iconMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            // wrap then mutate gives a drawable whose tint does not alter others sharing the same
            // source state.
            icon = DrawableCompat.wrap(icon).mutate();
            if (iconColorStateList != null && iconColorStateList.isStateful()) {
                // A stateful list is reduced to the single color for the current merged state, so
                // later state changes need refreshIconTint to update it.
                int iconColor =
                        iconColorStateList.getColorForState(
                                mergeDrawableStates(textInputLayout, iconView),
                                iconColorStateList.getDefaultColor());
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(iconColor));
            } else {
                // A non-stateful list is applied as is; null clears the tint.
                DrawableCompat.setTintList(icon, iconColorStateList);
            }
            if (iconMode != null) {
                DrawableCompat.setTintMode(icon, iconMode);
            }
        }
        // Replaces the image only when wrapping produced a different object; with no drawable both
        // sides are null and nothing is set.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }


    public static void refreshIconTint(
            TextInputLayout textInputLayout,
            CheckableImageButton iconView,
            ColorStateList iconColorStateList) {
        Drawable currentIcon = iconView.getDrawable();
        // Does nothing without a drawable or a stateful color list, since only then can the
        // resolved color change.
        if (iconView.getDrawable() != null && iconColorStateList != null && iconColorStateList.isStateful()) {
            int iconColor =
                    iconColorStateList.getColorForState(
                            mergeDrawableStates(textInputLayout, iconView),
                            iconColorStateList.getDefaultColor());
            Drawable newIcon = DrawableCompat.wrap(currentIcon).mutate();
            DrawableCompat.setTintList(newIcon, ColorStateList.valueOf(iconColor));
            iconView.setImageDrawable(newIcon);
        }
    }

    private static int[] mergeDrawableStates(TextInputLayout textInputLayout, CheckableImageButton iconView) {
        int[] inputState = textInputLayout.getDrawableState();
        int[] buttonState = iconView.getDrawableState();
        // Layout states come first, then the button's; e.g. 3 and 2 entries give a 5-entry array,
        // so a color spec can match states of either view.
        int[] mergedState = new int[inputState.length + buttonState.length];
        System.arraycopy(inputState, 0, mergedState, 0, inputState.length);
        System.arraycopy(buttonState, 0, mergedState, inputState.length, buttonState.length);
        return mergedState;
    }
}
