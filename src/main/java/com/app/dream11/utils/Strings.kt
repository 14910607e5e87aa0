package com.app.dream11.utils

import com.app.dream11Pro.R
import o.AppStateManager

/** Texts the features show, by the string resource that holds each. */
enum class Strings(private val resId: Int) {
    DefaultError(R.string.error_msg_api_failure),
    PartnerType(R.string.partner_type);

    fun get(feature: AppStateManager): String = feature.getStringById(resId)
}
