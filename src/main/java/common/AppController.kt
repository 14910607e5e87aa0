package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.AppInit
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import fonts.AppComponent
import fonts.EventDispatcher
import fonts.StartupTrace
import io.reactivex.Observable
import o.AnalyticsEvent
import o.DeviceProfile
import o.SessionState
import java.io.Serializable

/**
 * The app-wide controller that screens reach as `appController`. Screens and navigators each make
 * their own instance, so what it keeps is held once for the process.
 */
class AppController {

    /** Records the screen now in front; BaseActivity.getActiveScreenName reads it back. */
    fun setScreenName(screenName: String?) {
        activeScreenName = screenName ?: ""
    }

    fun getScreenName(): String = activeScreenName

    /** "USER" once a user id is set, else "GUEST". */
    fun getUserState(): String = if (SessionState.getUserId().isEmpty()) "GUEST" else "USER"

    fun onLauncherCreate() {
        StartupTrace.markStep("LAUNCHER_CREATE")
    }

    /** Feature flag "is_user_logging_enabled", off unless set. */
    fun isUserLoggingEnabled(): Boolean = app.FeatureFlags.getBoolean("is_user_logging_enabled") == true

    fun trackEvent(event: NewEvents) {
        getEventDispatcher().track(event)
    }

    /** An analytics event goes out as an event of the events framework with its properties. */
    fun trackAnalyticsEvent(event: AnalyticsEvent) {
        val newEvent = NewEvents(event.eventKey, EventCategory.`$UNKNOWN`)
        event.toMap().filterKeys { it != "eventName" }.forEach { (key, value) ->
            if (value is Serializable) newEvent.addProperty(key, value)
        }
        trackEvent(newEvent)
    }

    /** Fetches the app config; a failed fetch keeps the config held before. */
    fun getInitSettingsObservable(): Observable<Boolean> = Observable.fromCallable {
        AppComponent.getInstance()?.getAppConfig()?.preload()
        true
    }

    fun getVerificationConfig(): VerificationConfig = VerificationConfig

    fun syncUserState() {
        StateStack.instance().setupFor(getUserState())
    }

    /** GET /init/v3: the update rules and prompt. */
    fun getAppInitObservable(): Observable<AppInit> = Observable.fromCallable {
        ServiceFactory.getInstance().serviceProvider.getHttpClient().getApi().init().execute().body()
            ?: throw IllegalStateException("empty app init")
    }

    fun getEventDispatcher(): EventDispatcher = EventDispatcher()

    /** The active game of the game-config service. */
    fun getGameConfig(): GameConfig? = ServiceFactory.getInstance().gameConfigService.get().getActiveGameConfig()

    /** The slug screens fall back to: the active game's, else "cricket". */
    fun getDefaultSlug(): String = getGameConfig()?.wlsSlug ?: "cricket"

    /** Host of the support chat (feature flag "support_chat_host"), empty when unset. */
    fun getSupportChatHost(): String = app.FeatureFlags.getString("support_chat_host") ?: ""

    fun updateDeviceProfile(profile: DeviceProfile) {
        deviceProfile = profile
    }

    object VerificationConfig {
        fun isVerificationPending(): Boolean =
            DreamApplication.getInstance().getKeyValueStorage().getBoolean("verification_pending", false)
    }

    companion object {
        @Volatile
        private var activeScreenName = ""

        @Volatile
        private var deviceProfile: DeviceProfile? = null

        /** Preference "is_mobile_number_phone_verified", which the mobile-verify flow sets. */
        @JvmStatic
        fun isMobileVerified(): Boolean =
            DreamApplication.getInstance().getKeyValueStorage().getBoolean("is_mobile_number_phone_verified", false)
    }
}
