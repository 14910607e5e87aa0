/*
 * When invoked, ignores its argument and tells the captured collection that a huge gap was
 * detected; it carries no other data.
 */
package com.sendbird.android.collection

/**
 * Used in BaseMessageCollection.internalCheckHugeGapAndFillGap
 */
private class HugeGapDetectedNotifier(
    private val collection: BaseMessageCollection
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        collection.notifyHugeGapDetected()
    }
}
