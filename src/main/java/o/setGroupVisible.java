package o;

import io.reactivex.functions.Function;

/** o.setDefaultShowAsAction's send-OTP step: once the active game is known, sends the OTP to the number it holds. */
public final class setGroupVisible implements Function {
    private final setDefaultShowAsAction host;
    private final String mobileNumber;

    public setGroupVisible(setDefaultShowAsAction host, String mobileNumber) {
        this.host = host;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public Object apply(Object activeGame) throws Exception {
        return host.values(mobileNumber);
    }
}
