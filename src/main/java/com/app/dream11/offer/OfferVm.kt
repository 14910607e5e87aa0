package com.app.dream11.offer

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import java.util.UUID

/**
 * The pages of a promotions carousel: the fetched banners, who hears a page's tap, and the source and load id its
 * images are loaded under.
 */
class OfferVm(
    @JvmField var response: List<MyPromotionsQuery.PromotionFeedBanner>?,
    private var handler: OfferAction?,
    private val source: String
) {
    private val loadInstanceId = UUID.randomUUID().toString()

    /** Whether the presenter had built pages before these (o.PromotionPresenter); the banners and handler come after. */
    var offerShown: Boolean = false
        private set

    constructor(offerShown: Boolean) : this(null, null, "") {
        this.offerShown = offerShown
    }

    fun setResponse(response: List<MyPromotionsQuery.PromotionFeedBanner>?) {
        this.response = response
    }

    fun setHandler(handler: OfferAction?) {
        this.handler = handler
    }

    /** Hears a tap on a page: its banner and position. */
    interface OfferAction {
        fun onBannerClick(banner: MyPromotionsQuery.PromotionFeedBanner, position: Int)
    }

    fun getHandler(): OfferAction? = handler

    fun getSource(): String = source

    fun getLoadInstanceId(): String = loadInstanceId

    /** The page's banner title, read out for its picture. */
    fun getContentDescriptionForBannerImage(position: Int): String? = response?.getOrNull(position)?.title

    /** Only the first page's image load is tracked. */
    fun enableTracker(position: Int): Boolean = position == 0
}
