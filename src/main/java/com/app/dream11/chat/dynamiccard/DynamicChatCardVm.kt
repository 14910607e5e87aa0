package com.app.dream11.chat.dynamiccard

/**
 * A chat card whose live data is fetched by [fetchDataOp] when its view is attached, unless a fetch
 * is running or the data has loaded; the fetch sets both flags.
 */
abstract class DynamicChatCardVm(private val fetchDataOp: (DynamicChatCardVm) -> Unit) {
    var isDynamicDataLoading: Boolean = false
    var isDataLoaded: Boolean = false

    val onDynamicCardAttachedListener: (Boolean) -> Unit = { attached ->
        if (attached && !isDynamicDataLoading && !isDataLoaded) {
            fetchDataOp(this)
        }
    }
}
