package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler

/**
 * It is stateless, so one shared instance serves every handler.
 */
internal object NotifyHugeGapDetectedCallback : (BaseMessageCollectionHandler) -> Unit {
    override fun invoke(it: BaseMessageCollectionHandler) {
        it.onHugeGapDetected()
    }
}
