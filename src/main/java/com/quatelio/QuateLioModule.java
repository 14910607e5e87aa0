/*
 * Sets up the shared plugin manager for React Native and keeps what plugin modules need
 * afterwards. initializePlugger (promise-based) and initializePluggerInSync (plain maps) do the
 * same work. Each builds the shared HttpConfig and ClientConfig, stores each recognised plugin's
 * config in pluginConfigMap, then initializes PluginManager with an empty plugin list. Plugin
 * modules later read their config through getPluginConfig, fall back to sharedHttpConfig, register
 * with addPlugin and fetch instances with getPlugin, so initialization must come first. setUser
 * and setGuest update UserSession and notify the plugins.
 */
package com.quatelio;

import android.content.Context;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import common.ClientConfig;
import plugger.HttpConfig;
import plugger.MapUtils;
import plugger.PluginInitConfig;
import plugger.PluginManager;
import plugger.PluginRegistration;
import plugger.ReadableArrays;
import plugger.RetryConfig;
import plugger.RetryDelay;
import common.TimeoutConfig;
import plugger.UserSession;

@ReactModule(name = QuateLioModule.NAME)
public class QuateLioModule extends ReactContextBaseJavaModule {
  /**
   * Filled during initialization and keyed by plugin. ConcurrentHashMap rejects null values, which
   * is why every put below first checks that the config is not null.
   */
  private static final ConcurrentHashMap<Plugins, Object> pluginConfigMap = new ConcurrentHashMap<>();
  public static final String NAME = "QuateLio";

  /**
   * Null until an initialize call builds it. It stays null if the HTTP config was missing or
   * malformed, and it is set even when PluginManager initialization later fails.
   */
  public static HttpConfig sharedHttpConfig = null;

  /**
   * Exceptions from the manager are swallowed, so callers get no sign of a failed registration;
   * EvbeRiaModule checks by calling getPlugin afterwards.
   */
  public static void addPlugin(PluginRegistration frame) {
    try {
      PluginManager.Instance instance = PluginManager.instance;
      instance.addPlugin(frame);
    } catch(Exception exception) {
      exception.getMessage();
    }
  }

  /**
   * Returns null when the manager's lookup throws, and otherwise the manager's result. The cast to
   * T is unchecked, so a wrong type fails with ClassCastException where the caller uses the
   * result, not here.
   */
  public static <T> T getPlugin(Plugins plugin) {
    try {
      PluginManager.Instance instance = PluginManager.instance;
      T plugin1 = instance.getPlugin(plugin);
      return plugin1;
    } catch(Exception exception) {
      exception.getMessage();
    }
    return null;
  }

  /**
   * Never returns null: an unknown key gives a fresh plain Object, so a caller casting it to a map
   * gets ClassCastException instead of NullPointerException.
   */
  public static Object getPluginConfig(Plugins key) {
    Object response = new Object();
    if(pluginConfigMap.containsKey(key)) {
      response = (Object) pluginConfigMap.get(key);
      return response;
    }
    return response;
  }

