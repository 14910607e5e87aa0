/*
 * View binding over a LinearLayout root that holds four TextViews whose IDs come from
 * shouldDodge.Id. bind looks them up in a fixed order and returns a binding only when all four
 * exist; the first missing view ends the lookup with a NullPointerException naming its resource.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class checkAnchorChanged implements ViewBinding {
    public final TextView gphActionMore;
    public final TextView gphActionRemove;
    public final TextView gphActionViewGiphy;
    public final TextView gphCopyLink;
    private final LinearLayout rootView;

    @Override
    public View getRoot() {
        // Returns the same LinearLayout that getRootView gives.
        return getRootView();
    }

    private checkAnchorChanged(LinearLayout rootView, TextView gphActionMore, TextView gphActionRemove, TextView gphActionViewGiphy, TextView gphCopyLink) {
        this.rootView = rootView;
        this.gphActionMore = gphActionMore;
        this.gphActionRemove = gphActionRemove;
        this.gphActionViewGiphy = gphActionViewGiphy;
        this.gphCopyLink = gphCopyLink;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static checkAnchorChanged bind(View rootView) {
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException rather than with the missing-view error.
        LinearLayout rootView2 = (LinearLayout) rootView;
        int id = shouldDodge.Id.gphActionMore;
        TextView gphActionMore = (TextView) rootView.findViewById(id);
        if (gphActionMore != null) {
            id = shouldDodge.Id.gphActionRemove;
            TextView gphActionRemove = (TextView) rootView.findViewById(id);
            if (gphActionRemove != null) {
                id = shouldDodge.Id.gphActionViewGiphy;
                TextView gphActionViewGiphy = (TextView) rootView.findViewById(id);
                if (gphActionViewGiphy != null) {
                    id = shouldDodge.Id.gphCopyLink;
                    TextView gphCopyLink = (TextView) rootView.findViewById(id);
                    if (gphCopyLink != null) {
                        return new checkAnchorChanged(rootView2, gphActionMore, gphActionRemove, gphActionViewGiphy, gphCopyLink);
                    }
                }
            }
        }
        // id still holds the last ID tried, which is the one whose view was not found, so the
        // message names exactly that resource.
        String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
