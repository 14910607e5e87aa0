/*
 * Capture filter that accepts a view when its id equals the id of any view registered as private
 * in SettingsManager.
 */
package com.instabug.library.screenshot.instacapture;

import android.view.View;

import com.instabug.library.settings.SettingsManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class PrivateViewsFilter implements CaptureMode {
    public static final PrivateViewsFilter INSTANCE = new PrivateViewsFilter();

    private PrivateViewsFilter() {
    }

    @Override
    public boolean accept(View view) {
        Collection<View> privateViews = SettingsManager.getInstance().getPrivateViews();
        // An empty private view collection accepts nothing.
        if (!privateViews.isEmpty()) {
            Iterator<View> iterator = privateViews.iterator();
            View privateView;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                privateView = iterator.next();
            } while (!Objects.equals(view != null ? Integer.valueOf(view.getId())
                    : null, privateView != null ? Integer.valueOf(privateView.getId()) : null));
            return true;
        } else {
            return false;
        }
    }
}
