package o;

import io.reactivex.functions.Function;

/** o.MobileVerificationManager's send-OTP step: once the active game is known, sends the OTP to the number it holds. */
public final class SendOtpFunction implements Function {
    private final MobileVerificationManager host;
    private final String mobileNumber;

    public SendOtpFunction(MobileVerificationManager host, String mobileNumber) {
        this.host = host;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public Object apply(Object activeGame) throws Exception {
        return host.requestOtp(mobileNumber);
    }
}
