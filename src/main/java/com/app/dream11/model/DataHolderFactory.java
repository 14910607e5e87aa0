/*
 * Keeps one process-wide app data provider, built by init from the application's device info; each
 * init call replaces it with a fresh provider. One nested object serves as both the app data
 * provider and the event data provider.
 */
package com.app.dream11.model;

import android.app.Application;

import common.DeviceInfo;
import fonts.DeviceInfoFactory;
import fonts.FeatureFactory;
import o.AppsFlyerData;

/**
 * Process-wide holder of the app data provider. getInstance() returns null until init() has run.
 */
public class DataHolderFactory {

    private static DataHolderFactory instance;

    private final IAppDataProvider provider;

    private DataHolderFactory(Application application) {
        provider = new AppDataProvider(DeviceInfoFactory.from(application));
    }

    public static void init(Application application) {
        instance = new DataHolderFactory(application);
    }

    public static DataHolderFactory getInstance() {
        return instance;
    }

    public IAppDataProvider getProvider() {
        return provider;
    }

    private static final class AppDataProvider implements IAppDataProvider, IEventDataProvider {
        private final DeviceInfo device;

        AppDataProvider(DeviceInfo device) {
            this.device = device;
        }

        @Override public DeviceInfo getDevice() {
            return device;
        }

        @Override public IEventDataProvider getEventData() {
            // The event data is this same object, so both views share one device and one
            // attribution source.
            return this;
        }

        /** The attribution data the attribution tracker (o.AppsFlyerTracker) set on the app feature. */
        @Override public AppsFlyerData getAppsFlyerData() {
            // Read anew on each call, so attribution data that arrives after init is still seen.
            return FeatureFactory.AppFeature.INSTANCE.getAppsFlyerData();
        }
    }
}
