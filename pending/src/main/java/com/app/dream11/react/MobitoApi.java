package com.app.dream11.react;

import shared.ApiCall;
import shared.ExperimentMocksResponse;
import shared.FixedHeader;
import shared.GetRequest;
import shared.MocksResponse;
import shared.RequestParam;

/**
 * Mock-data GET endpoints, each sent with the device id as the "deviceId" query parameter.
 */
public interface MobitoApi {
  @GetRequest(path = "/sendbird")
  ApiCall<MocksResponse> getSendbirdMocks(@RequestParam(key = "deviceId") String deviceId);

  @GetRequest(path = "mock/getDRSExperimentMocks")
  ApiCall<ExperimentMocksResponse> getDRSExperimentMocks(@RequestParam(key = "deviceId") String deviceId);

  /**
   * Only this request carries the fixed OSName header.
   */
  @FixedHeader(header = "OSName:Android")
  @GetRequest(path = "mock/getFeatureFlagMocks")
  ApiCall<MocksResponse> getMobitoFeatureFlag(@RequestParam(key = "deviceId") String deviceId);
}
