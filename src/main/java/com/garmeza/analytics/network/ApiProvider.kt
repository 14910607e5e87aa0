package com.garmeza.analytics.network

import android.content.Context
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The in-house events client's HTTP API (JSON bodies). Its server is the setting `events.backend.url` (a system
 * property, read at each request) when set, else the base URL the client was given.
 */
class ApiProvider(context: Context, private val baseUrl: String) {
    private var api: IApi? = null
    private var apiUrl: String? = null

    @Synchronized
    fun api(): IApi {
        val url = (System.getProperty("events.backend.url") ?: baseUrl).let { if (it.endsWith("/")) it else "$it/" }
        if (api == null || apiUrl != url) {
            api = Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build().create(IApi::class.java)
            apiUrl = url
        }
        return api!!
    }
}
