/*
 * Collects, on an IO thread, the screen rectangles of the views that a filter selects across every
 * root view of an activity. Each root is walked depth-first. A view the filter accepts adds its
 * mapped rect and its children are skipped; otherwise a view group's children are searched. Once
 * every root is walked, each rect is shifted left by the activity's left cutout width.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.library.instacapture.screenshot.FieldHelper;
import com.instabug.library.instacapture.screenshot.RootViewInfo;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.util.ScreenUtility;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public final class ViewRectCollector implements ScreenshotCaptureFactory {
    private final CaptureMode viewsFilter;
    private final BoundsSource mapper;

    public ViewRectCollector(CaptureMode viewsFilter, BoundsSource mapper) {
        this.viewsFilter = viewsFilter;
        this.mapper = mapper;
    }


    @Override
    public Future<List<Rect>> captureAsync(Activity activity) {
        // The work runs on PoolProvider's IO pool; the caller obtains the rect list from the
        // returned future.
        Future v = PoolProvider.submitIOTask(() -> {
            return collectRects(activity, this);
        });

        return v;
    }


    private final void collectVisibleRects(View view, List rects) {
        if (viewsFilter.accept(view)) {
            // An accepted view's subtree is not visited, so accepted views nested inside it add no
            // separate rects.
            rects.add(mapper.map(view));
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                collectVisibleRects(child, rects); // Recurse through children
            }
        }
    }

    /**
     * Shifts the rect in place horizontally; e.g. cutout 40 turns left 100 and right 300 into 60
     * and 260, top and bottom unchanged, and a cutout of 0 leaves it as is.
     */
    private final void adjustForCutout(Activity activity, Rect rect) {
        int cutoutWidth = ScreenUtility.getLeftCutoutIfApplicable(activity);

        rect.left -= cutoutWidth;
        rect.right -= cutoutWidth;
    }


    private static final List collectRects(Activity activity, ViewRectCollector this$0) {
        // Rects from all roots go into one list in the iteration order of the roots.
        Iterable roots = FieldHelper.getRootViews(activity, CoreServiceLocator.getIgnoredViewsIds());

        List<Rect> result = new ArrayList<>();
        Iterator iterator = roots.iterator();
        while (iterator.hasNext()) {
            RootViewInfo root = (RootViewInfo) iterator.next();

            View view = root.getView();
            this$0.collectVisibleRects(view, result);
        }

        // Remove the left cutout width from the rects so that they are correctly positioned in the screenshot
        for (Rect r : result) {
            // The cutout width is queried again for each rect.
            this$0.adjustForCutout(activity, r);
        }
        return result;
    }
}
