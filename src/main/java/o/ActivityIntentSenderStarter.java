/*
 * Passes an intent-sender launch straight through to the activity it was built with, so code
 * holding only an IntentSenderForResultStarter can start one.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

final class ActivityIntentSenderStarter implements IntentSenderForResultStarter {
    final Activity activity;

    ActivityIntentSenderStarter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        // The result comes back to this activity under requestCode, and a SendIntentException it
        // throws reaches the caller unchanged.
        this.activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }
}
