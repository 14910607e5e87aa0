/*
 * Registers an events plugin in the shared plugin registry held by QuateLioModule and sends React
 * Native events through it. The plugin config stored in that registry becomes an EventConfig, with
 * an HTTP config that falls back key by key to the shared HTTP config, and a PluginInstance is
 * then registered with a new factory. fireEvent and addProps look the plugin up on every call, so
 * one of the getEventsPlugin variants has to succeed first. Event maps from JavaScript go through
 * JSONObject and Gson into a plain map and then into an Event. install loads a native library and
 * passes the JavaScript runtime pointer to native code.
 */
package com.evnora;

import com.dream.sports.events.IEventCallback;
import com.dream.sports.events.filters.EventDestinations;
import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.LinkedTreeMap;
import com.quatelio.QuateLioModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import o.EventConfig.BatchConfig;
import plugger.BlackListingConfig;
import plugger.EventConfig;
import o.Event;
import o.GlobalPropsConfig;
import plugger.EventsPlugin;
import plugger.FactoryHolder;
import plugger.FlushInterval;
import plugger.HttpConfig;
import plugger.PluginFactory;
import plugger.PluginInstance;
import plugger.RetryConfig;
import plugger.RetryDelay;
import common.TimeoutConfig;

import org.json.JSONObject;

@ReactModule(name = "EvnoRa")
public class EvnoRaModule extends ReactContextBaseJavaModule {

    /**
     * Must match the name in the ReactModule annotation, because getName returns it and JavaScript
     * finds the module under that name.
     */
    public static final String NAME = "EvnoRa";

    public static Promise plugEventsPromise;
    public EvnoRaModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /*
     * Builds http config, falling back to the shared http config for missing keys
     * */
    public static HttpConfig buildHttpConfig(HashMap<String,Object> config){
        // Each of apiBaseUrl, shouldRetry and headers comes from the map when its key is present
        // and from the shared config otherwise. If any cast or lookup throws, the whole shared
        // config is returned instead of a partial one.
        HttpConfig sharedHttpConfig = QuateLioModule.sharedHttpConfig;
        try {
            // LINEAR stays the policy unless a delay map names INCREMENTAL or QUADRATIC by their
            // enum string. A missing or unmatched policy keeps LINEAR.
            RetryPolicy retryPolicy = RetryPolicy.LINEAR;
            String apiBaseUrl = (String) (config.containsKey("apiBaseUrl") ? config.get("apiBaseUrl") : sharedHttpConfig.getApiBaseUrl());
            boolean shouldRetry = (Boolean) (config.containsKey("shouldRetry") ? config.get("shouldRetry") : Boolean.valueOf(sharedHttpConfig.getShouldRetry()));
            HashMap headers = (HashMap) (config.containsKey("headers") ? config.get("headers") : sharedHttpConfig.getHeaders());
            HashMap<String, Object> retrialConfig = config.containsKey("retrialConfig") ? (HashMap<String, Object>) config.get("retrialConfig") : null;
            HashMap<String, Object> timeoutConfig = config.containsKey("timeoutConfig") ? (HashMap<String, Object>) config.get("timeoutConfig") : null;

            RetryConfig retryConfig;
            if(retrialConfig != null){
                // attempts must arrive as an Integer. A Double such as 3.0 fails the cast, and the
                // catch then returns the shared config.
                int attempts = (int) retrialConfig.get("attempts");
                HashMap<String, Object> delay = retrialConfig.containsKey("delay") ? (HashMap<String, Object>) retrialConfig.get("delay") : null;
                long delayTime;
                if(delay != null){
                    // The delay time is read through Number, so 750 and 750.0 both give 750L.
                    delayTime = ((Number) delay.get("time")).longValue();
                    String delayPolicy = (String) delay.get("policy");
                    if(Objects.equals(delayPolicy, RetryPolicy.INCREMENTAL.toString()))
                        retryPolicy = RetryPolicy.INCREMENTAL;
                    else if(Objects.equals(delayPolicy, RetryPolicy.QUADRATIC.toString()))
                        retryPolicy = RetryPolicy.QUADRATIC;
                } else {
                    // With a retrialConfig but no delay map, the retries wait 500 under the LINEAR
                    // policy. For example, {attempts: 3} gives RetryConfig(3, RetryDelay(500,
                    // LINEAR)) with an empty status-code set.
                    delayTime = 500L;
                }
                retryConfig = new RetryConfig(attempts, new RetryDelay(delayTime, retryPolicy), new HashSet<Integer>());
            } else {
                // The shared retry config is used only when retrialConfig is absent. A
                // retrialConfig that is present replaces it entirely.
                retryConfig = sharedHttpConfig.getRetryConfig();
            }

            TimeoutConfig timeout;
            if(timeoutConfig != null){
                // callTimeout is read through Number, so integral and fractional values are both
                // accepted. Every other timeout field comes from the fixed TimeoutConfig
                // constructor arguments.
                long callTimeout = ((Number) timeoutConfig.get("callTimeout")).longValue();
                timeout = new TimeoutConfig(callTimeout, true);
            } else {
                timeout = sharedHttpConfig.getTimeoutConfig();
            }

            return new HttpConfig(headers, apiBaseUrl, shouldRetry, 200L, timeout, retryConfig);
        } catch (Exception error) {
            error.getMessage();
            return sharedHttpConfig;
        }
    }

