package o;

import io.reactivex.functions.Consumer;

/** o.MobileVerificationManager's step after a validated OTP: tracks the verified mobile number. */
public final class MobileVerifiedTracker implements Consumer {
    private final MobileVerificationManager host;

    public MobileVerifiedTracker(MobileVerificationManager host) {
        this.host = host;
    }

    @Override
    public void accept(Object validated) throws Exception {
        host.onOtpValidated();
    }
}
