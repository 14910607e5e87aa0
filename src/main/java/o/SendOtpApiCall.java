package o;

import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation;
import com.app.dream11.model.GetOtpRequest;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

/** o.MobileVerificationManager's OTP request, made when subscribed: the plain API call for the request it holds. */
public final class SendOtpApiCall implements Callable<Observable<VerifyMobileSendOTPMutation.Data>> {
    private final MobileVerificationManager host;
    private final GetOtpRequest request;

    public SendOtpApiCall(MobileVerificationManager host, GetOtpRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public Observable<VerifyMobileSendOTPMutation.Data> call() throws Exception {
        return host.callSendOtpApi(request);
    }
}
