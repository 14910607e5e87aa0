package o;

import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation;
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.GetOtpRequest;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.SendOtpRequest;

public class setDefaultShowAsAction extends AppStateManager {
    private final setDisplayHomeAsUpEnabled Instrument;
    private final scheduleDrawable InstrumentAction;
    private IAppDataProvider values;
    private AttrRes valueOf;

    /**
     * Device is read once here for event tracking, while request building reads it fresh on every
     * call.
     */
    public setDefaultShowAsAction(scheduleDrawable drawable, getPadding padding, IAppDataProvider appDataProvider) {
        super(appDataProvider, padding);
        this.Instrument = padding.getAccessToken();
        this.InstrumentAction = drawable;
        this.values = appDataProvider;
        this.valueOf = appDataProvider.getDevice();
    }

    public WindowInsetsControllerCompat$Impl20<VerifyMobileSendOTPMutation.VerifyMobileSendOTP> $values(String str) {
        return getActiveGameObservable().Instrument(new setGroupVisible(this, str));
    }

    /**
     * Sends the OTP request. Only a response whose successful field is the string "true" is passed
     * on as data.
     */
    ResultSource values(String str) throws Exception {
        // Device and event data are read at call time, so every request carries current values.
        GetOtpRequest getOtpRequest = new GetOtpRequest(this.values.getDevice(), this.values.getEventData());
        getOtpRequest.setMobileNum(str);
        return platformServices.$values().fetchChannelConnectionInfo(new restorePresenterStates(this, getOtpRequest)).Instrument(data -> {
            // Only a response explicitly marked successful counts; anything else becomes the default error.
            if (data != null && data.getVerifyMobileSendOTP() != null
                    && data.getVerifyMobileSendOTP().getSuccessful().equals("true")) {
                return WindowInsetsControllerCompat$Impl20.valueOf(data.getVerifyMobileSendOTP());
            }
            return WindowInsetsControllerCompat$Impl20.Instrument(getDefaultErrorModel());
        }).valueOf(PathInterpolatorCompat$Api21Impl.InstrumentAction()).$values(onControllableInsetsChanged.values());
    }

    /**
     * Plain API call for the OTP request, with no response handling.
     */
    ResultSource values(GetOtpRequest getOtpRequest) throws Exception {
        return this.Instrument.values().$values(getOtpRequest);
    }

    /**
     * Validates the OTP entered for the number. The data passes through unchanged before
     * setExclusiveItemChecked receives it.
     */
    public WindowInsetsControllerCompat$Impl20<VerifyMobileValidateOTPMutation.Data> InstrumentAction(String str, String str2) {
        SendOtpRequest sendOtpRequest = new SendOtpRequest(this.values.getDevice(), this.values.getEventData());
        sendOtpRequest.setMobileNum(str);
        sendOtpRequest.setOtp(str2);
        return this.Instrument.values().values(sendOtpRequest).$values((setAction<VerifyMobileValidateOTPMutation.Data, VerifyMobileValidateOTPMutation.Data>) data -> data).valueOf(new setExclusiveItemChecked(this)).valueOf(PathInterpolatorCompat$Api21Impl.InstrumentAction()).$values(onControllableInsetsChanged.values());
    }

    void InstrumentAction() throws Exception {
        valueOf();
    }

    private void valueOf() {
        try {
            // Falls back to "" and 0 when the stored team name or segment is absent.
            NewEvents newEvents = new NewEvents("MobileVerifiedClient", EventCategory.VERIFICATION);
            newEvents.addProperty("source", "verification");
            newEvents.addProperty("teamName", this.valueOf.getStorage().Instrument().$values("team_name", ""));
            newEvents.addProperty("userSegment", Integer.valueOf(this.valueOf.getStorage().Instrument().$values("segment", 0)));
            newEvents.addProperty("variant", this.InstrumentAction.getVariant());
            trackEvent(newEvents);
        } catch (Exception unused) {
            // Tracking failures are ignored.
        }
    }

    public void Instrument() {
        // Persists the verified flag as true. Nothing here ever resets it.
        database.Instrument().values("is_mobile_number_phone_verified", true);
    }

    public void valueOf(String str) {
        database.Instrument().values("mobile", str);
    }
}
