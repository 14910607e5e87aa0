/*
 * Turns SMS Retriever broadcasts into Listener callbacks, choosing the path by smsRetrieverType:
 * CONSENT passes on the consent intent, RETRIEVER passes on the message text, and a TIMEOUT status
 * reaches onSmsTimeout in either mode. Both fields must be set before a broadcast arrives for it
 * to reach anyone.
 */
package com.alralin.sms

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverBroadcastReceiver : android.content.BroadcastReceiver() {

    enum class SmsRetrieverType {
        CONSENT, RETRIEVER
    }

    interface Listener {
        fun onConsentIntent(intent: android.content.Intent)
        fun onSmsReceived(message: String)
        fun onSmsTimeout()
    }

    /**
     * While this is null, a SUCCESS status matches neither branch and produces no callback.
     */
    var smsRetrieverType: SmsRetrieverType? = null
    var listener: Listener? = null


    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            // The status extra is read unconditionally, so a broadcast without extras throws here.
            val status: Status = extras!![SmsRetriever.EXTRA_STATUS] as Status
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get consent intent
                    if(smsRetrieverType == SmsRetrieverType.CONSENT){
                        val consentIntent = extras.getParcelable<android.content.Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // A success without a consent intent is reported as a timeout, so the
                        // listener still gets a final callback.
                        if(consentIntent != null) listener?.onConsentIntent(consentIntent) else listener?.onSmsTimeout()
                    }else if(smsRetrieverType == SmsRetrieverType.RETRIEVER){
                        val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE]
                        if (message != null && message is String)
                            listener?.onSmsReceived(message)
                    }
                }
                // Any status other than SUCCESS or TIMEOUT is ignored.
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for SMS timed out
                    listener?.onSmsTimeout()
                }
            }
        }
    }
}
