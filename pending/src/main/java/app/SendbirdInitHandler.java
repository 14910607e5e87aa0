package app;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.InitResultHandler;

/**
 * Passes the SDK's init result on to two optional callbacks. A null callback is skipped.
 */
public final class SendbirdInitHandler implements InitResultHandler {
    final Callback<VoidValue> onFailure;
    final Callback<VoidValue> onSuccess;

    SendbirdInitHandler(Callback<VoidValue> onFailure, Callback<VoidValue> onSuccess) {
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onMigrationStarted() {
        AppLogger.log("Sendbird Migration Started");
    }

    @Override
    public void onInitSucceed() {
        Callback<VoidValue> callback = this.onSuccess;
        if (callback != null) {
            // The success callback runs before the success is logged.
            callback.invoke();
        }
        AppLogger.log("Sendbird Init Succeed");
    }

    @Override
    public void onInitFailed(SendbirdException sendbirdException) {
        // On failure, logs the message text and then the exception itself. The failure callback
        // runs only after both are logged.
        StringBuilder sb = new StringBuilder();
        sb.append("Sendbird Init Failed with exception: ");
        sb.append(sendbirdException.getMessage());
        AppLogger.log(sb.toString());
        AppLogger.logError((Throwable) sendbirdException);
        Callback<VoidValue> callback = this.onFailure;
        if (callback != null) {
            callback.invoke();
        }
    }
}
