/*
 * Interface for asynchronously collecting rectangles of selected views in an activity. The nested
 * factory builds the ViewRectCollector implementation from a view filter and a view-to-rect
 * mapper.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Rect;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import java.util.List;
import java.util.concurrent.Future;

public interface ScreenshotCaptureFactory {
    public static final Factory2 FACTORY = Factory2.INSTANCE;

    Future<List<Rect>> captureAsync(Activity activity);

    final class Factory2 {
        static final Factory2 INSTANCE = new Factory2();
        private Factory2() {
        }

        /**
         * Each flag bit swaps in a default from the service locator: bit 1 replaces the filter
         * with the composed views filter, bit 2 replaces the mapper; e.g. flag 3 uses both
         * defaults, flag 2 keeps the given filter.
         */
        public static ScreenshotCaptureFactory create$default(Factory2 factory, CaptureMode viewsFilter, BoundsSource viewToRectMapper, int defaultValueFlag, Object default$p) {
            if ((defaultValueFlag & 1) != 0) {
                viewsFilter = CoreServiceLocator.getComposedViewsFilter();
            }

            if ((defaultValueFlag & 2) != 0) {
                viewToRectMapper = CoreServiceLocator.getViewsToRectMapper();
            }

            return factory.create(viewsFilter, viewToRectMapper);
        }


        public final ScreenshotCaptureFactory create(CaptureMode viewsFilter, BoundsSource viewToRectMapper) {
            return new ViewRectCollector(viewsFilter, viewToRectMapper);
        }
    }
}
