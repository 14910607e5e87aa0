package com.app.dream11.model;

import o.AppsFlyerData;

/**
 * The analytics data that requests carry: the attribution data received so far, or null before any.
 */
public interface IEventDataProvider {
    AppsFlyerData getAppsFlyerData();
}
