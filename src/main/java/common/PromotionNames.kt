package common

import shared.ErrorFeatureResponse

// The names the promotions carousel (com.app.dream11.offer.MyPromotionView) gives the tree's types.
typealias FlowStateListener = BannerListener
typealias PromotionViewContract = o.PromotionView
typealias PromotionClickListener = o.PromotionListener
typealias MyPromotionBannerPresenter = o.PromotionPresenter

/** Maps a failed fetch to the error the error policies give it (its ErrorMessage). */
class ErrorResponseMapper {
    fun toErrorResponse(throwable: Throwable): ErrorFeatureResponse =
        AppStateManagerProvider.getInstance().getAppStateManager().mapError(throwable)
}

/** Makes each carousel its presenter, with the app's state manager. */
fun bannerPresenterFactory(): () -> MyPromotionBannerPresenter =
    { MyPromotionBannerPresenter(AppStateManagerProvider.getInstance().getAppStateManager()) }
