/*
 * Passes every click on any view to the static RetryBottomSheet.handleRetryClick, together with
 * the bottom sheet stored when the listener was built.
 */
package fonts;

import android.view.View;

import com.alralin.ui.onboarding.RetryBottomSheet;

public final class RetryClickListener implements android.view.View.OnClickListener {

    public final RetryBottomSheet retryBottomSheet;

    public RetryClickListener(RetryBottomSheet retryBottomSheet) {
        this.retryBottomSheet = retryBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        RetryBottomSheet.handleRetryClick(this.retryBottomSheet);
    }
}
