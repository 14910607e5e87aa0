package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.offer.OfferVm
import core.GraphQlRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import shared.ErrorFeatureResponse

// The names the promotions carousel (com.app.dream11.offer.MyPromotionView) gives the tree's types.
typealias Fetcher<T> = io.reactivex.Observable<T>
typealias ResultCallback<T> = io.reactivex.functions.Consumer<T>
typealias FlowStateListener = BannerListener
typealias PromotionViewContract = fonts.OfferView
typealias PromotionClickListener = OfferVm.OfferAction

/**
 * Fetches the promotion banners a carousel asks for, on the active game's site, over the app's GraphQL repository,
 * and hands them to its view as pages; a page's tap goes to the custom click listener when one is set, else opens the
 * banner's flow.
 */
class MyPromotionBannerPresenter(private val repository: GraphQlRepository) : OfferVm.OfferAction {
    private var view: PromotionViewContract? = null
    private var customClickListener: PromotionClickListener? = null
    private var bannerSource = ""
    private var fetch: Disposable? = null
    private val disposables = SubscriptionBag()

    fun attachView(view: PromotionViewContract) {
        this.view = view
        view.setupView()
    }

    /** A new fetch replaces the one still running. */
    fun fetchPromotions(arguments: PromotionArguments) {
        fetch?.dispose()
        val site = ServiceFactory.getInstance().gameConfigService.get().getActiveGameConfig().getWLSSlug()
        fetch = repository.fetchMyPromotions(site, arguments, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> view?.onOfferLoaded(OfferVm(response.data?.site?.promotionFeedBanners, this, bannerSource)) },
                { error -> view?.onError(error) }
            )
    }

    fun clear() {
        fetch?.dispose()
        disposables.clear()
    }

    fun setCustomClickListener(listener: PromotionClickListener) {
        customClickListener = listener
    }

    fun setBannerSource(source: String) {
        bannerSource = source
    }

    override fun onBannerClick(banner: MyPromotionsQuery.PromotionFeedBanner, position: Int) {
        val listener = customClickListener
        if (listener != null) {
            listener.onBannerClick(banner, position)
            return
        }
        disposables.add(
            ServiceFactory.getInstance().getDeepLinkHandler().getPromotionFlowState(banner)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { flowState -> view?.onFlowStateChanged(flowState) }
        )
    }
}

/** Maps a failed fetch to the error the error policies give it (its ErrorMessage). */
class ErrorResponseMapper {
    fun toErrorResponse(throwable: Throwable): ErrorFeatureResponse =
        AppStateManagerProvider.getInstance().getAppStateManager().mapError(throwable)
}

/** Makes each carousel its presenter, on the app's GraphQL repository. */
fun bannerPresenterFactory(): () -> MyPromotionBannerPresenter =
    { MyPromotionBannerPresenter(ServiceFactory.getInstance().serviceProvider.graphQl()) }
