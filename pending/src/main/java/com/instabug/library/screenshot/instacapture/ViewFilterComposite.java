/*
 * Combines capture filters. A view is accepted when at least one contained filter accepts it,
 * checked in the insertion order of the given collection. An empty set accepts nothing.
 */
package com.instabug.library.screenshot.instacapture;

import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ViewFilterComposite implements CaptureMode {
    private final Set filters;

    public ViewFilterComposite(Collection filters) {
        // Copying into a LinkedHashSet drops duplicate filters but keeps first-seen order, and
        // later changes to the passed collection do not affect this instance.
        this.filters = new LinkedHashSet<>(filters);
    }

    @Override
    public boolean accept(View view) {
        Set filters = this.filters;
        if (filters instanceof Collection && filters.isEmpty()) {
            return false;
        }


        Iterator anyTrue = filters.iterator();
        CaptureMode it;
        do {
            if (!anyTrue.hasNext()) {
                return false;
            }

            it = (CaptureMode) anyTrue.next();
        } while (!it.accept(view));
        return true;
    }
}
