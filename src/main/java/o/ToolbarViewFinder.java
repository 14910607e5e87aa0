/*
 * Finds the child views a Toolbar uses for its title, subtitle and logo by matching their content
 * against the toolbar's own values. Text views are matched by text and ordered by their top edge.
 * Image views are matched by drawable constant state. Only direct children are scanned, and each
 * finder returns null when nothing matches.
 */
package o;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ToolbarViewFinder {
    private static final Comparator<View> TOP_COMPARATOR = new Comparator<View>() {
        @Override
        public int compare(View view, View view2) {
            // Orders views by top edge, smaller top first.
            return view.getTop() - view2.getTop();
        }
    };

    public static TextView findTitleView(Toolbar toolbar) {
        List<TextView> findTextViewsByText = findTextViewsByText(toolbar, toolbar.getTitle());
        if (findTextViewsByText.isEmpty()) {
            return null;
        }
        // When several views share the title text, for example a subtitle equal to the title, the
        // uppermost view is taken as the title.
        return Collections.min(findTextViewsByText, TOP_COMPARATOR);
    }

    public static TextView findSubtitleView(Toolbar toolbar) {
        List<TextView> findTextViewsByText = findTextViewsByText(toolbar, toolbar.getSubtitle());
        if (findTextViewsByText.isEmpty()) {
            return null;
        }
        // The same tie is resolved the other way here: the lowest matching view is taken as the
        // subtitle.
        return Collections.max(findTextViewsByText, TOP_COMPARATOR);
    }

    private static List<TextView> findTextViewsByText(Toolbar toolbar, CharSequence charSequence) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View childAt = toolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (TextUtils.equals(textView.getText(), charSequence)) {
                    arrayList.add(textView);
                }
            }
        }
        return arrayList;
    }

    public static ImageView findLogoView(Toolbar toolbar) {
        return findImageViewByDrawable(toolbar, toolbar.getLogo());
    }

    private static ImageView findImageViewByDrawable(Toolbar toolbar, Drawable drawable) {
        // With no logo set there is nothing to match, so the scan is skipped.
        if (drawable == null) {
            return null;
        }
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View childAt = toolbar.getChildAt(i);
            if (childAt instanceof ImageView) {
                ImageView imageView = (ImageView) childAt;
                Drawable drawable2 = imageView.getDrawable();
                // Constant states are compared because the view's drawable may be a separate
                // instance of the same source. The first match in child order wins.
                if (drawable2 != null && drawable2.getConstantState() != null && drawable2.getConstantState().equals(drawable.getConstantState())) {
                    return imageView;
                }
            }
        }
        return null;
    }
}
