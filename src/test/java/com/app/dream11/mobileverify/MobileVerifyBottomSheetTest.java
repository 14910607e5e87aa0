package com.app.dream11.mobileverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import app.FeatureFlags;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.ShadowWritableNativeMap;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.ReactHomeActivity;

import java.time.Duration;

import bindings.BottomsheetMobileVerifyBinding;
import o.MobileVerifyEvent;
import o.MobileVerifyPresenter;
import o.OtpEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The mobile-verify sheet as the home screen shows it: its binding, the resend timer, an SMS OTP before any was sent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowWritableNativeMap.class, ShadowReactMarker.class})
public class MobileVerifyBottomSheetTest {

    @After
    public void updatesOff() {
        FeatureFlags.putValue("in_app_update_enabled", false);
    }

    @Test
    public void theSheetBindsItsPageAndTheResendTimerCountsDownToTheResendLink() {
        MobileVerifyBottomSheet sheet = showSheet();
        BottomsheetMobileVerifyBinding binding = (BottomsheetMobileVerifyBinding) sheet.getRootBinding();
        assertFalse(sheet.isCancelable());

        // The presenter's "OTP sent" step starts the timer.
        sheet.getMobileVerifyBottomSheetPresenter().postViewEvent(new MobileVerifyEvent(4));
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        binding.executePendingBindings();
        assertEquals("Resend OTP in 25 s", binding.resendView.getText().toString());
        assertFalse(binding.resendView.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        binding.executePendingBindings();
        assertEquals("", binding.resendView.getText().toString());
        assertTrue(binding.resendView.isEnabled());
    }

    @Test
    public void anSmsOtpIsDroppedWhileNoOtpWasSent() {
        MobileVerifyBottomSheet sheet = showSheet();
        BottomsheetMobileVerifyBinding binding = (BottomsheetMobileVerifyBinding) sheet.getRootBinding();
        // The OTP request failed (its request can't be built here, see README), so no OTP is taken.
        assertFalse(sheet.getMobileVerifyBottomSheetPresenter().isOtpEnabled());
        EventBus.getDefault().post(new OtpEvent("123456", 0));
        assertEquals("", ((EditText) binding.otpLayout.getChildAt(0)).getText().toString());
    }

    private static MobileVerifyBottomSheet showSheet() {
        // A number not yet verified (another test may have stored it as verified).
        DreamApplication.getInstance().getKeyValueStorage().putBoolean(MobileVerifyPresenter.VERIFIED_KEY, false);
        // The home screen shows it on its update check (startUpdateFlow, which JS calls once its home is up): with the
        // Play Store's in-app update on, the store prompts for updates and the home screen checks only the number.
        FeatureFlags.putValue("in_app_update_enabled", true);
        ActivityController<ReactHomeActivity> home = Robolectric.buildActivity(ReactHomeActivity.class).setup();
        home.get().startUpdateFlow();
        idle();
        return (MobileVerifyBottomSheet) home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MobileVerifyBottomSheet).findFirst().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
