/*
 * Forwards long clicks on any view to OTPHelperView.handleLongClick for the helper it holds,
 * returning that result as whether the click was consumed.
 */
package o;

import android.view.View;

import com.alralin.cards.otp.OTPHelperView;

public final class OtpLongClickListener implements View.OnLongClickListener {
    public final OTPHelperView otpHelperView;

    public OtpLongClickListener(OTPHelperView otpHelperView) {
        this.otpHelperView = otpHelperView;
    }

    @Override
    public final boolean onLongClick(View view) {
        return OTPHelperView.handleLongClick(this.otpHelperView);
    }
}
