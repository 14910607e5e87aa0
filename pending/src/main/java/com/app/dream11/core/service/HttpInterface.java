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
import common.ExperimentsResponse;

import o.AudioAttributesCompat$Builder;
import o.AudioAttributesImpl;
import o.AudioAttributesImplApi26;
import o.getContentType;
import o.toVolumeStreamType;
import o.unregisterOnLoadCanceledListener;

import okhttp3.ResponseBody;

/**
 * Each method's path sits in its annotation, and its result is typed to that endpoint's response
 * model.
 */
public interface HttpInterface {
  @getContentType(valueOf = "/timestamp")
  unregisterOnLoadCanceledListener<ServerTimeResponse> serverTime();

  @getContentType(valueOf = "/configData")
  unregisterOnLoadCanceledListener<ClientConfigResponse> getClientConfigData(@AudioAttributesImplApi26 Map<String, Object> properties);

  @getContentType(valueOf = "/apicacheconfiguration")
  unregisterOnLoadCanceledListener<APICategoryResponse> getAPICacheConfiguration();

  @getContentType(valueOf = "/init/v3")
  unregisterOnLoadCanceledListener<AppInit> init();

  @getContentType(valueOf = "/games")
  unregisterOnLoadCanceledListener<List<GameConfig>> games(@AudioAttributesImpl(Instrument = "country") int country);

  @AudioAttributesCompat$Builder(values = "user/experiments")
  unregisterOnLoadCanceledListener<ExperimentsResponse> getDRSExperiments(@toVolumeStreamType ExperimentsRequest request);

  @AudioAttributesCompat$Builder(values = "/refreshToken")
  unregisterOnLoadCanceledListener<ResponseBody> updateToken(@toVolumeStreamType TokenRequest tokenRequest);

  /**
   * This overloads games on the same "/games" path. An int country argument selects the other
   * variant, and a GameApi argument selects this one.
   */
  @AudioAttributesCompat$Builder(values = "/games")
  unregisterOnLoadCanceledListener<List<GameConfig>> games(@toVolumeStreamType GameApi gameApi);
}
