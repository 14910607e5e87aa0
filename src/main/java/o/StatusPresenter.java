/*
 * A presenter that passes context and statusKey to BaseStatusPresenter with the fixed values 0 and
 * 4, and null-checks both parameters after the super call.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class StatusPresenter
extends BaseStatusPresenter {
    public StatusPresenter(Context context, String statusKey) {
        super(context, statusKey, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(statusKey, "statusKey");
    }
}
