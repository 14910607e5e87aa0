package o;

import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation;
import com.app.dream11.model.GetOtpRequest;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

/** o.setDefaultShowAsAction's OTP request, made when subscribed: the plain API call for the request it holds. */
public final class restorePresenterStates implements Callable<Observable<VerifyMobileSendOTPMutation.Data>> {
    private final setDefaultShowAsAction host;
    private final GetOtpRequest request;

    public restorePresenterStates(setDefaultShowAsAction host, GetOtpRequest request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public Observable<VerifyMobileSendOTPMutation.Data> call() throws Exception {
        return host.values(request);
    }
}
