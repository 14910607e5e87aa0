/*
 * Runs the mobile-number OTP flow against the GraphQL repository. requestOtp asks the backend to
 * send a code, and validateOtp checks the code entered. Each validated response triggers a
 * MobileVerifiedTracker, which records an analytics event. Both calls build their requests from
 * the app data provider's current device and event data, run on the IO scheduler and deliver on
 * the main thread. The verified flag and the number are written to inherited storage under the
 * keys MobileVerifyPresenter reads.
 */
package o;
import io.reactivex.Observable;

import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation;
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.GetOtpRequest;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.SendOtpRequest;

import common.DeviceInfo;
import common.ServiceProvider;
import core.GraphQlRepository;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class MobileVerificationManager extends AppStateManager {
    private final GraphQlRepository graphQlRepository;
    private final VerificationVariantProvider variantProvider;
    private IAppDataProvider appDataProvider;
    /**
     * Read once in the constructor, so tracking uses the device from construction, while each
     * request calls getDevice() afresh.
     */
    private DeviceInfo deviceInfo;

    public MobileVerificationManager(VerificationVariantProvider variantProvider, ServiceProvider serviceProvider, IAppDataProvider appDataProvider) {
        super(appDataProvider, serviceProvider);
        this.graphQlRepository = serviceProvider.graphQl();
        this.variantProvider = variantProvider;
        this.appDataProvider = appDataProvider;
        this.deviceInfo = appDataProvider.getDevice();
    }

    public Observable<VerifyMobileSendOTPMutation.VerifyMobileSendOTP> sendOtp(String str) {
        // Nothing is sent until the active-game stream emits; each value it emits goes to a
        // SendOtpFunction with this manager and the number.
        return getActiveGameObservable().flatMap(new SendOtpFunction(this, str));
    }

    ObservableSource requestOtp(String str) throws Exception {
        GetOtpRequest getOtpRequest = new GetOtpRequest(this.appDataProvider.getDevice(), this.appDataProvider.getEventData());
        getOtpRequest.setMobileNum(str);
        // defer builds the API call only on subscription, so each subscription sends its own
        // request.
        return Observable.defer(new SendOtpApiCall(this, getOtpRequest)).flatMap(data -> {
            // Only a response explicitly marked successful counts; anything else becomes the default error.
            if (data != null && data.getVerifyMobileSendOTP() != null
                    && data.getVerifyMobileSendOTP().getSuccessful().equals("true")) {
                return Observable.just(data.getVerifyMobileSendOTP());
            }
            return Observable.error(getDefaultErrorModel());
        }).observeOn(MainThreadScheduler.mainThread()).subscribeOn(RxIoScheduler.io());
    }

    Observable<VerifyMobileSendOTPMutation.Data> callSendOtpApi(GetOtpRequest getOtpRequest) throws Exception {
        return this.graphQlRepository.verifyMobileSendOtp(getOtpRequest);
    }

    /**
     * Validates the OTP entered for the number. The data passes through unchanged before
     * MobileVerifiedTracker receives it.
     */
    public Observable<VerifyMobileValidateOTPMutation.Data> validateOtp(String str, String str2) {
        SendOtpRequest sendOtpRequest = new SendOtpRequest(this.appDataProvider.getDevice(), this.appDataProvider.getEventData());
        sendOtpRequest.setMobileNum(str);
        sendOtpRequest.setOtp(str2);
        // The tracker runs on every response the repository emits, without checking the response's
        // content.
        return this.graphQlRepository.verifyMobileValidateOtp(sendOtpRequest).map((Function<VerifyMobileValidateOTPMutation.Data, VerifyMobileValidateOTPMutation.Data>) data -> data).doOnNext(new MobileVerifiedTracker(this)).observeOn(MainThreadScheduler.mainThread()).subscribeOn(RxIoScheduler.io());
    }

    void onOtpValidated() throws Exception {
        trackMobileVerified();
    }

    private void trackMobileVerified() {
        try {
            NewEvents newEvents = new NewEvents("MobileVerifiedClient", EventCategory.VERIFICATION);
            newEvents.addProperty("source", "verification");
            // Missing preferences give an empty team name and segment 0.
            newEvents.addProperty("teamName", this.deviceInfo.getStorage().getPreferences().getString("team_name", ""));
            newEvents.addProperty("userSegment", Integer.valueOf(this.deviceInfo.getStorage().getPreferences().getInt("segment", 0)));
            newEvents.addProperty("variant", this.variantProvider.getVariant());
            trackEvent(newEvents);
        } catch (Exception unused) {
            // Tracking failures are ignored.
        }
    }

    public void markMobileNumberVerified() {
        // MobileVerifyPresenter reads this key as VERIFIED_KEY, so on its next resume its sheet
        // reports the number as already verified.
        database.getStorage().putBoolean("is_mobile_number_phone_verified", true);
    }

    public void saveMobileNumber(String str) {
        // The presenter reads the number from this key when it sends or checks an OTP.
        database.getStorage().putString("mobile", str);
    }
}
