package o;

import com.alralin.commons.upi.UpiApp;

public final class UpiAppSelector {
    /**
     * The listener's return value is ignored. select() runs only for its side effect.
     */
    private final UnaryFunction<UpiApp, VoidResult> onAppClick;

    public UpiAppSelector(UnaryFunction<? super UpiApp, VoidResult> clickListener) {
        NullChecks.checkNotNullParameter(clickListener, "clickListener");
        // A function that accepts a supertype of UpiApp can take any UpiApp, so storing it under
        // the narrower type loses nothing.
        this.onAppClick = (UnaryFunction<UpiApp, VoidResult>) clickListener;
    }

    public final void select(UpiApp upiApp) {
        // The failure message names "appInfo", not "upiApp".
        NullChecks.checkNotNullParameter(upiApp, "appInfo");
        this.onAppClick.invoke(upiApp);
    }
}
