package com.app.dream11.offer

/**
 * Hears how a promotion fetch of a banner ended (the chat list's banner). The banner view, MyPromotionView, waits;
 * it names its listener PromotionListener.
 */
interface PromotionFetchListener {
    fun onPromotionFetchComplete(hasError: Boolean, hasPromotions: Boolean)
}
