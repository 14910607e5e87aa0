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

public class setDefaultShowAsAction extends AppStateManager {
    private final GraphQlRepository Instrument;
    private final scheduleDrawable InstrumentAction;
    private IAppDataProvider values;
    private DeviceInfo valueOf;

    /**
     * Device is read once here for event tracking, while request building reads it fresh on every
     * call.
     */
    public setDefaultShowAsAction(scheduleDrawable drawable, ServiceProvider padding, IAppDataProvider appDataProvider) {
        super(appDataProvider, padding);
        this.Instrument = padding.graphQl();
        this.InstrumentAction = drawable;
        this.values = appDataProvider;
        this.valueOf = appDataProvider.getDevice();
    }

    public Observable<VerifyMobileSendOTPMutation.VerifyMobileSendOTP> $values(String str) {
        return getActiveGameObservable().flatMap(new setGroupVisible(this, str));
    }

    /**
     * Sends the OTP request. Only a response whose successful field is the string "true" is passed
     * on as data.
     */
    ObservableSource values(String str) throws Exception {
        // Device and event data are read at call time, so every request carries current values.
        GetOtpRequest getOtpRequest = new GetOtpRequest(this.values.getDevice(), this.values.getEventData());
        getOtpRequest.setMobileNum(str);
        return Observable.defer(new restorePresenterStates(this, getOtpRequest)).flatMap(data -> {
            // Only a response explicitly marked successful counts; anything else becomes the default error.
            if (data != null && data.getVerifyMobileSendOTP() != null
                    && data.getVerifyMobileSendOTP().getSuccessful().equals("true")) {
                return Observable.just(data.getVerifyMobileSendOTP());
            }
            return Observable.error(getDefaultErrorModel());
        }).observeOn(MainThreadScheduler.mainThread()).subscribeOn(RxIoScheduler.io());
    }

    /**
     * Plain API call for the OTP request, with no response handling.
     */
    Observable<VerifyMobileSendOTPMutation.Data> values(GetOtpRequest getOtpRequest) throws Exception {
        return this.Instrument.verifyMobileSendOtp(getOtpRequest);
    }

    /**
     * Validates the OTP entered for the number. The data passes through unchanged before
     * setExclusiveItemChecked receives it.
     */
    public Observable<VerifyMobileValidateOTPMutation.Data> InstrumentAction(String str, String str2) {
        SendOtpRequest sendOtpRequest = new SendOtpRequest(this.values.getDevice(), this.values.getEventData());
        sendOtpRequest.setMobileNum(str);
        sendOtpRequest.setOtp(str2);
        return this.Instrument.verifyMobileValidateOtp(sendOtpRequest).map((Function<VerifyMobileValidateOTPMutation.Data, VerifyMobileValidateOTPMutation.Data>) data -> data).doOnNext(new setExclusiveItemChecked(this)).observeOn(MainThreadScheduler.mainThread()).subscribeOn(RxIoScheduler.io());
    }

    void InstrumentAction() throws Exception {
        valueOf();
    }

    private void valueOf() {
        try {
            // Falls back to "" and 0 when the stored team name or segment is absent.
            NewEvents newEvents = new NewEvents("MobileVerifiedClient", EventCategory.VERIFICATION);
            newEvents.addProperty("source", "verification");
            newEvents.addProperty("teamName", this.valueOf.getStorage().getPreferences().getString("team_name", ""));
            newEvents.addProperty("userSegment", Integer.valueOf(this.valueOf.getStorage().getPreferences().getInt("segment", 0)));
            newEvents.addProperty("variant", this.InstrumentAction.getVariant());
            trackEvent(newEvents);
        } catch (Exception unused) {
            // Tracking failures are ignored.
        }
    }

    public void Instrument() {
        // Persists the verified flag as true. Nothing here ever resets it.
        database.getStorage().putBoolean("is_mobile_number_phone_verified", true);
    }

    public void valueOf(String str) {
        database.getStorage().putString("mobile", str);
    }
}
