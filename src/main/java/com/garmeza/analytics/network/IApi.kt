package com.garmeza.analytics.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The in-house events server's API: a batch of events posted to `events` under its base URL. */
interface IApi {
    @POST("events")
    fun batchEvent(@Body request: BatchEventRequest): Call<Void>
}
