/*
 * Retrofit endpoint that POSTs one event batch to /contentListener and ignores the response body.
 */
package com.alralin.analytics;

import retrofit2.Call;
import o.EventBatch;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnalyticsApi {
    @POST("/contentListener")
    Call<Void> trackEvent(@Body EventBatch analyticsEvent);
}
