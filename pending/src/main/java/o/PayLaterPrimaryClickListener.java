/*
 * Click listener that ignores the clicked view and passes the fragment it was built with to the
 * fragment class's static primary-click handler, so each click runs that handler once.
 */
package o;

import android.view.View;

import com.alralin.ui.paylater.PayLaterCredentialInputFragment;

public final class PayLaterPrimaryClickListener implements View.OnClickListener {
    public final PayLaterCredentialInputFragment fragment;

    public PayLaterPrimaryClickListener(PayLaterCredentialInputFragment payLaterCredentialInputFragment) {
        this.fragment = payLaterCredentialInputFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PayLaterCredentialInputFragment.handlePrimaryClick(this.fragment);
    }
}
