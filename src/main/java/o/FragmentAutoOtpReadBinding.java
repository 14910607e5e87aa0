/*
 * Binds a layout whose root is a FrameLayout to its one OTP helper view. inflate always calls
 * bind, which returns a binding only if that view is found and throws with the resource name
 * otherwise.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.cards.otp.OTPHelperView;

/**
 * Unlike the other bindings here, there is no inflate overload without a parent.
 */
public final class FragmentAutoOtpReadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OTPHelperView otpHelperView;

  private FragmentAutoOtpReadBinding(@NonNull FrameLayout rootView,
      @NonNull OTPHelperView otpHelperView) {
    this.rootView = rootView;
    this.otpHelperView = otpHelperView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoOtpReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent, which may be null, only lends layout
    // params.
    View root = inflater.inflate(shared.R.layout.fragment_auto_otp_read, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoOtpReadBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; the id is reported below.
    int id;
    missingId: {
      id = shared.R.id.otp_helper_view;
      // The lookup returns null when no view under rootView has this id, which leads to the throw
      // below.
      OTPHelperView otpHelperView = ViewBindings.findChildViewById(rootView, id);
      if (otpHelperView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a FrameLayout.
      return new FragmentAutoOtpReadBinding((FrameLayout) rootView, otpHelperView);
    }
    // Only one id can be missing here, so the message always names the OTP helper view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
