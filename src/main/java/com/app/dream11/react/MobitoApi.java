/*
 * Retrofit declarations for three GET calls. Each passes the device id as the deviceId query
 * parameter and returns a Call that is run later; the feature-flag call also sends an OSName
 * header.
 */
package com.app.dream11.react;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import shared.ExperimentMocksResponse;
import shared.MocksResponse;

public interface MobitoApi {
  /**
   * The leading slash resolves against the host root rather than the base URL's path.
   */
  @GET("/sendbird")
  Call<MocksResponse> getSendbirdMocks(@Query("deviceId") String deviceId);

  @GET("mock/getDRSExperimentMocks")
  Call<ExperimentMocksResponse> getDRSExperimentMocks(@Query("deviceId") String deviceId);

  @Headers("OSName:Android")
  @GET("mock/getFeatureFlagMocks")
  Call<MocksResponse> getMobitoFeatureFlag(@Query("deviceId") String deviceId);
}
