package com.app.dream11.offer

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import java.util.UUID

/**
 * The pages of a promotions carousel: the fetched banners, who hears a page's tap, and the source and load id its
 * images are loaded under.
 */
class OfferVm(
    @JvmField val response: List<MyPromotionsQuery.PromotionFeedBanner>?,
    private val handler: OfferAction?,
    private val source: String
) {
    private val loadInstanceId = UUID.randomUUID().toString()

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
