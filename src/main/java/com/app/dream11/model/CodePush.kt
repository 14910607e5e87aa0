/*
 * Pairs a label with an app version. Either one may be null.
 */
package com.app.dream11.model

data class CodePush(
        val label: String?,
        val appVersion: String?
)
