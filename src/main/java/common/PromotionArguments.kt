package common

import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.Size
import java.util.Date

/**
 * What a promotions fetch asks for, in the order of the promotions query's arguments: banner size, banner
 * types, start and end date, tour.
 */
data class PromotionArguments(
    val first: Size?,
    val second: List<FeedBannerType>?,
    val third: Date?,
    val fourth: Date?,
    val fifth: Int?
)