    /*
     * Builds event config from the given config map
     * */
    public EventConfig buildEventConfig(HashMap<String,Object> config){
         // Any failed cast, such as a non-boolean flag or a non-map section, ends in the catch,
         // and the method then returns null. The caller passes that null straight into the
         // PluginInstance.
         try {

             boolean enableBatching = config.containsKey("enableBatching") ? (boolean) config.get("enableBatching") : true;
             // enableEventsPersistence, when present, decides batching
             if(config.containsKey("enableEventsPersistence"))
                 enableBatching = (boolean) config.get("enableEventsPersistence");
             boolean shouldAddGlobalProps = config.containsKey("shouldAddGlobalProps") ? (boolean) config.get("shouldAddGlobalProps") : true;
             boolean enableBlacklisting = config.containsKey("enableBlacklisting") ? (boolean) config.get("enableBlacklisting") : false;

             GlobalPropsConfig eventRows = new GlobalPropsConfig();
             // The flush interval is always 5000, whatever the config map holds. The blacklisting
             // config starts as the default and is replaced only further down.
             FlushInterval flushInterval = new FlushInterval(5000L);
             BlackListingConfig blackListingConfig = new BlackListingConfig("");

             HashMap<String, Object> eventHttpConfig = config.containsKey("httpConfig") ? (HashMap<String, Object>) config.get("httpConfig") : null;
             // Without an httpConfig section the shared HTTP config is used as is. With one,
             // buildHttpConfig merges the section over the shared config.
             HttpConfig httpConfig = eventHttpConfig == null ? QuateLioModule.sharedHttpConfig : buildHttpConfig(eventHttpConfig);


             HashMap<String, Object> batchingConfig = config.containsKey("batchingConfig") ? (HashMap<String, Object>) config.get("batchingConfig") : null;
             HashMap<String, Object> globalPropsConfig = config.containsKey("globalPropsConfig") ? (HashMap<String, Object>) config.get("globalPropsConfig") : null;
             Object persistEventsConfig = config.containsKey("persistEventsConfig") ? config.get("persistEventsConfig") : null;
             HashMap<String, Object> blackListingConfig2 = config.containsKey("blackListingConfig") ? (HashMap<String, Object>) config.get("blackListingConfig") : null;

             BatchConfig batchConfig = null;
             // A batch config is built only when batching is on and a batchingConfig section
             // exists. Otherwise null is passed to the builder.
             if(enableBatching && batchingConfig != null)
                 batchConfig = new BatchConfig((int) ((double)(batchingConfig.get("batchSize"))),(long) ((double)batchingConfig.get("batchInterval")));


             // Global props are set only when they are enabled and a section exists. If either is
             // missing, the default GlobalPropsConfig is kept, and commonProps or transformMap may
             // still be null inside the section.
             if(shouldAddGlobalProps && globalPropsConfig != null){
                 HashMap<String,Object> commonProps = globalPropsConfig.containsKey("commonProps") ? (HashMap<String, Object>) globalPropsConfig.get("commonProps") : null;
                 HashMap<String,String> transformMap = globalPropsConfig.containsKey("transformMap") ? (HashMap<String,String>) globalPropsConfig.get("transformMap") : null;

                 eventRows = new GlobalPropsConfig(false,commonProps,transformMap);
             }

             if(enableBlacklisting && blackListingConfig2!=null){
                 // With blacklisting enabled and a section present, a missing url key yields a
                 // BlackListingConfig built with null.
                 String destination = blackListingConfig2.containsKey("url") ? (String) blackListingConfig2.get("url") : null;

                 blackListingConfig = new BlackListingConfig(destination);
             }

             return new EventConfig.Builder(httpConfig, blackListingConfig)
                     .setAddGlobalProps(shouldAddGlobalProps)
                     .setBatchConfig(batchConfig)
                     .setSyncEnabled(false)
                     .setFlushInterval(flushInterval)
                     .setBlacklistEnabled(enableBlacklisting)
                     .setEventRows(eventRows)
                     .build();
         } catch (Exception error) {
             error.getMessage();
         }
         return null;
    }

