package o

import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import common.PromotionArguments
import common.ServiceProvider

/**
 * The app's services as o.PlayerController reads them (o.AppFeatureHolder's player controller): its requests are the app's
 * GraphQL repository's (the promotions of one banner type), its flags the app's feature flags (off unless set).
 */
class PlayerControllerServices(private val services: ServiceProvider) : ReactNativeManager, ServiceProvider by services {
    override fun getApiService(): ApiService = ApiService {
        object : RequestManager {
            override fun fetchMatchInfo(site: String, tourId: Int) = services.graphQl().fetchMatchInfoFromTourId(site, tourId)

            override fun fetchPromotions(site: String, bannerType: FeedBannerType, utmParams: BannerUtmParams?) =
                services.graphQl().fetchMyPromotions(site, PromotionArguments(null, listOf(bannerType), null, null, null), utmParams)
        }
    }

    override fun getFeatureFlags(): FeatureFlags = FeatureFlags { app.FeatureFlags.getBoolean(it) == true }
}
