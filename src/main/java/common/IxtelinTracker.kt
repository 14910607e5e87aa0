/*
 * Sends user identity and app events to the analytics SDK and carries a helper that keeps a
 * subscription socket open. setIdentity and trackEvents each turn a property map into a Bundle,
 * copy every key into a JSONObject and pass it to the SDK as Attributes, while setValue,
 * trackScreen and onAuthResponse do nothing and subscribeEvents and getValue return null.
 * SocketConnectionManager is driven by activity lifecycle callbacks, subscription state changes
 * and Rx timers, all of which read and write the same counters and flags. The companion builds
 * strings at run time from char arrays, each routine under its own lock.
 */
package common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import com.apollographql.apollo.subscription.SubscriptionManagerState
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import com.ixtelin.androidsdk.core.IxtelinSDK
import com.ixtelin.androidsdk.core.Attributes
import org.json.JSONObject
import java.util.Random
import java.util.concurrent.TimeUnit
import com.apollographql.apollo.subscription.OnSubscriptionManagerStateChangeListener
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Provider

/**
 * Application, UI listener and device info go straight to o.TrackerService; initialize passes the
 * inherited context on to the SDK.
 */
class IxtelinTracker(application: Application, uiListener: common.UiListener, device: DeviceInfo):
        o.TrackerService(application, uiListener, device) {

    /**
     * Maps an attempt count to a wait in milliseconds; SocketConnectionManager uses it for both
     * backoff reconnects and auto-close retries.
     */
    interface BackoffPolicy {

        fun getDelay(reconnectAttempts: Int): Long
    }

    /**
     * The constructor takes common.UiListener, not this nested interface.
     */
    interface UiListener {

        fun getActivity() : Activity
    }

    override fun initialize() {
        // Any Throwable from SDK initialization, errors included, is logged and not rethrown.
        try {
            IxtelinSDK.initialize(decode(TextUtils.indexOf("", '0', 0) + 15174, charArrayOf()).intern(), this.context as Context)
        } catch (e: Throwable) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Callers get no event stream from this tracker.
     */
    override fun <T> subscribeEvents(): Observable<T>? {
        return null
    }

    override fun setIdentity(userState: o.UserIdentity) {
        fonts.AsyncRunner.runInBackground {
            // The identifier is stored first so that the value sent by setUserIdentifier at the
            // end matches the field.
            userIdentifier = userState.getIdentity().toString()
            // If fromMap returns null, no properties and no platform entry are added, but an empty
            // Attributes object and the identifier are still sent.
            val attrs = BundleUtils.fromMap(userState.getProperties(), Bundle())
            val attributes = JSONObject()
            val mOxor = Attributes()
            if (attrs != null) {
                for (key in attrs.keySet()) {
                    // JSONObject.wrap returns null for values it cannot convert, and put with a
                    // null value removes the key, so such properties are dropped.
                    attributes.put(key, JSONObject.wrap(attrs.get(key)))
                }
                val xorChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                val trimmedLength = TextUtils.getTrimmedLength("")
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // The platform entry is written after the loop, so it replaces any incoming
                // property that already uses that key.
                attributes.put(platform, decodeFromTable(xorChar, trimmedLength, 12 - elapsedRealtimeNanos.compareTo(0L)).intern())
            }
            mOxor.putAttributes(attributes)
            IxtelinSDK.setUserCustomInfo(mOxor)
            IxtelinSDK.setUserIdentifier(userIdentifier)
        }
    }

    /**
     * Values passed here, to trackScreen and to onAuthResponse are discarded.
     */
    override fun setValue(key: AppConstants.EventKeys, value: Any?) {
    }

    override fun trackScreen(screenName: String?) {
    }

    override fun getValue(keys: AppConstants.EventKeys): Any? {
        return null
    }

    override fun onAuthResponse(authResponse: AuthResponse?) {
    }

    /**
     * Builds attributes like setIdentity but on the caller's thread and without the platform
     * entry.
     */
    override fun trackEvents(event: NewEvents): Boolean {
        try {
            val attrs = BundleUtils.fromMap(event.getPropertiesMap(), Bundle())
            val attributes = JSONObject()
            val allAttrs = Attributes()
            if (attrs != null) {
                for (key in attrs.keySet()) {
                    attributes.put(key, JSONObject.wrap(attrs.get(key)))
                }
            }
            allAttrs.putAttributes(attributes)
            IxtelinSDK.logClientEvent(event.getEventName(), allAttrs)
        } catch (e: Exception) {
            // Only the exception message is logged, and the method returns true on both paths.
            ErrorLogger.logMessage(e.message)
        }
        return true
    }

    /**
     * Equality covers all four fields, including the private id, so equal contacts also hash
     * equally.
     */
    class UserContact(private val id: String?, val name: String, val contactNumber: String, val profilePicUri: String?) {
        override fun toString(): String {
            return "UserContact(id=$id, name=$name, contactNumber=$contactNumber, profilePicUri=$profilePicUri)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserContact) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (contactNumber != other.contactNumber) return false
            if (profilePicUri != other.profilePicUri) return false

            return true
        }

        override fun hashCode(): Int {
            // Example: with null id and null profilePicUri, result is n after name, 31n + c after
            // contactNumber, and 31(31n + c) at the end, where n and c are the two string hashes.
            var result = id?.hashCode() ?: 0
            result = 31 * result + name.hashCode()
            result = 31 * result + contactNumber.hashCode()
            result = 31 * result + (profilePicUri?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Overwritten on each setIdentity call and sent to the SDK as the user identifier.
     */
    private var userIdentifier = ""

    /**
     * Attribute key under which setIdentity stores the value from decodeFromTable.
     */
    private val platform = "platform"

    /**
     * get creates a new common.ProvidedInstance on every call, while getInstance always returns
     * the one factory held by Holder, which the JVM initializes on first access.
     */
    class ProvidedInstanceFactory : Provider<Any> {
        override fun get(): Any {
            return provide()
        }

        private object Holder  {
            val INSTANCE = ProvidedInstanceFactory()
        }

        companion object  {
            @JvmStatic
            fun getInstance(): IxtelinTracker.ProvidedInstanceFactory {
                return Holder.INSTANCE
            }

            @JvmStatic
            fun provide() : common.ProvidedInstance {
                return create()
            }

            @JvmStatic
            fun create(): common.ProvidedInstance {
                return ProvidedInstance()
            }
        }
    }

    // Keeps the subscription socket open while the app is in the foreground, reconnects with backoff
    // and closes it again after a background timeout.
    class SocketConnectionManager(private val subscriptionClient: common.SocketSubscriptionClient, private val application: Application, private val backoffPolicy: BackoffPolicy) {
        /**
         * Counts scheduled backoff reconnects; reset in onConnected and capped by
         * max_connect_retries.
         */
        private var reconnectAttempts = 0
        /**
         * True between the app coming to the foreground and the last activity stopping; both retry
         * checks require it.
         */
        private var connectedFlag = false
        /**
         * Auto-close timer scheduled after a connection; disposed when the next CONNECTED state
         * arrives.
         */
        private var signupHandle: Disposable? = null
        /**
         * Pending backoff reconnect timer.
         */
        private var timeoutHandle: Disposable? = null
        /**
         * Set on CONNECTED and cleared on DISCONNECTED; while set, starting a BaseActivity does
         * not force a reconnect.
         */
        private var stopped = false
        /**
         * Set when the auto-close timer fires; while set, a disconnect schedules no backoff
         * reconnect.
         */
        private var paused = false
        /**
         * Counts auto-close timers scheduled since the last connection.
         */
        private var connectAttempts = 0
        /**
         * Main-looper handler that runs the background timeout.
         */
        private val handler = Handler(Looper.getMainLooper())
        private val lifecycleCallbacks = Callbacks()
        private val timeoutRunnable = Runnable {

            onBackgroundTimeout()
        }

        /**
         * Until this is called, no lifecycle callbacks arrive and the state listener is never
         * added.
         */
        fun registerCallbacks() {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }

        /**
         * Only the second state argument is forwarded to onStateChanged.
         */
        private val connectListener = object : OnSubscriptionManagerStateChangeListener {
            override fun onStateChange(
                subscriptionManagerState: SubscriptionManagerState,
                subscriptionManagerState1: SubscriptionManagerState?,
            ) {

                onStateChanged(subscriptionManagerState1)
            }
        }

        private fun onStateChanged(value: SubscriptionManagerState?) {
            // Null and every other state are ignored.
            when (value) {
                SubscriptionManagerState.CONNECTED -> onConnected()
                SubscriptionManagerState.DISCONNECTED -> onDisconnected()
                else -> {

                }
            }
        }

        private fun onConnected() {
            // A connection resets both counters, cancels any pending background close and the old
            // auto-close timer, then schedules a new auto-close.
            stopped = true
            reconnectAttempts = 0
            connectAttempts = 0
            cancelTimeout()
            cancelSignup()
            tryRetrySignup()
        }

        private fun onDisconnected() {
            stopped = false
            tryReconnect()
            // paused is cleared only after tryReconnect has read it, so only the disconnect
            // handled while it is set skips the backoff reconnect.
            paused = false
        }

        /**
         * Returning before the background timeout fires keeps the socket; the listener is added
         * here and removed in disconnectTimeout, so state changes are handled only in the
         * foreground.
         */
        private fun onAppForeground() {
            cancelTimeout()
            connectedFlag = true
            subscriptionClient.addStateListener(connectListener)
        }

        /**
         * After requesting the reconnect, scheduleDisconnect disposes timeoutHandle, so a
         * reconnect started by an activity also drops a pending backoff reconnect.
         */
        private fun reconnect() {
            subscriptionClient.getSubscriptionManager().reconnect()
            scheduleDisconnect()
        }

        private fun closeConnection() {
            subscriptionClient.getSubscriptionManager().stop()
        }

        /**
         * The counter rises after scheduling, so the first delay uses attempt 0; with
         * max_connect_retries 3, attempts 0, 1 and 2 are scheduled and a fourth disconnect
         * schedules nothing.
         */
        private fun tryReconnect() {
            if (canReconnect()) {
                scheduleReconnect()
                reconnectAttempts++
            }
        }

        private fun tryRetrySignup() {
            if (canRetrySignup()) {
                scheduleAutoClose()
                connectAttempts++
            }
        }

        private fun scheduleReconnect() {
            val delay = backoffPolicy.getDelay(reconnectAttempts)
            val disposable = Observable.timer(delay, TimeUnit.MILLISECONDS).subscribe {
               reconnect()
            }
            timeoutHandle = disposable
        }

        private fun scheduleAutoClose() {
            // Example: with start 30 and end 60 minutes, a zero count gives a delay from 1,800,000
            // to 3,599,999 ms.
            val delay = if (connectAttempts == 0) {
                randomDelay()
            } else {
                backoffPolicy.getDelay(connectAttempts)
            }
            val disposable =
                Observable.timer(delay, TimeUnit.MILLISECONDS).subscribe {
                    // paused is set before the reconnect request so that onDisconnected, if it
                    // runs meanwhile, skips the backoff reconnect.
                    paused = true
                    subscriptionClient.getSubscriptionManager().reconnect()
                }
            signupHandle = disposable
        }

        /**
         * Config is read on every check, so remote changes apply to the next disconnect.
         */
        private fun canReconnect(): Boolean {
            return (isSocketEnabled()
                    && connectedFlag
                    && reconnectAttempts < maxConnectRetries()
                    && !paused)
        }

        private fun canRetrySignup(): Boolean {
            return (isSocketEnabled()
                    && connectedFlag
                    && connectAttempts < maxConnectRetries())
        }

        /**
         * Disposing an already finished timer has no effect.
         */
        private fun scheduleDisconnect() {
            val disposable = timeoutHandle
            disposable?.dispose()
        }

        private fun cancelSignup() {
            signupHandle?.dispose()
        }

        private fun cancelTimeout() {
            handler.removeCallbacks(timeoutRunnable)
        }

        /**
         * Random.nextInt needs a positive bound, so the end minutes must exceed the start minutes;
         * the result lies in [start, end) milliseconds.
         */
        private fun randomDelay(): Long {
            val min = getAutoCloseStartMillis()
            val diff = getAutoCloseEndMillis() - min
            val random = Random().nextInt(diff)
            return (min + random).toLong()
        }

        /**
         * Runs when the last activity stops: state changes are no longer handled, retries are
         * blocked via connectedFlag, and the close is posted after socket_bkgd_timeout.
         */
        private fun disconnectTimeout() {
            subscriptionClient.removeStateListener(connectListener)
            connectedFlag = false
            handler.postDelayed(timeoutRunnable, socketBackgroundTimeout())
        }

        /**
         * Running onDisconnected clears stopped, so the next BaseActivity start reconnects, while
         * tryReconnect schedules nothing because connectedFlag is false.
         */
        private fun onBackgroundTimeout() {
            closeConnection()
            onDisconnected()
        }

        /**
         * The config value is in seconds; 30 becomes 30000 ms.
         */
        private fun socketBackgroundTimeout(): Long {
            return ServiceFactory.getInstance()
                .appService.get()
                .getConfig()
                .getLong("socket_bkgd_timeout") * 1000
        }

        private fun isSocketEnabled(): Boolean {
            return ServiceFactory
                .getInstance()
                .appService.get()
                .getConfig()
                .getBoolean("should_enable_push_leaderboard")
        }

        /**
         * Read as a Long and narrowed to Int.
         */
        private fun maxConnectRetries(): Int {
            return ServiceFactory
                .getInstance()
                .appService.get()
                .getConfig()
                .getLong("max_connect_retries")
                .toInt()
        }

        /**
         * Converts minutes to milliseconds in Int arithmetic; 5 minutes gives 300000.
         */
        private fun getAutoCloseStartMillis(): Int {
            return ServiceFactory
                .getInstance()
                .appService.get()
                .getConfig()
                .getLong("ws_autoclose_start_min")
                .toInt() * 60 * 1000
        }

        private fun getAutoCloseEndMillis(): Int {
            return ServiceFactory
                .getInstance()
                .appService.get()
                .getConfig()
                .getLong("ws_autoclose_end_min")
                .toInt() * 60 * 1000
        }

        inner class Callbacks : Application.ActivityLifecycleCallbacks {

            /**
             * Started minus stopped activities: 0 to 1 means foreground and 1 to 0 means
             * background, so moving between activities triggers neither, because the next activity
             * starts before the previous one stops.
             */
            private var startedCount = 0
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
                startedCount++
                if (startedCount == 1) {
                    onAppForeground()
                }
                // Checked on every start, not only the first, so each BaseActivity start forces a
                // reconnect unless CONNECTED was last seen.
                if (activity is BaseActivity && isSocketEnabled() && !stopped) {
                    reconnect()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                startedCount--
                if (startedCount == 0) {
                    disconnectTimeout()
                }
            }
        }

    }

    companion object {
        /**
         * Both keys are combined with each character index in the decode loops below.
         */
        private const val STRING_KEY = -6796516009076930550L
        private const val TABLE_KEY = 6911642167047955511L
        private val TABLE = charArrayOf()

        // Decodes an XOR-encoded string.
        private fun decode(key: Int, data: CharArray): String {
            // The loop index and key live in the shared CipherState, so the lock keeps concurrent
            // calls from overwriting each other's position.
            synchronized(CipherState.lock) {
                CipherState.key = key
                val decoded = CharArray(data.size)
                CipherState.index = 0
                while (CipherState.index < data.size) {
                    // The XOR result is a Long, and toInt().toChar() keeps its low 16 bits.
                    decoded[CipherState.index] = ((data[CipherState.index].code xor CipherState.index * CipherState.key).toLong() xor STRING_KEY).toInt().toChar()
                    CipherState.index++
                }
                return String(decoded)
            }
        }

        // Decodes an XOR-encoded string taken from a slice of the shared table.
        private fun decodeFromTable(xorChar: Char, offset: Int, length: Int): String {
            // Reads TABLE from offset up to offset + length - 1, so that slice must lie inside
            // TABLE.
            synchronized(TableCipherState.lock) {
                val decoded = CharArray(length)
                TableCipherState.index = 0
                while (TableCipherState.index < length) {
                    decoded[TableCipherState.index] = (TABLE[TableCipherState.index + offset].code.toLong() xor TableCipherState.index * TABLE_KEY xor xorChar.code.toLong()).toInt().toChar()
                    TableCipherState.index++
                }
                return String(decoded)
            }
        }
    }
}
