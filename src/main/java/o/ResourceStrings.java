/*
 * Looks up a string resource by id; a null context causes checkNotNull to throw a
 * NullPointerException instead of reaching getString.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ResourceStrings {
  public static final String getString(Context context, int resId) {
    Intrinsics.checkNotNull(context);
    String string = context.getString(resId);
    Intrinsics.checkNotNullExpressionValue(string, "context!!.getString(string)");
    return string;
  }
}
