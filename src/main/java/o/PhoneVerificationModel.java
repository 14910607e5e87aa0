package o;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import internal.OtpLoginClickHandler;

/**
 * The phone verification (OTP login) binding's view model, as internal.OtpLoginBindingImpl reads and watches it: the
 * texts, the phone number (two-way), the checkbox, the visibility flags and who hears the taps.
 */
public interface PhoneVerificationModel extends Observable {
    ObservableBoolean getLoading();

    ObservableField<String> getTitle();

    ObservableField<String> getSubtitle();

    ObservableField<String> getDescription();

    ObservableField<String> getPhoneNumber();

    ObservableField<Boolean> getCheckboxChecked();

    CharSequence getSignUpText();

    ObservableBoolean getGroupOneVisible();

    ObservableBoolean getSignUpVisible();

    ObservableBoolean getContentVisible();

    ObservableBoolean getLinkMobileVisible();

    ObservableBoolean getExpired();

    OtpLoginClickHandler getClickHandler();
}
