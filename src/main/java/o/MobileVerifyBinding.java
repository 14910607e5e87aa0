package o;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.OtpLayout;

/**
 * Binding of the mobile-verify sheet's layout (bottomsheet_mobile_verify): the OTP input, the resend
 * link and the page view model (variable 53).
 */
public abstract class MobileVerifyBinding extends ViewDataBinding {

  @NonNull
  public final OtpLayout otpLayout;

  @NonNull
  public final TextView resendView;

  protected MobileVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OtpLayout otpLayout, TextView resendView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otpLayout = otpLayout;
    this.resendView = resendView;
  }
}