    /*
    * React-native synchronous event config builder
    * */

    public EventConfig buildEventConfigSync(HashMap<String,Object> config){
        // This follows the same steps as buildEventConfig and differs only in how batch numbers
        // are cast.
        try {

            boolean enableBatching = config.containsKey("enableBatching") ? (boolean) config.get("enableBatching") : true;
            // enableEventsPersistence, when present, decides batching
            if(config.containsKey("enableEventsPersistence"))
                enableBatching = (boolean) config.get("enableEventsPersistence");
            boolean shouldAddGlobalProps = config.containsKey("shouldAddGlobalProps") ? (boolean) config.get("shouldAddGlobalProps") : true;
            boolean enableBlacklisting = config.containsKey("enableBlacklisting") ? (boolean) config.get("enableBlacklisting") : false;

            GlobalPropsConfig eventRows = new GlobalPropsConfig();
            FlushInterval flushInterval = new FlushInterval(5000L);
            BlackListingConfig blackListingConfig = new BlackListingConfig("");

            HashMap<String, Object> eventHttpConfig = config.containsKey("httpConfig") ? (HashMap<String, Object>) config.get("httpConfig") : null;
            HttpConfig httpConfig = eventHttpConfig == null ? QuateLioModule.sharedHttpConfig : buildHttpConfig(eventHttpConfig);

            HashMap<String, Object> batchingConfig = config.containsKey("batchingConfig") ? (HashMap<String, Object>) config.get("batchingConfig") : null;
            HashMap<String, Object> globalPropsConfig = config.containsKey("globalPropsConfig") ? (HashMap<String, Object>) config.get("globalPropsConfig") : null;
            Object persistEventsConfig = config.containsKey("persistEventsConfig") ? config.get("persistEventsConfig") : null;
            HashMap<String, Object> blackListingConfig2 = config.containsKey("blackListingConfig") ? (HashMap<String, Object>) config.get("blackListingConfig") : null;

            BatchConfig batchConfig = null;
            if(enableBatching && batchingConfig != null)
                batchConfig = new BatchConfig((int) batchingConfig.get("batchSize"),(long) (int) batchingConfig.get("batchInterval"));


            if(shouldAddGlobalProps && globalPropsConfig != null){
                HashMap<String,Object> commonProps = globalPropsConfig.containsKey("commonProps") ? (HashMap<String, Object>) globalPropsConfig.get("commonProps") : null;
                HashMap<String,String> transformMap = globalPropsConfig.containsKey("transformMap") ? (HashMap<String,String>) globalPropsConfig.get("transformMap") : null;

                eventRows = new GlobalPropsConfig(false,commonProps,transformMap);
            }

            if(enableBlacklisting && blackListingConfig2!=null){
                String destination = blackListingConfig2.containsKey("url") ? (String) blackListingConfig2.get("url") : null;

                blackListingConfig = new BlackListingConfig(destination);
            }

            return new EventConfig.Builder(httpConfig, blackListingConfig)
                    .setAddGlobalProps(shouldAddGlobalProps)
                    .setBatchConfig(batchConfig)
                    .setSyncEnabled(false)
                    .setFlushInterval(flushInterval)
                    .setBlacklistEnabled(enableBlacklisting)
                    .setEventRows(eventRows)
                    .build();
        } catch (Exception error) {
            error.getMessage();
        }
        return null;
    }

