/*
 * Turns the activity result for request code 600 into a resolved React promise. An OK result whose
 * "result" extra parses from JSON into a Result with non-null data resolves to a map with success
 * true. Every other case, including non-OK codes and a missing extra, resolves to what parseResult
 * builds from the intent.
 */
package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Result
import com.facebook.react.bridge.Promise
import com.google.gson.Gson

class NetBankingActivityResultCallback(
    private val callback: Promise
) : (Int, Int, Intent?) -> Unit {

    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        // For any other request code, nothing is resolved by this callback.
        if (requestCode == 600) {
            if (resultCode == Activity.RESULT_OK) {
                val result = if (data?.hasExtra("result") == true) {
                    data.getStringExtra("result")?.let { Gson().fromJson(it, Result::class.java) }
                } else null

                if (result?.data != null) {
                    callback.resolve(D11PaymentManager.toWritableMap(mapOf("success" to true)))
                } else {
                    callback.resolve(D11PaymentManager.parseResult(data))
                }
            } else {
                callback.resolve(D11PaymentManager.parseResult(data))
            }
        }
    }
}
