/*
 * One launch call: Activity, URL, post data, redirect parameter, request code.
 */
package core;

import android.app.Activity;

public interface ClientMessenger {

    void launch(final Activity context, final String netBankingUrl, final String redirectionPostData, final String redirectParam, final int requestCode);

}
