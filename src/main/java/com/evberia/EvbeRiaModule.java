/*
 * Bridges the Feature Flag plugin to React Native. install loads the native library and binds it
 * to the JS runtime. getFeatureFlagsPluginSync registers the plugin on first use, from the config
 * QuateLioModule stored during Plugger initialization. The fetch and value getters then look the
 * plugin up through QuateLioModule.getPlugin on every call. The static fields hold the last
 * applied settings and are shared by all instances, so keys missing from a later config keep
 * earlier values. Plugger must be initialized first, since the feature-flag config and the shared
 * HTTP config both come from that step.
 */
package com.evberia;

import com.dream.sports.feature.constants.FlagSource;
import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.quatelio.QuateLioModule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import common.TimeoutConfig;
import plugger.FeatureFlagCallback;
import plugger.FeatureFlagConfig;
import plugger.FeatureFlagPlugin;
import plugger.FeatureFlagPluginFactory;
import plugger.FlagResult;
import plugger.HttpConfig;
import plugger.PluginFactory;
import plugger.PluginInstance;
import plugger.PluginRegistration;
import plugger.RetryConfig;
import plugger.RetryDelay;

/**
 * Exposed to JS as NAME. Implements FeatureFlagCallback so this instance receives the result of the
 * Feature Flag plugin setup that getFeatureFlagsPluginSync starts.
 */
@ReactModule(name = EvbeRiaModule.NAME)
public class EvbeRiaModule extends ReactContextBaseJavaModule implements FeatureFlagCallback {
  // Fields
  public static final String NAME = "EvbeRia";
  /**
   * Set to true by both onSuccess and onFailure, so it means setup has reported back, not that it
   * succeeded.
   */
  public static boolean plugFeatureFlagsInitialized = false;
  public static boolean fetchOnInit = true;
  /**
   * Default of 120 used when the plugin config has no fetchInterval key; a config that has the key
   * overwrites it, and the new value is kept for later calls.
   */
  public static long fetchInterval = 2L * 60L;
  public static boolean shouldFetchOnForeground = false;
  /**
   * Stays null unless the plugin config carries defaultValues; it is handed unchanged to the
   * FeatureFlagConfig builder.
   */
  public static HashMap<String, HashMap<String, Object>> ffDefaultValues = null;

  public EvbeRiaModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  private native void nativeInstall(long jsContext, String appDocDir);

