/*
 * Future for an auth result that also serves as its own AuthListener. The no-argument and
 * connector constructors wrap a listener that sends success and error to the connector when one is
 * given and only logs cancel. The third constructor passes a listener straight to BundleFuture.
 * Cancelling stores the bundle with a CANCEL status, releases the inherited latch and notifies the
 * listener.
 */
package o;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

import unnamed.AuthConstants;
import unnamed.BundleFuture;

public class stop extends BundleFuture implements AuthListener {
    private static final String TAG = "bx";
    private Bundle result;

    static String getTag() {
        return TAG;
    }

    public stop() {
        this((ActivityViewModelLazyKt) null);
    }

    public stop(ActivityViewModelLazyKt authConnector) {
        super(new AuthListener() {
            @Override
            public void onCancel(Bundle bundle) {
                Logger2.log(stop.getTag(), "onCancel called in for APIListener");
            }

            @Override
            public void onError(AuthError authError) {
                ActivityViewModelLazyKt connector = authConnector;
                if (connector != null) {
                    connector.onError(authError);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                // Generic callback entry; the cast throws ClassCastException for anything other
                // than a Bundle.
                onSuccess((Bundle) obj);
            }

            @Override
            public void onError(Object obj) {
                onError((AuthError) obj);
            }

            @Override
            public void onSuccess(Bundle bundle) {
                ActivityViewModelLazyKt connector = authConnector;
                if (connector != null) {
                    connector.onSuccess(bundle);
                }
            }
        });
    }

    public stop(AuthListener authlistener) {
        super(authlistener);
    }

    @Override
    public void onCancel(Bundle bundle) {
        this.result = bundle;
        // The status is stored before the latch is released, so a thread woken by countDown reads
        // the cancelled bundle.
        this.result.putSerializable(AuthConstants.BundleKey.FUTURE.key, BundleFuture.Status.CANCEL);
        latch.countDown();
        this.listener.onCancel(this.result);
    }

    @Override
    public Bundle getResult() {
        Bundle bundle = this.result;
        // Uses the bundle saved by a cancel when there is one, and otherwise the base future's
        // result.
        return bundle != null ? bundle : super.getResult();
    }
}
