package o;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wrapper Class for Firebase Analytics SDK
 */
public class AnalyticsWrapper implements AnalyticsApi {

    // The main AppMeasurementSdk interface.
    final AppMeasurementSdk appMeasurement;

    // We only ever hold non-null values inside.
    final Map listeners;

    AnalyticsWrapper(AppMeasurementSdk appMeasurement) {
        Preconditions.checkNotNull(appMeasurement);
        this.appMeasurement = appMeasurement;
        this.listeners = new ConcurrentHashMap();
    }

    /*
     * Checks if a listener is already registered for the given origin.
     *
     * @param origin a non-null String.
     * @return true if a listener is already registered for that origin.
     */
    private final boolean isListenerRegistered(String origin) {
        // An empty origin never counts as registered.
        return !origin.isEmpty() && listeners.containsKey(origin) && listeners.get(origin) != null;
    }

    /**
     * Returns the maximum number of user properties that can be set.
     *
     * @param origin the package name denoting the origin of the API call.
     * @return the maximum number of user properties that can be set.
     */
    @Override
    public int getMaxUserProperties(String origin) {
        return appMeasurement.getMaxUserProperties(origin);
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // A null params is replaced, so the checks and the SDK always receive a Bundle.
        if (params == null) {
            params = new Bundle();
        }
        // A failed check drops the event silently, without throwing.
        if (!AnalyticsChecks.isOriginAllowed(origin)) {
            return;
        }

        if (!AnalyticsChecks.isEventAllowed(name, params)) {
            return;
        }
        if (!AnalyticsChecks.isEventAllowedForOrigin(origin, name, params)) {
            return;
        }
        // This runs only after all three checks pass, so rejected calls leave params untouched.
        AnalyticsChecks.prepareEvent(origin, name, params);

        appMeasurement.logEvent(origin, name, params);
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        // A rejected origin or name is dropped silently.
        if (!AnalyticsChecks.isOriginAllowed(origin)) {
            return;
        }
        if (!AnalyticsChecks.isUserPropertyAllowed(origin, name)) {
            return;
        }
        appMeasurement.setUserProperty(origin, name, value);
    }

    /**
     * Sets the user property to the given value.
     *
     * @param conditionalUserProperty the set of information describing the user property.
     */
    @Override
    public void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {
        if (!AnalyticsChecks.isConditionalPropertyValid(conditionalUserProperty)) {
            return;
        }
        // The property is converted to a Bundle only after it passes validation.
        appMeasurement.setConditionalUserProperty(AnalyticsChecks.toBundle(conditionalUserProperty));
    }

    /**
     * Returns the current user properties.
     *
     * @param includeInternal whether internal user properties are included.
     * @return the current user properties.
     */
    @Override
    public Map<String, Object> getUserProperties(boolean includeInternal) {
        return appMeasurement.getUserProperties(null, null, includeInternal);
    }

    @Override
    public Registration registerAnalyticsConnector(String origin, AnalyticsEventListener listener) {
        // A null listener throws before the origin is checked.
        Preconditions.checkNotNull(listener);

        if (!AnalyticsChecks.isOriginAllowed(origin)) {
            return null;
        }
        // Only one listener is kept per origin. A second registration returns null and leaves the
        // first in place.
        if (isListenerRegistered(origin)) {
            return null;
        }

        AppMeasurementSdk measurementSdk = appMeasurement;
        Object listener_ = null;
        // Only "fiam" and "clx" get a bridge. Any other allowed origin returns null and stores
        // nothing.
        if ("fiam".equals(origin)) {
            listener_ = new FiamEventBridge(measurementSdk, listener);
        } else if ("clx".equals(origin)) {
            listener_ = new ClxEventBridge(measurementSdk, listener);
        }
        if (listener_ != null) {
            this.listeners.put(origin, listener_);
            // The handle has no members; the map entry is the only record of the registration.
            return new Registration() {
            };
        }
        return null;
    }

    @Override
    public void clearConditionalUserProperty(
            String name, String eventName, Bundle params) {
        // The event is validated only when one is named. A null eventName goes straight to the
        // SDK.
        if (eventName != null) {
            if (!AnalyticsChecks.isEventAllowed(eventName, params)) {
                return;
            }
        }
        appMeasurement.clearConditionalUserProperty(name, eventName, params);
    }

    @Override
    public List<ConditionalUserProperty> getConditionalUserProperties(
            String origin, String propertyNamePrefix) {
        List<ConditionalUserProperty> connectorUserProperties = new ArrayList<>();
        @SuppressWarnings("unchecked") List<Bundle> rawConditionalUserProperties =
                appMeasurement.getConditionalUserProperties(origin, propertyNamePrefix);

        // The SDK's order is kept.
        for (Bundle conditionalUserProperty : rawConditionalUserProperties) {
            connectorUserProperties.add(AnalyticsChecks.fromBundle(conditionalUserProperty));
        }

        return connectorUserProperties;
    }

    // Lazily created shared instance.
    private static volatile AnalyticsApi instance;

    public static AnalyticsApi getInstance(
            FirebaseApp firebaseApp, Context context, EventSubscriber publisher) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(publisher);
        // All arguments are checked before any state changes.
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsWrapper.class) {
                if (instance == null) {
                    // Capacity 1 fits the single key that may be added below.
                    Bundle bundle = new Bundle(1);

                    if (firebaseApp.ah$a()) {
                        // Follow changes of the data collection setting.
                        publisher.subscribe(
                                DataCollectionEvent.class,
                                Runnable::run,
                                event -> {
                                    boolean enabled = ((DataCollectionEvent) event.getPayload()).enabled;
                                    // Taking the creation lock makes a callback on another thread
                                    // wait until instance has been assigned.
                                    synchronized (AnalyticsWrapper.class) {
                                        AnalyticsWrapper connector = (AnalyticsWrapper) Preconditions.checkNotNull(instance);
                                        connector.appMeasurement.zza(enabled);
                                    }
                                });
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.ah$b());
                    }

                    instance =
                            new AnalyticsWrapper(zzef.zzg(context, null, null, null, bundle).zzd());
                }
            }
        }
        return instance;
    }
}
