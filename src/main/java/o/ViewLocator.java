package o;

import android.app.Activity;
import android.view.View;

/** A step's element under root: the view whose id has the element's name, else the one tagged with it; null when none is shown. */
public class ViewLocator {

    public static View findView(Activity activity, View root, String elementId) {
        if (root == null || elementId == null || elementId.isEmpty()) {
            return null;
        }
        int id = activity.getResources().getIdentifier(elementId, "id", activity.getPackageName());
        View view = id != 0 ? root.findViewById(id) : null;
        if (view == null) {
            view = root.findViewWithTag(elementId);
        }
        return view != null && view.isShown() ? view : null;
    }
}
