package o

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FlowState

class LayoutIncludeDetector {
    /**
     * Each feature is looked up on first access, not when this class is constructed, and is then
     * kept for this object's lifetime.
     */
    private val loginFeature: LoginFeature by lazy { DreamApplication.getInstance().getFeatures().loginFeature }
    private val deepLinkingFeature : DeepLinkingFeature by lazy { DreamApplication.getInstance().getFeatures().deepLinkingFeature }
    private val playerController: `AnimatedStateListDrawableCompat$1` by lazy { DreamApplication.getInstance().getFeatures().playerController }

    private val onboardingFeature :OnboardingFeature by lazy { DreamApplication.getInstance().getFeatures().onboardingFeature }

    fun loginFlowState(): `WindowInsetsControllerCompat$Impl20`<FlowState> {
        // Chains the login, deep-linking and playerController flow-state streams in that order
        // through InstrumentAction.
        return loginFeature.subcribeFlowStateChange()
                .InstrumentAction(deepLinkingFeature.subcribeFlowStateChange())
                .InstrumentAction(playerController.subcribeFlowStateChange())
    }

    fun flowStateForUrl(url: String?): `WindowInsetsControllerCompat$Impl20`<FlowState> {
        return deepLinkingFeature.getFlowStateForUrl(url)
    }

    fun flowStateForPromotion(promotionFeedBanner: MyPromotionsQuery.PromotionFeedBanner?) : `WindowInsetsControllerCompat$Impl20`<FlowState> {
        return deepLinkingFeature.getFlowStateForPromotion(promotionFeedBanner)
    }

    fun flowState(): `WindowInsetsControllerCompat$Impl20`<FlowState> {
        return deepLinkingFeature.getFlowState(false)
    }

    fun clearDeepLink()
    {
        deepLinkingFeature.clear()
    }

    fun setFlowState(flowState: FlowState?)
    {
        onboardingFeature.setFlowState(flowState)
    }
}
