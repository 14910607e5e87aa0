/*
 * Gives callers one place to get flow states: each call forwards to a feature taken from the
 * application's signup data, and the login stream merges three features' streams.
 */
package o

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState
import fonts.FeatureFactory.OnboardingFeature
import io.reactivex.Observable
import o.DeepLinkHandler as DeepLinkingFeature
import o.UserSessionManager as LoginFeature

/**
 * Each feature is looked up lazily on first use and then kept, so the application's signup data
 * must be ready before the first call rather than at construction.
 */
class FlowStateManager {
    private val loginFeature: LoginFeature by lazy { DreamApplication.getInstance().getSignupData().loginFeature }
    private val deepLinkingFeature : DeepLinkingFeature by lazy { DreamApplication.getInstance().getSignupData().deepLinkingFeature }
    private val playerController: PlayerController by lazy { DreamApplication.getInstance().getSignupData().playerController }

    private val onboardingFeature :OnboardingFeature by lazy { DreamApplication.getInstance().getSignupData().onboardingFeature }

    /**
     * mergeWith interleaves emissions in arrival order, ends only after all three streams
     * complete, and errors as soon as any one of them does.
     */
    fun loginFlowState(): Observable<FlowState> {
        // Merges the login, deep-linking and playerController flow-state streams.
        return loginFeature.subcribeFlowStateChange()
                .mergeWith(deepLinkingFeature.subcribeFlowStateChange())
                .mergeWith(playerController.subcribeFlowStateChange())
    }

    fun flowStateForUrl(url: String?): Observable<FlowState> {
        return deepLinkingFeature.getFlowStateForUrl(url)
    }

    fun flowStateForPromotion(promotionFeedBanner: MyPromotionsQuery.PromotionFeedBanner?) : Observable<FlowState> {
        return deepLinkingFeature.getPromotionFlowState(promotionFeedBanner)
    }

    fun flowState(): Observable<FlowState> {
        return deepLinkingFeature.resolveDeeplinkFlow(false)
    }

    fun clearDeepLink()
    {
        deepLinkingFeature.clearDeeplink()
    }

    /**
     * A null flow state is passed on to onboarding unchanged.
     */
    fun setFlowState(flowState: FlowState?)
    {
        onboardingFeature.setFlowState(flowState)
    }
}
