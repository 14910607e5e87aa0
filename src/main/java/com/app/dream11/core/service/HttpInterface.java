/*
 * Retrofit service declaring the app's startup and session calls: server time, client config, API
 * cache configuration, init, game lists, experiments and token refresh. Each method returns an
 * unexecuted Call that the caller enqueues or executes.
 */
package com.app.dream11.core.service;

import com.app.dream11.model.APICategoryResponse;
import com.app.dream11.model.AppInit;
import com.app.dream11.model.ClientConfigResponse;
import com.app.dream11.model.GameApi;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.ServerTimeResponse;
import com.app.dream11.model.TokenRequest;

import java.util.List;
import java.util.Map;

import common.ExperimentsRequest;
import fonts.Experiment;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import okhttp3.ResponseBody;

public interface HttpInterface {
  @GET("/timestamp")
  Call<ServerTimeResponse> serverTime();

  @GET("/configData")
  Call<ClientConfigResponse> getClientConfigData(@QueryMap Map<String, Object> properties);

  @GET("/apicacheconfiguration")
  Call<APICategoryResponse> getAPICacheConfiguration();

  @GET("/init/v3")
  Call<AppInit> init();

  @GET("/games")
  Call<List<GameConfig>> games(@Query("country") int country);

  /**
   * Without a leading slash, this path resolves relative to the base URL's path, unlike the
   * others, which replace that path.
   */
  @POST("user/experiments")
  Call<Experiment.Response> getDRSExperiments(@Body ExperimentsRequest request);

  @POST("/refreshToken")
  Call<ResponseBody> updateToken(@Body TokenRequest tokenRequest);

  /**
   * Overloads the GET games call, sending a GameApi body instead of a country query.
   */
  @POST("/games")
  Call<List<GameConfig>> games(@Body GameApi gameApi);
}
