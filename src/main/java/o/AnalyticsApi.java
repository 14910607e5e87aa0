package o;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Connector to the analytics measurement SDK.
 */
public interface AnalyticsApi {
    /**
     * Class used to define a conditional user property.
     */
    class ConditionalUserProperty {

        /**
         * Fields are public and unchecked. AnalyticsWrapper validates a whole instance before use
         * and builds new ones from SDK bundles.
         */
        public boolean active;

        public String appId;

        public long creationTimestamp;

        public Object value;

        public String name;

        public String origin;

        public String timedOutEventName;

        public Bundle timedOutEventParams;

        public String triggerEventName;

        public Bundle triggeredEventParams;

        public long triggeredTimestamp;

        public long timeToLive;

        public String expiredEventName;

        public long triggerTimeout;

        public Bundle params;
    }

    /**
     * Listener registered for analytics events.
     */
    interface AnalyticsEventListener {
        /**
         * Called for events from the origin this listener was registered with.
         */
        void onEvent(int id, Bundle extras);
    }

    /**
     * Handle returned for a registered listener.
     */
    interface Registration {
    }

    /**
     * Returns the maximum number of user properties that can be set.
     *
     * @param origin the package name denoting the origin of the API call.
     * @return the maximum number of user properties that can be set.
     */
    int getMaxUserProperties(String origin);

    /**
     * In AnalyticsWrapper params may be null and is replaced with an empty Bundle. An event that
     * fails a check is dropped without any error.
     */
    void logEvent(
            String origin,
            String name,
            Bundle params);

    /**
     * Sets a user property for the given origin to the provided name and value.
     *
     * @param origin The package name for the origin of the API call.
     * @param name The name of the user property to be set.
     * @param value The value to set the user property to.
     */
    void setUserProperty(
            String origin,
            String name,
            Object value);

    /**
     * Sets the user property to the given value.
     *
     * @param conditionalUserProperty the set of information describing the user property.
     */
    void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty);

    /**
     * Returns the current user properties.
     *
     * @param includeInternal whether internal user properties are included.
     * @return the current user properties.
     */
    Map<String, Object> getUserProperties(boolean includeInternal);

    /**
     * Registers a listener for the given origin.
     *
     * @param origin the origin of the listener.
     * @param listener Cannot be null.
     * @return A registration reference, or null on failure.
     */
    Registration registerAnalyticsConnector(String origin, AnalyticsEventListener listener);

    /**
     * Clears the conditional user property with the given name.
     *
     * @param name The name of the user property to clear.
     * @param eventName The event to log when clearing.
     * @param params The parameters of that event.
     */
    void clearConditionalUserProperty(String name, String eventName, Bundle params);

    /**
     * Returns the conditional user properties for the given origin and name prefix.
     *
     * @param origin The origin of the user properties.
     * @param propertyNamePrefix A prefix filter for the property names.
     * @return A list of all matching user properties.
     */
    List<ConditionalUserProperty> getConditionalUserProperties(
            String origin, String propertyNamePrefix);

}