  public QuateLioModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Reads a JS config map into HttpConfig, with defaults of zero attempts, delay 500, LINEAR
   * policy and timeout 5000. It returns null on any exception, including the null map passed when
   * initParams has no httpConfig.
   */
  public static HttpConfig buildHttpConfig(ReadableMap httpConfig) {
    try {
      RetryPolicy retryPolicy = RetryPolicy.LINEAR;
      String baseUrl = httpConfig.getString("apiBaseUrl");
      boolean shouldRetry = httpConfig.getBoolean("shouldRetry");
      // MapUtils.toStringMap converts the header values to strings; absent headers give an empty
      // map.
      HashMap<String, String> headers = httpConfig.hasKey("headers") ? MapUtils.toStringMap(httpConfig.getMap("headers").toHashMap()) : new HashMap<>();

      ReadableMap retrialConfigMap = httpConfig.hasKey("retrialConfig") ? httpConfig.getMap("retrialConfig") : null;
      ReadableMap timeoutConfigMap = httpConfig.hasKey("timeoutConfig") ? httpConfig.getMap("timeoutConfig") : null;

      int attempts = 0;
      long delay = 500;
      HashSet<Integer> set = new HashSet<>();

      if (retrialConfigMap != null) {
        attempts = retrialConfigMap.getInt("attempts");
        ReadableMap delayMap = retrialConfigMap.hasKey("delay") ? retrialConfigMap.getMap("delay") : null;
        if (delayMap != null) {
          delay = Integer.valueOf(delayMap.getInt("time")).longValue();
          String tempRetryPolicy = delayMap.getString("policy");

          // The policy is matched against the enum constants' toString(); anything else, or no
          // policy, keeps LINEAR.
          if (Objects.equals(tempRetryPolicy, RetryPolicy.INCREMENTAL.toString())) {
            retryPolicy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(tempRetryPolicy, RetryPolicy.QUADRATIC.toString())) {
            retryPolicy = RetryPolicy.QUADRATIC;
          }
        }

        // Listed codes go into the set handed to RetryConfig; for example, [401, 403, 403] yields
        // {401, 403}.
        if (retrialConfigMap.hasKey("omittedRetrialCodes")) {
          ReadableArray omittedRetrialCodes = retrialConfigMap.getArray("omittedRetrialCodes");
          for (int i = 0; i < omittedRetrialCodes.size(); i++) {
            set.add(omittedRetrialCodes.getInt(i));
          }

        }
      }

      long timeout = 5000;

      if (timeoutConfigMap != null) {
        timeout = Integer.valueOf(timeoutConfigMap.getInt("callTimeout")).longValue();
      }

      RetryConfig retryConfig = new RetryConfig(attempts, new RetryDelay(delay, retryPolicy), set);
      TimeoutConfig timeoutConfig = new TimeoutConfig(timeout, true);
      // Passes 200 in the fourth position, where the feature-flag module's own builder passes 120.
      return new HttpConfig(headers, baseUrl, shouldRetry, 200L, timeoutConfig, retryConfig);
    } catch (Exception exception) {
      exception.getMessage();
      return null;
    }

  }

  /**
   * Returns null when apiKey is absent, and that null is passed on to PluginInitConfig. Only a
   * clientConfig missing entirely gets the empty-key fallback in the initialize methods.
   */
  static ClientConfig buildClientConfig(ReadableMap clientConfig) {
    ClientConfig config = null;
    HashMap<String, Object> clientConfigMap = clientConfig.toHashMap();
    if(clientConfigMap.containsKey("apiKey")) {
      String apiKey = (String) clientConfigMap.get("apiKey");
      config = new ClientConfig(
        apiKey
      );
    }
    return config;
  }

  private native void nativeInstall(long jsContext, String appDocDir);

