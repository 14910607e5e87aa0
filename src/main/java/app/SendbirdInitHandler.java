/*
 * Receives the Sendbird initialization result, logs each outcome and calls the matching optional
 * callback.
 */
package app;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.InitResultHandler;

import common.AppLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendbirdInitHandler implements InitResultHandler {
    final Function0<Unit> onFailure;
    final Function0<Unit> onSuccess;

    /**
     * The constructor takes the failure callback first, the opposite of the order in which
     * initSendbird receives them.
     */
    SendbirdInitHandler(Function0<Unit> onFailure, Function0<Unit> onSuccess) {
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onMigrationStarted() {
        AppLogger.log("Sendbird Migration Started");
    }

    @Override
    public void onInitSucceed() {
        // The success callback runs before the success message is logged; a null callback is
        // skipped.
        Function0<Unit> callback = this.onSuccess;
        if (callback != null) {
            callback.invoke();
        }
        AppLogger.log("Sendbird Init Succeed");
    }

    @Override
    public void onInitFailed(SendbirdException sendbirdException) {
        StringBuilder sb = new StringBuilder();
        sb.append("Sendbird Init Failed with exception: ");
        sb.append(sendbirdException.getMessage());
        AppLogger.log(sb.toString());
        // Failure is logged twice, once as a message line and once with the full throwable, before
        // the failure callback runs.
        AppLogger.logError((Throwable) sendbirdException);
        Function0<Unit> callback = this.onFailure;
        if (callback != null) {
            callback.invoke();
        }
    }
}
