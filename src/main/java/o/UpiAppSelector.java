/*
 * Holds a click callback and forwards each selected UpiApp to it; select rejects a null app with a
 * NullPointerException naming appInfo before the callback runs.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.upi.UpiApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpiAppSelector {
    private final Function1<UpiApp, Unit> onAppClick;

    public UpiAppSelector(Function1<? super UpiApp, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.onAppClick = (Function1<UpiApp, Unit>) clickListener;
    }

    public final void select(UpiApp upiApp) {
        Intrinsics.checkNotNullParameter(upiApp, "appInfo");
        this.onAppClick.invoke(upiApp);
    }
}