  /* Loads the native library and installs the native bindings into the JS runtime.
   *
   * */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      // Must come before nativeInstall, whose implementation exists only once the library is
      // loaded; a load failure returns false.
      System.loadLibrary("pluggercpp");
      ReactApplicationContext context = getReactApplicationContext();
      nativeInstall(context.getJavaScriptContextHolder().get(), context.getFilesDir().getAbsolutePath());
    } catch (Exception | UnsatisfiedLinkError exception) {
      return false;
    }
    return true;
  }

  /**
   * Synchronous counterpart of initializePlugger, taking plain maps. It returns true at once if
   * the manager is already initialized, leaving stored configs untouched, and returns false if any
   * step throws.
   */
  public Boolean initializePluggerInSync(HashMap<String, Object> initParams) {

    try {
      PluginManager.Instance instance = PluginManager.instance;
      if(instance.isInitialized()) {
        return true;
      }
      Context context = getReactApplicationContext();

      HashMap<String, Object> httpConfig = initParams.containsKey("httpConfig") ? (HashMap<String, Object>) initParams.get("httpConfig") : null;
      HashMap<String, Object> clientConfig = initParams.containsKey("clientConfig") ? (HashMap<String, Object>) initParams.get("clientConfig") : null;
      // build config
      HttpConfig httpConfig1 = QuateLioModule.buildHttpConfig(MapUtils.fromReadable(httpConfig));

      ClientConfig clientConfig1 = null;
      if(clientConfig != null) {
        clientConfig1 = QuateLioModule.buildClientConfig(MapUtils.fromReadable(clientConfig));
      } else {
        String s = "";
        clientConfig1 = new ClientConfig(s);
      }
      sharedHttpConfig = httpConfig1;
      // A missing plugins list is treated as empty. Each element is cast to a map with a name and
      // an optional config: a non-map element throws and makes the method return false, and names
      // that match no branch are skipped.
      ArrayList<HashMap<String, Object>> pluginsConfig = initParams.containsKey("plugins") ? (ArrayList<HashMap<String, Object>>) initParams.get("plugins") : new ArrayList<>();
      Gson gson = new Gson();
      Object[] array = pluginsConfig.toArray();
      int length = array.length;
      for (int index = 0; index < length; index++) {
        Object pluginMap = array[index];
        Plugins plugin = null;
        HashMap<String, Object> innerMap = (HashMap<String, Object>) pluginMap;
        String name = (String) innerMap.get("name");
        Object config = innerMap.get("config");

        // Experiment defaultValues become Gson trees, so {"limit": 5.0} maps limit to a
        // JsonPrimitive 5.0. Only defaultValues, shouldFetchOnInit and
        // shouldRefreshDRSOnForeground are kept, and a config without defaultValues throws here,
        // failing the whole initialization.
        if(Objects.equals(name, Plugins.EXPERIMENTS.toString())) {
          plugin = Plugins.EXPERIMENTS;
          HashMap<String, JsonElement> tempDefaultValues = new HashMap<>();
          HashMap<String, Object> tempConfig = new HashMap<>();
          if (config != null) {
            HashMap<String, Object> expMapConfig = (HashMap<String, Object>) config;
            HashMap<String, Object> defaultValues = (HashMap<String, Object>) expMapConfig.get("defaultValues");
            HashMap<String, JsonElement> transformed = new HashMap<>();

            Set<String> entries = defaultValues.keySet();
            for (String entry : entries) {
              transformed.put(entry, gson.toJsonTree(defaultValues.get(entry)));
            }
            tempDefaultValues = transformed;


            tempConfig.put("defaultValues", tempDefaultValues);
            if (expMapConfig.containsKey("shouldFetchOnInit")) {
              tempConfig.put("shouldFetchOnInit", expMapConfig.get("shouldFetchOnInit"));
            }
            if (expMapConfig.containsKey("shouldRefreshDRSOnForeground")) {
              tempConfig.put("shouldRefreshDRSOnForeground", expMapConfig.get("shouldRefreshDRSOnForeground"));
            }
            pluginConfigMap.put(plugin, tempConfig);
          }
        } else if(Objects.equals(name, "FEATURE_FLAGS")) {
          plugin = Plugins.FEATURE_FLAG;
          if (config != null) {
            pluginConfigMap.put(plugin, config);
          }
        } else if(Objects.equals(name, Plugins.EVENTS.toString())) {
          plugin = Plugins.EVENTS;
          if (config != null) {
            pluginConfigMap.put(plugin, config);
          }
        } else if(Objects.equals(name, Plugins.AUTH_CONSUMER.toString())) {
          plugin = Plugins.AUTH_CONSUMER;
          if (config != null) {
            pluginConfigMap.put(plugin, config);
          }
        }
      }
    
      // The plugin list given to the manager is empty; plugins join later through addPlugin, as
      // the feature-flag module does on first use.
      PluginInitConfig init = new PluginInitConfig(httpConfig1, new ArrayList<>(), clientConfig1);
      PluginManager.Instance instance1 = PluginManager.instance;
      instance1.initialize(init, context.getApplicationContext());
    } catch (Exception exception) {
      exception.getMessage();
      return false;
    }
    return true;
  }

  /*
   * Initialize Plugger; rejects when Plugger is already initialized.
   *
   * Resolves with null on success
   *
   * */
  @ReactMethod
  public Promise initializePlugger(ReadableMap initParams, Promise promise) {
    try {
      PluginManager.Instance instance = PluginManager.instance;
      if(instance.isInitialized()) {
        promise.reject(
          "Plugger already initialized!!",
          new Exception("Plugger already initialized!!")
        );
        return promise;
      }

      Context context = getReactApplicationContext();
      ReadableMap httpConfig = initParams.hasKey("httpConfig") ? initParams.getMap("httpConfig") : null;
      ReadableMap clientConfig = initParams.hasKey("clientConfig") ? initParams.getMap("clientConfig") : null;

      // build config
      HttpConfig httpConfig1 = QuateLioModule.buildHttpConfig(httpConfig);

      ClientConfig clientConfig1 = null;
      if(clientConfig != null) {
        clientConfig1 = QuateLioModule.buildClientConfig(clientConfig);
      } else {
        String s = "";
        clientConfig1 = new ClientConfig(s);
      }
      sharedHttpConfig = httpConfig1;

      ReadableArray plugins = initParams.hasKey("plugins") ? initParams.getArray("plugins") : null;

      Gson gson = new Gson();

      // Each element must be a HashMap for the casts below; any other element throws and rejects
      // the promise with its message.
      Object[] array = ReadableArrays.toArray(plugins);

      int length = array.length;
      for (int index = 0; index < length; index++) {
        Object pluginMap = array[index];
        Plugins plugin = null;
        HashMap<String, Object> innerMap = (HashMap<String, Object>) pluginMap;
        String name = (String) innerMap.get("name");

        Object config = innerMap.get("config");

        // Same handling as initializePluggerInSync: experiments get Gson-converted defaults, and
        // the other recognised plugins keep their config as sent.
        if(Objects.equals(name, Plugins.EXPERIMENTS.toString())) {
          plugin = Plugins.EXPERIMENTS;
          HashMap<String, JsonElement> tempDefaultValues = new HashMap<>();
          HashMap<String, Object> tempConfig = new HashMap<>();
          if (config != null) {
            HashMap<String, Object> expMapConfig = (HashMap<String, Object>) config;
            HashMap<String, Object> defaultValues = (HashMap<String, Object>) expMapConfig.get("defaultValues");
            HashMap<String, JsonElement> transformed = new HashMap<>();
            Set<String> entries = defaultValues.keySet();
            for (String entry : entries) {
              transformed.put(entry, gson.toJsonTree(defaultValues.get(entry)));
            }
            tempDefaultValues = transformed;
            tempConfig.put("defaultValues", tempDefaultValues);
            if (expMapConfig.containsKey("shouldFetchOnInit")) {
              tempConfig.put("shouldFetchOnInit", expMapConfig.get("shouldFetchOnInit"));
            }
            if (expMapConfig.containsKey("shouldRefreshDRSOnForeground")) {
              tempConfig.put("shouldRefreshDRSOnForeground", expMapConfig.get("shouldRefreshDRSOnForeground"));
            }
            pluginConfigMap.put(plugin, tempConfig);
          }
        } else if(Objects.equals(name, "FEATURE_FLAGS")) {
          plugin = Plugins.FEATURE_FLAG;
          if (config != null) {
            pluginConfigMap.put(plugin, config);
          }

        } else if(Objects.equals(name, Plugins.EVENTS.toString())) {
          plugin = Plugins.EVENTS;
          if (config != null) {
            pluginConfigMap.put(plugin, config);
          }
        } else if(Objects.equals(name, Plugins.AUTH_CONSUMER.toString())) {
          plugin = Plugins.AUTH_CONSUMER;
          if (config != null) {
            pluginConfigMap.put(plugin, config);
          }
        }
      }

      PluginInitConfig init = new PluginInitConfig(httpConfig1, new ArrayList<>(), clientConfig1);

      PluginManager.Instance instance1 = PluginManager.instance;
      instance1.initialize(init, context.getApplicationContext());

      promise.resolve(null);
    } catch (Exception exception) {
      exception.getMessage();
      // The rejection code is the exception's own message.
      promise.reject(exception.getMessage(), exception);
    }
    return promise;
  }

  /*
   * Returns Plugger initialization state
   * */
  public Boolean isPluggerInitialized() {
    PluginManager.Instance instance = PluginManager.instance;
    return instance.isInitialized();
  }

  /*
   * Sets the current user id
   * */
  public void setUser(String userId) {

    // Plugins are notified once before the user id is stored in UserSession and twice after.
    PluginManager.Instance instance = PluginManager.instance;
    instance.notifyPlugins();
    UserSession.setUser(userId);
    PluginManager.Instance instance1 = PluginManager.instance;
    instance1.notifyPlugins();
    PluginManager.Instance instance2 = PluginManager.instance;
    instance2.notifyPlugins();
  }

  /*
   * Sets the current guest id
   * */
  public void setGuest(String guestId) {
    // Plugins are notified once before and once after the guest id is stored.
    PluginManager.Instance instance = PluginManager.instance;
    instance.notifyPlugins();
    UserSession.setGuest(guestId);
    PluginManager.Instance instance1 = PluginManager.instance;
    instance1.notifyPlugins();
  }
}
