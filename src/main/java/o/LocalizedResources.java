/*
 * Resolves formatted string resources, honouring an optional Configuration override. When
 * configuration is set, each lookup goes through a context built from it; otherwise it goes
 * through the given context's own resources.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Arrays;

public final class LocalizedResources {

  public final Context context;
  public Configuration configuration;
  public String label;

  public LocalizedResources(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  public final String getString(int res, Object... formatArgs) {
    Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
    if (this.configuration != null) {
      // A new configuration context is created on every call; none is cached.
      String string = context.createConfigurationContext(this.configuration)
          .getResources().getString(res, Arrays.copyOf(formatArgs, formatArgs.length));
      Intrinsics.checkNotNullExpressionValue(string, "context.createConfigurat…tString(res, *formatArgs)");
      return string;
    }
    String string2 = context.getResources().getString(res, Arrays.copyOf(formatArgs, formatArgs.length));
    Intrinsics.checkNotNullExpressionValue(string2, "context.resources.getString(res, *formatArgs)");
    return string2;
  }

  /**
   * Mask bit 2 means the format arguments were omitted, so an empty array is used: mask 2 becomes
   * getString(n) with no arguments. Any other mask passes a null array on.
   */
  public static String getString$default(LocalizedResources localizedResources,
                                         int n, int n2) {
    if ((n2 & 2) != 0) {
      return localizedResources.getString(n, new Object[0]);
    }
    return localizedResources.getString(n, (Object[]) null);
  }
}
