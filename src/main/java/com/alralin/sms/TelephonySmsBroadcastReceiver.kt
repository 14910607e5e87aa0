/*
 * Handles incoming SMS broadcasts: each PDU in the "pdus" extra is parsed, and its sender and body
 * go to the SmsListener given at construction.
 */
package com.alralin.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage
import core.SmsListener

class TelephonySmsBroadcastReceiver(private val smsListener: SmsListener): BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION) {
            val extras = intent.extras
            val pdus = extras?.get("pdus") as Array<Any?>?

            if (pdus != null) {
                var smsMessage: SmsMessage
                for(i in pdus.indices){
                    // Each PDU gets its own callback, so a message split into several parts
                    // reaches the listener as several calls, one per part.
                    smsMessage = SmsMessage.createFromPdu(pdus[i] as ByteArray)
                    val sender = smsMessage.displayOriginatingAddress
                    val messageBody = smsMessage.messageBody
                    smsListener.onSmsReceived(sender, messageBody)
                }
            }
        }
    }
}
