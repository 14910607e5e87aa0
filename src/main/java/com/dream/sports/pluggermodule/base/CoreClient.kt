package com.dream.sports.pluggermodule.base

import android.content.Context
import com.dream.sports.pluggermodule.database.EventDatabase
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o.ApiRequest
import o.ApiResult
import o.PluggerEvent
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The plugger core's client as a plugin's module uses it: the plugin's HTTP requests (under the
 * base URL of the plugin's settings), a key-value store and the events table of the events
 * database. Its context is injected after it is made. A client may also be its settings (o.ClientConfigHolder.getSettings).
 */
open class CoreClient {
    @JvmField
    var context: Context? = null

    @JvmField
    var baseUrl: String = ""

    private val http = OkHttpClient()
    private val gson = Gson()

    // "DSPrefs": the file React's JSI module reads the feature-flag fetch time from.
    private val store get() = context!!.getSharedPreferences("DSPrefs", Context.MODE_PRIVATE)

    fun getString(key: String): String = store.getString(key, "") ?: ""

    fun putString(key: String, value: String) {
        store.edit().putString(key, value).apply()
    }

    fun getLong(key: String): Long = store.getLong(key, 0L)

    fun putLong(key: String, value: Long) {
        store.edit().putLong(key, value).apply()
    }

    fun remove(key: String) {
        store.edit().remove(key).apply()
    }

    /** Sends a plugin's request: its type's method and path under the base URL, with its headers and body. */
    suspend fun request(config: o.RequestConfig): ApiResult = execute(ApiRequest(config.requestType, null, config.headers, null, config.body))

    /** Sends the request; a JSON answer with a 2xx status is parsed, any other status is an API error. */
    suspend fun execute(request: ApiRequest): ApiResult = withContext(Dispatchers.IO) {
        val url = (request.url ?: baseUrl + request.type.path).toHttpUrl().newBuilder()
        request.query?.forEach { (name, value) -> url.addQueryParameter(name, value) }
        val builder = Request.Builder().url(url.build())
        request.headers.forEach { (name, value) -> builder.header(name, value) }
        val body = request.body?.let { gson.toJson(it).toRequestBody("application/json".toMediaType()) }
        builder.method(request.type.method, body)
        try {
            http.newCall(builder.build()).execute().use { response ->
                val text = response.body?.string()
                if (response.isSuccessful) {
                    ApiResult.Success(gson.fromJson(text, Any::class.java))
                } else {
                    ApiResult.ApiError(response.code, text)
                }
            }
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        }
    }

    private val database: EventDatabase.Companion = EventDatabase.Companion

    private fun events(scope: CoroutineScope) = database.getDatabase(context!!, scope).eventDao()

    fun loadEvents(scope: CoroutineScope, eventType: String, excludedIds: ArrayList<String>): List<PluggerEvent> =
        events(scope).getEventsExcluding(eventType, excludedIds)

    suspend fun insertAll(scope: CoroutineScope, rows: List<PluggerEvent>) = events(scope).insertAll(rows)

    suspend fun deleteEvents(scope: CoroutineScope, ids: ArrayList<String>, eventType: String): Int =
        events(scope).deleteEvents(ids, eventType)

    suspend fun deleteEventsWithStatus(scope: CoroutineScope, ids: ArrayList<String>, eventType: String, status: Int): Int =
        events(scope).deleteEventsWithStatus(ids, eventType, status)
}
