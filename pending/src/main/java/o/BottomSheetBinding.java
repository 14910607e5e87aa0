/*
 * Inflates the bottom-sheet layout and binds its views. Each required child is looked up in turn,
 * and the first one missing stops inflation with an exception.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBinding implements ViewBinding {
    public final FrameLayout bottomSheet;
    public final RelativeLayout rootView;
    public final RelativeLayout sheetContainer;
    public final FrameLayout stickyContainer;

    public BottomSheetBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, RelativeLayout relativeLayout2, FrameLayout frameLayout2) {
        this.rootView = relativeLayout;
        this.bottomSheet = frameLayout;
        this.sheetContainer = relativeLayout2;
        this.stickyContainer = frameLayout2;
    }

    public static BottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the inflated layout's own root, which is
        // later cast to `RelativeLayout`.
        View inflate = layoutInflater.inflate(R.layout.st_bottom_sheet, null, false);
        // `i` always holds the ID being checked, so the exception message names the view that was
        // not found.
        int i = R.id.bottomSheet;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            // The root itself is stored both as `rootView` and as `sheetContainer`. The child with
            // the sheetContainer ID is only checked for presence as a `CoordinatorLayout` and is
            // not kept.
            RelativeLayout relativeLayout = (RelativeLayout) inflate;
            i = R.id.sheetContainer;
            if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                i = R.id.stickyContainer;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                if (frameLayout2 != null) {
                    return new BottomSheetBinding(relativeLayout, frameLayout, relativeLayout, frameLayout2);
                }
            }
        }
        // Reached when any lookup returns null. `getResourceName` turns the last ID tried into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
