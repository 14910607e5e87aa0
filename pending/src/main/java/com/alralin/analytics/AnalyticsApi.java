package com.alralin.analytics;

import shared.ApiCall;
import o.ChainHead;
import shared.PostRequest;
import shared.RequestPayload;

/**
 * Sends each event as the POST body to "/contentListener". The reply has no typed body.
 */
public interface AnalyticsApi {
    @PostRequest(path = "/contentListener")
    ApiCall<Void> trackEvent(@RequestPayload ChainHead analyticsEvent);
}
