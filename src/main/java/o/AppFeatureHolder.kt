package o

import com.app.dream11.chat.SendbirdChatFeature
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.reactnativehome.PrefetchFeature
import android.app.Activity
import fonts.EventManager
import fonts.FeatureFactory
import fonts.SignupDataHolder
import fonts.UserFeature

class AppFeatureHolder private constructor(
        private val serviceFactory: ServiceFactory,
        private val holderFactory: DataHolderFactory) : SignupDataHolder {

    companion object {
        /**
         * Set only by initialize; reading it through getInstance before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var _instance: AppFeatureHolder

        @JvmStatic
        fun initialize(serviceFactory: ServiceFactory, holderFactory: DataHolderFactory) {
            // Calling this again replaces the instance, so later getInstance callers get a fresh
            // set of features and none of the ones already built.
            _instance = AppFeatureHolder(serviceFactory, holderFactory)
        }

        @JvmStatic
        fun getInstance(): AppFeatureHolder {
            return _instance
        }
    }

    val spinFeature: FeatureFactory.SpinFeature by lazy {
        FeatureFactory.getInstance().getSpinFeature()
    }

    val socialFeature: SocialManager
        get() = serviceFactory.socialManager

    val chatFeature: IChatFeature by lazy {
        SendbirdChatFeature(holderFactory.provider, serviceFactory.serviceProvider)
    }

    val onboardingFeature: FeatureFactory.OnboardingFeature by lazy {
        FeatureFactory.getInstance().getOnboardingFeature()
    }

    val deepLinkingFeature: DeepLinkHandler by lazy {
        serviceFactory.deepLinkHandler
    }

    val loginFeature: UserSessionManager by lazy {
        serviceFactory.userSessionManager
    }

    val playerController: PlayerController by lazy {
        PlayerController(PlayerControllerServices(serviceFactory.serviceProvider), holderFactory.provider)
    }

    // The features common.FeatureProvider reads: the app's state manager, its social feature, its appearance (the
    // settings' light or dark mode), its experiments and its device.
    val appStateManager: AppStateManager
        get() = getConfig()

    val relationship: SocialManager
        get() = socialFeature

    val theme: fonts.AppearanceManager by lazy {
        fonts.AppearanceManager.from(holderFactory.provider.device.storage.preferences)
    }

    val experimentManager: core.ExperimentManager
        get() = serviceFactory.serviceProvider.experimentService.getExperimentService()

    val deviceInfo: common.DeviceInfo
        get() = holderFactory.provider.device

    val prefetchFeature: PrefetchFeature by lazy {
        PrefetchFeature(serviceFactory.serviceProvider, holderFactory.provider)
    }

    /** The app's config reads (remote flags such as remove_unsafe_char): the app's state manager (shared.RequestHeaders' call). */
    fun getConfig(): AppStateManager = common.AppStateManagerProvider.getInstance().getAppStateManager()

    /** Drops the app's instance of that feature class, so its next use builds it again (o.AppMessagePool's call). */
    fun clearState(featureClass: Class<*>) = serviceFactory.clearState(featureClass)

    override fun getUserFeature(): UserFeature = UserFeature

    /** The features' events go through the signed-in user's session feature, which tracks them as every feature does. */
    override fun getEventManager(): EventManager = loginFeature

    // None of the features held follows the visible activity.
    override fun onResumed(activity: Activity) {}

    override fun onPaused(activity: Activity) {}

    override fun onStopped(activity: Activity) {}
}
