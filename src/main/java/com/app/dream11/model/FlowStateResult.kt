package com.app.dream11.model

import java.io.Serializable

/**
 * What a screen opened for a result hands back to the screen that opened it: whether it succeeded and
 * the extras it puts (BaseActivity.setResultAndFinish carries them in the result intent).
 */
class FlowStateResult(val success: Boolean) : Serializable {
    private val extras = HashMap<String, Serializable?>()

    fun putExtra(key: String, value: Serializable?) {
        extras[key] = value
    }

    fun getExtra(key: String): Serializable? = extras[key]

    fun getExtras(): Map<String, Serializable?> = extras
}
