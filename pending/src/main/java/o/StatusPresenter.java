package o;

import android.content.Context;

public final class StatusPresenter
extends BaseStatusPresenter {
    public StatusPresenter(Context context, String statusKey) {
        // The base class receives the values 0 and 4. The null checks below run only after the
        // super call.
        super(context, statusKey, 0, 4);
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(statusKey, "statusKey");
    }
}
