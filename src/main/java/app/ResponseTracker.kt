package app

import fonts.VideoAnalytics

/**
 * Reports the video SDK's HTTP responses (written from ErrorLoggingInterceptor's and CookieCronetDataSource's calls):
 * each goes to the SDK's analytics with its URL, status code and error type (the event's name is not known).
 */
class ResponseTracker {
    companion object {
        const val EVENT_NAME = "networkResponse"

        fun trackResponse(url: String, headers: String, code: Int, errorType: String) {
            VideoAnalytics.track(EVENT_NAME, mapOf("url" to url, "code" to code, "errorType" to errorType))
        }
    }
}
