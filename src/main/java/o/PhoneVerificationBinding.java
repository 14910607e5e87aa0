/*
 * Abstract binding base for a phone verification layout. The constructor stores seventeen views in
 * public final fields for direct access. viewModel, marked @Bindable, is left for a subclass to
 * set and bind.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.ui.PrefixEditTextView;
import com.app.dream11.ui.OtpLayout;
import com.garmeza.design.button.PrimaryButton;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PhoneVerificationBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final Group groupOne;
    public final Group groupTwo;
    public final D11TextView hintText;
    public final ImageView icon;
    public final D11TextView initSettingsText;
    public final TextInputLayout inputLayout;
    public final D11TextView labelText;
    public final PrefixEditTextView phoneInput;

    public final D11TextView signupText;

    public final OtpLayout otpLayout;

    /**
     * Argument position decides which field gets which view, because several share a type. The
     * first ImageView becomes icon and the second becomes image, and the two Groups fill groupOne
     * then groupTwo. The seven text-view arguments fill titleText, errorText, labelText, hintText,
     * signupText, xdkText and initSettingsText in that order.
     */
    protected PhoneVerificationBinding(Object object, View view, int n, LinearLayout linearLayout, ImageView imageView, PrimaryButton primaryButton, D11TextView d11TextView, ImageView imageView2, TextInputLayout textInputLayout, Group group, Group group2, PrefixEditTextView prefixEditTextView, D11TextView d11TextView2, OtpLayout otpLayout, ProgressBar progressBar, D11TextView d11TextView3, D11TextView d11TextView4, D11TextView d11TextView5, D11TextView d11TextView6, D11TextView d11TextView7) {
        super(object, view, n);
        this.containerLayout = linearLayout;
        this.image = imageView2;
        this.button = primaryButton;
        this.titleText = d11TextView;
        this.icon = imageView;
        this.inputLayout = textInputLayout;
        this.groupOne = group;
        this.groupTwo = group2;
        this.phoneInput = prefixEditTextView;
        this.errorText = d11TextView2;
        this.otpLayout = otpLayout;
        this.progressBar = progressBar;
        this.labelText = d11TextView3;
        this.hintText = d11TextView4;
        this.signupText = d11TextView5;
        this.xdkText = d11TextView6;
        this.initSettingsText = d11TextView7;
    }

    public final ImageView image;

    public final D11TextView errorText;

    public final PrimaryButton button;

    public final D11TextView titleText;

    public final D11TextView xdkText;

    public final ProgressBar progressBar;

    @Bindable
    protected PhoneVerificationModel viewModel;
}