    /*
    * React-native event builder
    * */
    private static Event buildEvent(HashMap<String,Object> config){
        // destinations is raw and filled with enum values. Strings that match no known
        // EventDestinations name are dropped without error.
        ArrayList destinations = new ArrayList<>();
        Boolean isPriority = false;

        try {
            String name = config.containsKey("name") ? (String)config.get("name") : "";
            // props must be the LinkedTreeMap that Gson produces. It is copied into a new HashMap
            // so the Event holds its own map.
            HashMap<String,Object> props = config.containsKey("props") ? new HashMap<>((LinkedTreeMap) config.get("props")) : null;
            isPriority = config.containsKey("isPriority") ? (Boolean) config.get("isPriority") : Boolean.FALSE;

            if(config.containsKey("destinations")){
                ArrayList<String> destinationList = (ArrayList<String>) config.get("destinations");
                for(String dest:destinationList){
                    if(Objects.equals(dest, EventDestinations.APPSFLYER.toString()))
                        destinations.add(EventDestinations.APPSFLYER);
                    else if(Objects.equals(dest, EventDestinations.FIREBASE.toString()))
                        destinations.add(EventDestinations.FIREBASE);
                    else if(Objects.equals(dest, EventDestinations.FIREBASE_CRASHLYTICS.toString()))
                        destinations.add(EventDestinations.FIREBASE_CRASHLYTICS);
                    else if(Objects.equals(dest, EventDestinations.CLEVERTAP.toString()))
                        destinations.add(EventDestinations.CLEVERTAP);
                    else if(Objects.equals(dest, EventDestinations.IN_HOUSE.toString()))
                        destinations.add(EventDestinations.IN_HOUSE);
                    else if(Objects.equals(dest, EventDestinations.APPTIMIZE.toString()))
                        destinations.add(EventDestinations.APPTIMIZE);
                    else if(Objects.equals(dest, EventDestinations.IXTELIN.toString()))
                        destinations.add(EventDestinations.IXTELIN);
                    else if(Objects.equals(dest, EventDestinations.DATADOG.toString()))
                        destinations.add(EventDestinations.DATADOG);
                }
            }
            // Missing or empty props give a blank event: empty name, empty props, no destinations
            // and priority true, ignoring any name or destinations that were given. The catch
            // below returns the same blank event.
            if (props == null || props.isEmpty()) {
                return new Event("", new HashMap<>(), new ArrayList<>(), true);
            }
            return new Event(name, props, destinations, isPriority);
        } catch (Exception error) {
            error.getMessage();
        }
        return new Event("", new HashMap<>(), new ArrayList<>(), true);
    }
    /*
    * Promise based method by react-native to intialize EventsPlugin instance
    * */
    @ReactMethod
    public Promise getEventsPlugin(Promise promise){
        // If a plugin is already registered, the promise resolves at once without rebuilding
        // anything. Otherwise the stored plugin config is built into an EventConfig and registered
        // under the events plugin name, and the promise resolves null. A failure rejects the
        // promise with the exception message.
        try {
            EventsPlugin eventsPlugin = (EventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
            if(eventsPlugin != null){
                promise.resolve(null);
                return promise;
            }

            EventConfig eventConfig = buildEventConfig((HashMap<String,Object>)QuateLioModule.getPluginConfig(Plugins.EVENTS));
            PluginFactory factory = (PluginFactory) FactoryHolder.Companion.createFactory();
            QuateLioModule.addPlugin(new PluginInstance(factory, Plugins.EVENTS.getPluginName(), eventConfig));
            QuateLioModule.getPlugin(Plugins.EVENTS);
            promise.resolve(null);
        }catch (Exception error){
            promise.reject(error.getMessage(),error);
        }
        return promise;
    }

    /**
     * This is the blocking counterpart of the promise variant. It builds the config with
     * buildEventConfigSync and returns true only when the plugin can be looked up after
     * registration.
     */
    public Boolean getEventsPlugin(){
        try {
            EventsPlugin eventsPlugin = (EventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
            if(eventsPlugin != null){
                return true;
            }

            EventConfig eventConfig = buildEventConfigSync((HashMap<String,Object>)QuateLioModule.getPluginConfig(Plugins.EVENTS));
            PluginFactory factory = (PluginFactory) FactoryHolder.Companion.createFactory();
            QuateLioModule.addPlugin(new PluginInstance(factory, Plugins.EVENTS.getPluginName(), eventConfig));

            // Registration alone does not prove success, so the lookup is repeated. A null result
            // is reported as false.
            if(QuateLioModule.getPlugin(Plugins.EVENTS) == null)
                return false;

        }catch (Exception error){
            return false;
        }
        return true;
    }

    /*
    * Promise based method by react-native to fire event
    * */
    @ReactMethod
    public Promise fireEvent(ReadableMap readableMap,Promise promise){
        // The ReadableMap becomes a HashMap, then a JSONObject, then a Gson map. With
        // LONG_OR_DOUBLE, integral numbers become Long and others Double, so 3 arrives as 3L and
        // 2.5 as 2.5.
        try {
            HashMap<String,Object> eventMap = readableMap.toHashMap();
            JSONObject jsonObject = new JSONObject(eventMap);
            Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
            Event event = buildEvent(FactoryHolder.Companion.convertToMap(gson, jsonObject));

            // The plugin must already be initialized. A null lookup throws here, and the catch
            // rejects the promise.
            EventsPlugin eventsPlugin = (EventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
            eventsPlugin.getEventSender().sendEvent(event, new IEventCallback() {
                // Runs when the event sender reports success and resolves the promise with the
                // events map serialized to JSON.
                @Override
                public void sendEventToDestinations(HashMap<String, Event> events) {
                    promise.resolve(new Gson().toJson(events));
                }

                @Override
                public void error(Throwable error) {
                    // Sending failures reject the same promise that fireEvent returned.
                    error.getMessage();
                    promise.reject(error.getMessage(),error);
                }
            });

        }catch (Exception error){
            error.printStackTrace();
            promise.reject(error.getMessage(),error);
        }
        return promise;
    }

    /**
     * Merges props into the event sender. It needs the plugin to be registered, or the call
     * throws.
     */
    public void addProps(HashMap<String,Object> props){
        EventsPlugin eventsPlugin = (EventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
        eventsPlugin.getEventSender().addProperties(props);
    }

    /*
    * Synchronous method to install module on runtime and export JSI members
    * */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean install() {
        // Runs blocking, so JavaScript receives the boolean directly. A missing native library
        // surfaces as UnsatisfiedLinkError and returns false.
        try {
            System.loadLibrary("plugeventscpp");

            ReactApplicationContext context = getReactApplicationContext();
            // Passes the raw JavaScript runtime pointer and the app's files directory path to
            // native code, which exposes the JSI members.
            nativeInstall(context.getJavaScriptContextHolder().get(),context.getFilesDir().getAbsolutePath());
            return true;
        }catch (Exception | UnsatisfiedLinkError e){
            return false;
        }
    }

    /**
     * Implemented in the plugeventscpp library, which install loads before calling it.
     */
    private native void nativeInstall(long jsiPtr,String path);

    @Override
    public String getName() {
        return NAME;
    }

}
