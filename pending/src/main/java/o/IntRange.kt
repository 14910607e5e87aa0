package o

import com.app.dream11.chat.SendbirdChatFeature
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.reactnativehome.PrefetchFeature

class IntRange private constructor(
        private val serviceFactory: ServiceFactory,
        private val holderFactory: DataHolderFactory) {

    companion object {
        /**
         * Set only by initialize; reading it through getInstance before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var _instance: IntRange

        @JvmStatic
        fun initialize(serviceFactory: ServiceFactory, holderFactory: DataHolderFactory) {
            // Calling this again replaces the instance, so later getInstance callers get a fresh
            // set of features and none of the ones already built.
            _instance = IntRange(serviceFactory, holderFactory)
        }

        @JvmStatic
        fun getInstance(): IntRange {
            return _instance
        }
    }

    /**
     * Each feature is built once per instance on first read, and Kotlin's default lazy is
     * synchronized, so concurrent first reads share one object.
     */
    val matchFeature: MatchFeature by lazy {
        // Reading this also builds loginFeature if it does not exist yet, because it is passed
        // into the constructor.
        MatchFeature(loginFeature, serviceFactory.provider, holderFactory.provider)
    }

    val playerFeature: PlayerFeature by lazy {
        PlayerFeature(serviceFactory.provider, holderFactory.provider)
    }

    val leaderboardFeature: LeaderboardFeature by lazy {
        LeaderboardFeature(serviceFactory.provider, holderFactory.provider, appResourcesProvider)
    }

    val walletFeature: WalletFeature by lazy {
        WalletFeature(holderFactory.provider, serviceFactory.provider, appResourcesProvider)
    }

    val paymentFeature: `IntentSenderRequest$1` by lazy {
        `IntentSenderRequest$1`(serviceFactory.provider, holderFactory.provider, appResourcesProvider)
    }

    val spinFeature: SpinFeature by lazy {
        SpinFeature(serviceFactory.provider, holderFactory.provider)
    }

    val playerController: `AnimatedStateListDrawableCompat$1` by lazy {
        `AnimatedStateListDrawableCompat$1`(serviceFactory.provider, holderFactory.provider)
    }

    val socialFeature: SocialFeature by lazy {
        SocialFeature(serviceFactory.provider, holderFactory.provider)
    }

    val notificationFeature: NotificationFeature by lazy {
        NotificationFeature(serviceFactory.provider, holderFactory.provider, appResourcesProvider)
    }

    val rewardFeature: RewardFeature by lazy {
        RewardFeature(serviceFactory.provider, holderFactory.provider)
    }

    val chatFeature: IChatFeature by lazy {
        SendbirdChatFeature(holderFactory.provider, serviceFactory.provider)
    }

    val onboardingFeature: OnboardingFeature by lazy {
        OnboardingFeature(serviceFactory.provider, holderFactory.provider)
    }

    val settingsFeature: SettingsFeature by lazy {
        SettingsFeature(holderFactory.provider, serviceFactory.provider)
    }

    val deepLinkingFeature: DeepLinkingFeature by lazy {
        DeepLinkingFeature(holderFactory.provider, serviceFactory.provider)
    }

    val loginFeature: LoginFeature by lazy {
        LoginFeature(holderFactory.provider, serviceFactory.provider, appResourcesProvider)
    }

    val signupFeature: SignupFeature by lazy {
        SignupFeature(holderFactory.provider, serviceFactory.provider, appResourcesProvider)
    }

    val userFeature: UserFeature by lazy {
        UserFeature(serviceFactory.provider, holderFactory.provider)
    }

    val prefetchFeature: PrefetchFeature by lazy {
        PrefetchFeature(serviceFactory.provider, holderFactory.provider)
    }

    /**
     * Declared after the features that use it, but being lazy it resolves on first read, so the
     * order of declarations does not matter.
     */
    private val appResourcesProvider: AnimatedStateListDrawableCompat<AppResource> by lazy { AppCompatResources }

    // Reading the property creates the lazily built feature for the given class.
    fun findFeature(clazz: Class<out `ToolbarActionBar$1`>) {
        // Only these three classes build a feature; any other class does nothing and raises no
        // error.
        when (clazz) {
            LeaderboardFeature::class.java -> {
                leaderboardFeature
            }

            NotificationFeature::class.java -> {
                notificationFeature
            }

            SignupFeature::class.java -> {
                signupFeature
            }
        }
    }
}