  /* Loads the native library and installs the native bindings into the JS runtime.
   *
   * */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      // The library must be loaded before nativeInstall, whose implementation does not exist until
      // then; a load failure surfaces as UnsatisfiedLinkError and a false result.
      System.loadLibrary("plugfeatureflagscpp");
      ReactApplicationContext context = getReactApplicationContext();
      nativeInstall(context.getJavaScriptContextHolder().get(), context.getFilesDir().getAbsolutePath());
    } catch (Exception | UnsatisfiedLinkError exception) {
      return false;
    }
    return true;
  }

  /**
   * Converts a plain-map HTTP config into HttpConfig and returns null on any exception, such as a
   * missing shouldRetry whose null cannot unbox, or an attempts value that is not an Integer.
   * Omitted retrial codes are not read here, so the retry config always gets an empty set.
   */
  public static HttpConfig buildHttpConfig(HashMap<String, Object> httpConfigMap) {
    try {
      RetryPolicy retryPolicy = RetryPolicy.LINEAR;
      String baseUrl = (String) httpConfigMap.get("apiBaseUrl");
      boolean shouldRetry = (boolean) httpConfigMap.get("shouldRetry");
      HashMap<String, String> headers = httpConfigMap.containsKey("headers") ? (HashMap<String, String>) httpConfigMap.get("headers") : new HashMap<>();

      HashMap<String, Object> retrialConfigMap = !httpConfigMap.containsKey("retrialConfig") ? null : (HashMap<String, Object>) httpConfigMap.get("retrialConfig");
      HashMap<String, Object> timeoutConfigMap = !httpConfigMap.containsKey("timeoutConfig") ? null : (HashMap<String, Object>) httpConfigMap.get("timeoutConfig");

      int attempts = 0;
      // Defaults used when retrialConfig or its delay is absent: zero attempts, delay 500, LINEAR
      // policy.
      long delay = 500L;

      if (retrialConfigMap != null) {
        attempts = (int) retrialConfigMap.get("attempts");
        HashMap<String, Object> delayMap = !retrialConfigMap.containsKey("delay") ? null : (HashMap<String, Object>) retrialConfigMap.get("delay");

        if (delayMap != null) {
          // Read through Number so either an Integer or a Double time works; 1500.0 becomes 1500.
          delay = ((Number) delayMap.get("time")).longValue();
          String tempRetryPolicy = (String) delayMap.get("policy");

          // The policy text is matched against the enum constants' toString(); any other or absent
          // value keeps LINEAR.
          if (Objects.equals(tempRetryPolicy, RetryPolicy.INCREMENTAL.toString())) {
            retryPolicy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(tempRetryPolicy, RetryPolicy.QUADRATIC.toString())) {
            retryPolicy = RetryPolicy.QUADRATIC;
          }
        }
      }

      long timeout = 5000L;

      if (timeoutConfigMap != null) {
        timeout = ((Number) timeoutConfigMap.get("callTimeout")).longValue();
      }

      HashSet<Integer> set = new HashSet<>();
      RetryConfig retryConfig = new RetryConfig(attempts, new RetryDelay(delay, retryPolicy), set);
      TimeoutConfig timeoutConfig = new TimeoutConfig(timeout, true);
      // The fourth argument is fixed at 120 here and does not follow the fetchInterval field.
      return new HttpConfig(headers, baseUrl, shouldRetry, 2L * 60L, timeoutConfig, retryConfig);
    } catch (Exception exception) {
      return null;
    }

  }

  /*
   *
   * To fetch FF updates when required
   * */
  @ReactMethod
  public void fetchFeatureFlags(Promise promise) {
    // Resolves the promise with null on success and rejects it with the throwable's message on
    // failure.
    FeatureFlagCallback callback = new FeatureFlagCallback() {
      @Override
      public void onSuccess() {
        promise.resolve(null);
      }

      @Override
      public void onFailure(Throwable th) {
        promise.reject(th.getMessage(), th);
      }
    };
    try {
      // If no plugin is registered, getPlugin returns null, the next call throws
      // NullPointerException, and the promise is rejected below.
      FeatureFlagPlugin plugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      plugin.getFeatureFlags().fetch(callback);
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }

  }

  @Override
  public void onSuccess() {
    EvbeRiaModule.plugFeatureFlagsInitialized = true;
  }

  @Override
  public void onFailure(Throwable th) {
    th.getMessage();
    EvbeRiaModule.plugFeatureFlagsInitialized = true;
  }

  /* Always reports the Feature flag key as enabled.
   *
   * */
  public Boolean isEnabled(String key) {
    return true;
  }

  /* Get string value of the Feature flag key from cache (Sync method).
   * The result will be jsNull when exception occurs.
   * */
  public String getFeatureFlagValueSync(String key, String defaultValue) {
    // Holds the four-character string "null", not Java null, and JS also receives that string when
    // the plugin is missing or the lookup throws.
    String returnValue = "null";

    try {
      FeatureFlagPlugin plugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      String flagsValue = plugin.getFeatureFlags().getValue(key, defaultValue);
      returnValue = flagsValue;
    } catch (Exception exception) {
      returnValue = "null";
    }
    return returnValue;
  }

  /* Get string value and source of the Feature flag key from cache (Sync method).
   * The result will be jsNull when exception occurs.
   * */
  public HashMap<String, String> getFeatureFlagValueWithSourceSync(String key) {
    // The response always has both keys; on any exception, including a missing plugin, value
    // becomes the string "null" and source the NULL flag source's text.
    HashMap<String, String> response = new HashMap<>();

    try {
      FeatureFlagPlugin plugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      FlagResult result = plugin.getFeatureFlags().getValueWithSource(key);
      response.put("value", result.getValue());
      response.put("source", result.getSource().toString());

    } catch (Exception exception) {
      response.put("value", "null");
      response.put("source", FlagSource.NULL.toString());
    }
    return response;
  }

  /*
   *
   * Get plugin reference and will initialize Feature Flags plugin, if it is not initialized
   * The result will be false when exception occurs.
   *
   * */
  public Boolean getFeatureFlagsPluginSync() {
    try {
      FeatureFlagPlugin plugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      // Once a plugin is registered this returns at once without rereading config, so config
      // changes after the first registration are not applied.
      if (plugin != null) {
        return true;
      }

      // getPluginConfig returns a plain Object when no FEATURE_FLAGS config was stored; this cast
      // then throws and the method returns false.
      HashMap<String, Object> ffsConfig = (HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.FEATURE_FLAG);

      boolean shouldFetchOnInit = ffsConfig.containsKey("shouldFetchOnInit") ? (boolean) ffsConfig.get("shouldFetchOnInit") : true;
      if (ffsConfig.containsKey("defaultValues")) {
        ffDefaultValues = (HashMap<String, HashMap<String, Object>>) ffsConfig.get("defaultValues");
      }

      if (ffsConfig.containsKey("shouldFetchOnForeground")) {
        shouldFetchOnForeground = (boolean) ffsConfig.get("shouldFetchOnForeground");
      }

      if (ffsConfig.containsKey("fetchInterval")) {
        // Parsed from the value's text, so an Integer or Long works. A Double such as 120.0 gives
        // "120.0", Long.valueOf throws NumberFormatException and the method returns false.
        fetchInterval = Long.valueOf(ffsConfig.get("fetchInterval").toString());
      }
      fetchOnInit = shouldFetchOnInit;

      HashMap<String, Object> httpConfigMap = ffsConfig.containsKey("httpConfig") ? (HashMap<String, Object>) ffsConfig.get("httpConfig") : null;
      // Without a plugin-specific httpConfig, the shared config from Plugger initialization is
      // used; a malformed one yields null from buildHttpConfig.
      HttpConfig httpEachPluginConfig = httpConfigMap == null ? QuateLioModule.sharedHttpConfig : buildHttpConfig((HashMap<String, Object>) httpConfigMap);
      // Passing this as the callback routes the setup outcome to onSuccess or onFailure.
      FeatureFlagConfig config = new FeatureFlagConfig.Builder(this)
        .httpConfig(httpEachPluginConfig)
        .fetchInterval(fetchInterval)
        .shouldFetchOnInit(fetchOnInit)
        .defaultValues(ffDefaultValues)
        .shouldFetchOnForeground(shouldFetchOnForeground)
        .build();
      FeatureFlagPluginFactory.Creator creator = FeatureFlagPluginFactory.creator;
      PluginFactory plugin1 = (PluginFactory) creator.create();

      String pluginName = Plugins.FEATURE_FLAG.getPluginName();
      PluginRegistration frame = new PluginInstance(plugin1, pluginName, config);
      // addPlugin swallows its own exceptions, so success is judged only by looking the plugin up
      // again.
      QuateLioModule.addPlugin(frame);
      FeatureFlagPlugin plugin2 = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);

      if (plugin2 != null) return true;
    } catch (Exception exception) {
      return false;
    }
    return false;
  }
}
