/*
 * A Canvas that draws into the given bitmap; its null check runs only after super(bitmap).
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapCanvas extends Canvas {
    public BitmapCanvas(Bitmap bitmap) {
        super(bitmap);
        Intrinsics.checkNotNull(bitmap, "bitmap");
    }
}
