/*
 * Starts and drives an in-app chat assistant. initChatbot configures and initialises the chat
 * manager. launchChatbot calls initChatbot once, and only when a feature flag allows it, then sets
 * the signed-in user and sends an opening message. openChatbot makes no chat call itself: it
 * forwards an OPEN_CHATBOT event with the ids to the React layer. The object shares state through
 * initialised and noHeader, so noHeader must be set before initChatbot runs. Every entry point
 * catches exceptions and prints them instead of rethrowing.
 */
package o

import android.app.Activity
import android.content.Context
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.WritableNativeMap
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

object ChatbotHelper {

    /**
     * Set to true only after ChatbotManager.init returns, so a failed init leaves it false and the
     * next launchChatbot tries again.
     */
    private var initialised = false
    /**
     * Built on first access; launchChatbot checks initialised first, so the config is never built
     * once init has succeeded.
     */
    private val features: FeatureConfig by lazy {
        FeatureConfig()
    }

    /**
     * Read by initChatbot at init time only; changing it later does not affect an already
     * initialised manager.
     */
    private var noHeader = false

    fun initChatbot(applicationContext: Context) {
        try {
            val settings = InitSettings()
            settings.setNoHeader(noHeader)
            settings.setEnabled(true)

            settings.setConfigValue(ChatbotConfig.getInstance().getValue())

            settings.setCustomCss("https://chat-assets.example/override-preprod.css")
            settings.setCustomCssEnabled(true)

            // If this throws, initialised stays false and the catch only prints the trace.
            ChatbotManager.init(applicationContext, settings)
            initialised = true
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    /**
     * Packs the launch message, bot id and three ids into a map for the React side, which does the
     * actual opening.
     */
    fun openChatbot(options: HashMap<String, Serializable>) {

        val launchMessage = options.getStringValue("launchMessage")
        val botId = options.getStringValue(AppConstants.HaptikSDK.source)

        var roundId = options.getStringValue("roundId")
        val tourId = options.getStringValue("tourId")
        val contestId = options.getStringValue("contestId")
        val customData = WritableNativeMap()

        // Only non-empty ids are copied, so with roundId "12", tourId "" and contestId ""
        // customData holds just roundId.
        if (roundId.isNotEmpty()) {
            customData.putString("roundId", roundId)
        }

        if (tourId.isNotEmpty()) {
            customData.putString("tourId", tourId)
        }

        if (contestId.isNotEmpty()) {
            customData.putString("contestId", contestId)
        }

        val reactContext = DreamApplication.getInstance().reactContext

        val data = WritableNativeMap()
        // launchMessage and the bot id are put even when empty, unlike the ids above.
        data.putString("launchMessage", launchMessage)
        data.putString(AppConstants.HaptikSDK.source, botId)
        data.putMap("customData", customData)

        ReactEventEmitter.emit(reactContext, "OPEN_CHATBOT", ReactEvent.Payload.MapPayload(data))

    }

    fun launchChatbot(activity: Activity, title: String?, options: HashMap<String, Serializable>, customData: HashMap<String, String>?) {
        try {
            // The && short-circuits, so the feature flag is read only while not yet initialised;
            // when the flag is off, no init happens here but the user is still set below.
            if (initialised == false && features.isHaptikInitEnabled()) {
                // Assigned before initChatbot because initChatbot reads it; defaults to false.
                noHeader = options.getBooleanValue("noHeader", false)
                initChatbot(activity.getApplicationContext())
            }

            val authID = options.getStringValue("authID")
            val authCode = options.getStringValue("authCode")
            val username = options.getStringValue("username")
            val signupType = options.getStringValue("signupType")

            try {
                // If setUser throws, the opening message is skipped and the inner catch prints the
                // trace without reaching the outer handler.
                ChatbotManager.setUser(buildUser(authID, authCode, username, signupType, customData))
                // A null title becomes "", which sendWelcomeMessage turns into "Welcome".
                sendWelcomeMessage(title ?: "")
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    fun initManager(context: Context) {
        try {
            ChatbotManager.setup(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Throws(JSONException::class)
    private fun buildUser(userID: String, accessToken: String, displayName: String, providerId: String, customData: HashMap<String, String>?): ChatUser2 {
        val user = ChatUser2()
        user.setAuthCode(accessToken)
        user.setAuthId(userID)
        user.setUsername(displayName)
        user.setSignupType(providerId)
        try {
            val mParams = JSONObject()
            if (customData != null) {
                for ((key, value) in customData) {
                    mParams.put(key, value)
                }
            }
            user.setCustomData(mParams)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return user
    }

    @Throws(JSONException::class)
    private fun sendWelcomeMessage(launchText: String) {
        // The text is "Welcome" when launchText is blank, else launchText. The flag is true when
        // launchText is blank or equals "Welcome" ignoring case. Examples: "" sends ("Welcome",
        // true), "welcome" sends ("welcome", true), "Hi" sends ("Hi", false).
        ChatbotManager.sendMessage(
                if (launchText.isBlank()) {
                    "Welcome"
                } else {
                    launchText
                }, if (launchText.isBlank() || launchText.equals("Welcome", true)) {
            true
        } else {
            false
        });
    }

}
