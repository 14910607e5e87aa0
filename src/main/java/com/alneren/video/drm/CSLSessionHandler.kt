/*
 * Keeps a server-side playback session alive for a user by sending HTTP heartbeats, and deletes
 * the session when it ends or goes stale. On construction it clears any session id saved in
 * private preferences by an earlier handler, deletes that session remotely if it differs from the
 * source's, starts polling for the source's session and saves its id. Polling sends a PUT every
 * third of the ttl; a third 460 response with no 200 between posts an INVALID_SESSION error to the
 * player view and deletes the session. Every request goes through sendRequest, which blocks and
 * returns only the status code. The polling job lives in the companion, so a newer handler's
 * polling replaces an older one's.
 */
package com.alneren.video.drm

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.alneren.video.FcSdk
import com.alneren.video.R
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class CSLSessionHandler(val userId: String,
                        val videoSource: VideoSource,
                        private val playerView:PlayerView) {
    private val logger = FcSdk.logger
    private val tag = javaClass.simpleName
    private val httpClient = OkHttpClient()
    private val appContext = playerView.context.applicationContext
    private val sessionIdKey = "SESSION_ID_KEY"
    val prefs: SharedPreferences = appContext.getSharedPreferences("USER_SESSION_PREF", Context.MODE_PRIVATE)

    init {
        // commit writes the removal synchronously, before the new id is saved later on the IO
        // dispatcher.
        val oldSession = prefs.getString(sessionIdKey, null)
        oldSession?.run{
            prefs.edit().remove(sessionIdKey).commit()
            val sourceSessionId = videoSource.sessionDetails?.sessionId
            if(oldSession != sourceSessionId){
                // Passing false leaves the preference key alone; deleteSession also cancels the
                // shared pollingJob, which stops any previous handler's heartbeat before the new
                // one starts.
                deleteSession(oldSession, false)
            }
        }
        videoSource.sessionDetails?.let {
            // The !! throws if the session details carry no session id.
            initTtlPolling(it.ttl, it.sessionId!!)
            GlobalScope.launch(Dispatchers.IO) {
                prefs.edit().putString(sessionIdKey, it.sessionId).apply()
            }            }
    }

    private fun initTtlPolling(ttl: Int, sessionId: String) {
        pollingJob?.cancel()
        pollingJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                // ttl is in seconds and the heartbeat runs every third of it. For example, a ttl
                // of 90 gives a 30 s interval; a ttl under 3 s is the interval itself.
                val delayInterval = if (ttl/3 > 0) ttl/3 else ttl
                // The counter drops by one on each 460 and is reset to 3 on each 200; other codes
                // leave it unchanged.
                var errorRetry = 3
                // delay initial helartbeat of time devied by 3
                // as time interval for heartbeat check
                delay(delayInterval*1000L)
                while (true) {
                    val json = JSONObject()
                    json.put("userId", userId)
                    json.put("sessionId", sessionId)
                    val response = try {
                        sendRequest(json, CSLSessionHandler.REQ_TYPE.PUT)
                    } catch (e: Exception) {
                        // A failed request is reported and polling goes on at the next interval.
                        logger.report()
                        -1
                    }
                    // Any code other than 200 or 460, including -1 from a failed request, leaves
                    // the counter as it is and polling continues.
                    when (response) {
                        200 -> {
                            logger.d(tag, "session extended for session id $sessionId")
                            errorRetry = 3
                        }
                        460 -> {
                            if (errorRetry > 1) errorRetry--
                            else {
                                // cancel polling if error persist for 3 retries
                                // send invalid session to player
                                // to stop and reinitialise
                                // player again
                                sendInvalidSessionEvent()
                                // deleteSession cancels pollingJob, which is this coroutine; break
                                // still ends the loop at once, without waiting for cancellation to
                                // reach the next delay.
                                deleteSession(sessionId, true)
                                break
                            }
                        }
                    }
                    delay(delayInterval*1000L)
                }
            } catch (e: Exception) {
                // Any other exception reports and ends polling.
                logger.report()
            }
        }
    }

    private fun deleteSession(sessionId: String, deleteSessionKey: Boolean) {
        // Because the job is shared, this stops whichever handler's heartbeat is current, not only
        // the one for this session id.
        pollingJob?.cancel()
        pollingJob = null
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val json = JSONObject()
                json.put("userId", userId)
                json.put("sessionId", sessionId)
                val deleteResponse = sendRequest(json, REQ_TYPE.DELETE)
                logger.d(tag, "reponse from delete session id $deleteResponse")
                // The stored id is cleared after the delete returns with any status code; if the
                // request throws, the key stays saved.
                if (deleteSessionKey) {
                    prefs.edit().remove(sessionIdKey).apply()
                }
            } catch (e: Exception) {
                logger.report()
            }
        }
    }

    private fun sendInvalidSessionEvent() {
            val map = mutableMapOf<String, Any>(
                "errorCode" to "INVALID_SESSION",
                "retryType" to "CSL_DEFAULT_RETRY_ERROR",
                "errorMessage" to appContext.getString(R.string.invalid_session)
            )
            // The polling coroutine runs on an IO thread, so the error event is posted to the main
            // looper before it reaches the view.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                playerView.sendEvent("onError", map)
            }
    }

    fun endSession() {
        videoSource.sessionDetails?.let {
            // Deletes the session remotely and clears the saved id; the !! throws if the session
            // id is null.
            deleteSession(it.sessionId!!, true)
        }
    }

    private fun sendRequest(json: JSONObject, type: REQ_TYPE): Int {
        // siteType and appName are added to the body only when the source's context params contain
        // them.
        videoSource.contextParams["siteType"]?.apply {
            json.put("siteType", this)
        }
        videoSource.contextParams["appName"]?.apply {
            json.put("appName", this)
        }
        logger.d(tag, "inter trust req$json")
        val requestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Every request type uses the same URL; the user and session ids travel in the JSON body.
        val url = videoSource.sessionDetails?.getBaseUrl() + "/sessionmanagement/sessions/"
        val request: Request = Request.Builder().run {
            url(url)
            when (type) {
                REQ_TYPE.POST -> {
                    post(requestBody)
                }
                REQ_TYPE.PUT -> {
                    put(requestBody)
                }
                REQ_TYPE.DELETE -> {
                    delete(requestBody)
                }
            }
            build()
        }
        // execute blocks the calling thread, which is why every caller runs on Dispatchers.IO; the
        // response is closed right away and only its code is kept.
        val response = httpClient.newCall(request).execute()
        val code = response.code
        response.close()
        logger.d(tag, "response inter trust $code")
        return code
    }

    enum class REQ_TYPE {
        POST,
        PUT,
        DELETE
    }

    companion object {
        private var pollingJob: Job? = null//created to cancel only one job for all sessions.
    }
}
