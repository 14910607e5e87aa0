/*
 * Registers and queries an experiments plugin held by QuateLioModule, exposed to JavaScript as a
 * React Native native module. getExperimentPlugin or getExperimentPluginSync reads the stored
 * experiments config, turns its httpConfig and defaultValues into library objects and adds the
 * plugin. Every other method looks the plugin up again through QuateLioModule.getPlugin on each
 * call and works through its client, so one of the two setup methods has to run first. Both setup
 * methods write the static fetchOnInit flag, and install loads a native library and hands it the
 * JavaScript runtime pointer.
 */
package com.zensavel;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quatelio.QuateLioModule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import common.TimeoutConfig;
import plugger.ExperimentVariant;
import plugger.ExperimentsPlugin;
import plugger.ExperimentsPlugin.ExperimentsCallback;
import plugger.ExperimentsPluginProvider;
import plugger.HttpConfig;
import plugger.PluginConfigs.Experiments;
import plugger.PluginFactory;
import plugger.PluginInstance;
import plugger.RetryConfig;
import plugger.RetryDelay;

@ReactModule(name = ZensaVelModule.NAME)
public class ZensaVelModule extends ReactContextBaseJavaModule implements ExperimentsCallback {
  public static final String NAME = "ZensaVel";
  /**
   * Static, so it is shared by every instance; getExperimentPlugin copies the config's
   * shouldFetchOnInit into it (true when absent) and getExperimentPluginSync always sets it to
   * false.
   */
  public static boolean fetchOnInit = true;

  public ZensaVelModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Turns a plain config map into an HttpConfig. Without retrialConfig or timeoutConfig the
   * defaults are 0 attempts, a 500 delay with LINEAR policy, no omitted codes and a 5000 call
   * timeout; for example {apiBaseUrl: "x", shouldRetry: true} yields RetryConfig(0,
   * RetryDelay(500, LINEAR), {}) and TimeoutConfig(5000, true). A missing or mistyped required
   * entry throws inside the try, and the method then returns null.
   */
  public static HttpConfig buildHttpConfig(HashMap<String, Object> experimentsHttpConfig) {
    try {
      // Get the values from the experiments config
      RetryPolicy policy = RetryPolicy.LINEAR;
      String apiBaseUrl = (String) experimentsHttpConfig.get("apiBaseUrl");
      // A missing shouldRetry unboxes null and throws NullPointerException, so this key is
      // effectively required.
      boolean shouldRetry = (boolean) experimentsHttpConfig.get("shouldRetry");
      HashMap headersHash = experimentsHttpConfig.containsKey("headers") ? (HashMap) experimentsHttpConfig.get("headers") : null;
      HashMap retrialConfigHash = experimentsHttpConfig.containsKey("retrialConfig") ? (HashMap) experimentsHttpConfig.get("retrialConfig") : null;
      HashMap timeoutConfigHash = experimentsHttpConfig.containsKey("timeoutConfig") ? (HashMap) experimentsHttpConfig.get("timeoutConfig") : null;

      int attempts = 0;
      long time = 500;
      HashSet<Integer> omittedRetrialCodes = new HashSet<>();
      long callTimeout = 5000;

      // Construct RetrialConfig object if provided
      if (retrialConfigHash != null) {
        // The (int) cast only accepts an Integer, and any other numeric type throws; delay time
        // and callTimeout go through Number.longValue and accept any numeric type.
        attempts = (int) retrialConfigHash.get("attempts");
        HashMap delay = retrialConfigHash.containsKey("delay") ? (HashMap) retrialConfigHash.get("delay") : null;

        if (delay != null) {
          time = ((Number) delay.get("time")).longValue();
          String policyStr = (String) delay.get("policy");
          // Objects.equals tolerates a null policy; any string matching neither INCREMENTAL nor
          // QUADRATIC leaves the policy LINEAR.
          if (Objects.equals(policyStr, RetryPolicy.INCREMENTAL.toString())) {
            policy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(policyStr, RetryPolicy.QUADRATIC.toString())) {
            policy = RetryPolicy.QUADRATIC;
          }
        }

        if (retrialConfigHash.containsKey("omittedRetrialCodes")) {
          // The stored value must be a HashSet, and the element type is not checked by this cast.
          omittedRetrialCodes = (HashSet<Integer>) retrialConfigHash.get("omittedRetrialCodes");
        }
      }

      if (timeoutConfigHash != null) {
        // A timeoutConfig map without callTimeout throws here, which also makes the whole method
        // return null.
        callTimeout = ((Number) timeoutConfigHash.get("callTimeout")).longValue();
      }

      RetryConfig retrialConfig = new RetryConfig(attempts, new RetryDelay(time, policy), omittedRetrialCodes);
      TimeoutConfig timeoutConfig = new TimeoutConfig(callTimeout, true);

      return new HttpConfig(headersHash, apiBaseUrl, shouldRetry, 200L, timeoutConfig, retrialConfig);
    } catch (Exception e) {
      e.getMessage();
    }
    // Reached only after an exception, so callers pass this null on as their HTTP config.
    return null;
  }

  /**
   * Resolves with null at once when the plugin is already registered, so repeated calls do not add
   * it twice. A missing stored config becomes an empty map, but defaultValues is still read from
   * it, so setup rejects the promise unless defaultValues is present.
   */
  @ReactMethod
  public void getExperimentPlugin(Promise promise) {
    try {
      HashMap<String, Object> experimentsPluginConfig = new HashMap<>();

      // Check if the experiments plugin is already registered
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      if (experimentsPlugin != null) {
        promise.resolve(null);
        return;
      }

      HashMap<String, Object> experimentsConfig = (HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.EXPERIMENTS);
      if (experimentsConfig != null) {
        experimentsPluginConfig = experimentsConfig;
      }

      // Defaults apply only when a key is absent; a key present with a non-Boolean value throws
      // and rejects the promise.
      boolean shouldFetchOnInit = experimentsPluginConfig.containsKey("shouldFetchOnInit") ? (boolean) experimentsPluginConfig.get("shouldFetchOnInit") : true;
      boolean shouldRefreshOnForeground = experimentsPluginConfig.containsKey("shouldRefreshDRSOnForeground") ? (boolean) experimentsPluginConfig.get("shouldRefreshDRSOnForeground") : false;
      // Written before the plugin is built, and stays set even if a later step fails.
      fetchOnInit = shouldFetchOnInit;
      HashMap experimentsHttpConfig = experimentsPluginConfig.containsKey("httpConfig") ? (HashMap) experimentsPluginConfig.get("httpConfig") : null;

      HttpConfig http = null;
      // Without a plugin-level httpConfig, the shared config from QuateLioModule is
      // reused.
      if (experimentsHttpConfig == null) {
        http = QuateLioModule.sharedHttpConfig;
      } else {
        // This can be null when the plugin-level map is malformed, and that null reaches
        // setHttpConfig.
        http = buildHttpConfig(experimentsHttpConfig);
      }

      HashMap defaultValuesMap = (HashMap) experimentsPluginConfig.get("defaultValues");
      HashMap<String, JsonElement> values = new HashMap<>();
      // Each default is converted to a JsonElement with Gson; a null defaultValuesMap throws here
      // and rejects the promise.
      for (Object key : defaultValuesMap.keySet()) {
        values.put((String) key, new Gson().toJsonTree(defaultValuesMap.get(key)));
      }
      // The module itself, which implements ExperimentsCallback, is given to the builder.
      Experiments row = new Experiments.Builder(this)
        .setValues(values)
        .setHttpConfig(http)
        .setShouldFetchOnInit(shouldFetchOnInit)
        .setShouldRefreshDRSOnForeground(shouldRefreshOnForeground)
        .build();

      PluginFactory experiments = (PluginFactory) ExperimentsPluginProvider.Companion.create();
      String experimentName = Plugins.EXPERIMENTS.getPluginName();
      QuateLioModule.addPlugin(new PluginInstance(experiments, experimentName, row));
      // The lookup result is not used; the promise resolves whatever it returns.
      QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      promise.resolve(null);
    } catch (Exception e) {
      e.getMessage();
      promise.reject(e.getMessage(), e);
    }
  }

  /**
   * Synchronous counterpart of getExperimentPlugin that always disables fetch on init, ignoring
   * any shouldFetchOnInit in the config. Returns true when the plugin was already present or can
   * be found after adding it, and false on any exception, including a missing defaultValues.
   */
  public Boolean getExperimentPluginSync() {
    try {
      HashMap<String, Object> experimentsPluginConfig = new HashMap<>();

      // Check if the experiments plugin is already registered
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      if (experimentsPlugin != null) {
        return true;
      }

      HashMap<String, Object> experimentsConfig = (HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.EXPERIMENTS);
      if (experimentsConfig != null) {
        experimentsPluginConfig = experimentsConfig;
      }

      boolean shouldRefreshOnForeground = experimentsPluginConfig.containsKey("shouldRefreshDRSOnForeground") ? (boolean) experimentsPluginConfig.get("shouldRefreshDRSOnForeground") : false;
      fetchOnInit = false;
      HashMap experimentsHttpConfig = experimentsPluginConfig.containsKey("httpConfig") ? (HashMap) experimentsPluginConfig.get("httpConfig") : null;

      HttpConfig http = null;
      if (experimentsHttpConfig == null) {
        http = QuateLioModule.sharedHttpConfig;
      } else {
        http = buildHttpConfig(experimentsHttpConfig);
      }

      HashMap defaultValuesMap = (HashMap) experimentsPluginConfig.get("defaultValues");
      HashMap<String, JsonElement> values = new HashMap<>();
      for (Object key : defaultValuesMap.keySet()) {
        values.put((String) key, new Gson().toJsonTree(defaultValuesMap.get(key)));
      }
      Experiments row = new Experiments.Builder(this)
        .setValues(values)
        .setHttpConfig(http)
        .setShouldFetchOnInit(false)
        .setShouldRefreshDRSOnForeground(shouldRefreshOnForeground)
        .build();

      PluginFactory experiments = (PluginFactory) ExperimentsPluginProvider.Companion.create();
      String experimentName = Plugins.EXPERIMENTS.getPluginName();
      QuateLioModule.addPlugin(new PluginInstance(experiments, experimentName, row));
      // Lookup after addPlugin confirms registration, since addPlugin's own result is not checked.
      if (QuateLioModule.getPlugin(Plugins.EXPERIMENTS) == null) {
        return false;
      }
      return true;
    } catch (Exception e) {
      // Handle any exceptions during initialization
      e.getMessage();
      return false;
    }
  }

  /**
   * Every failure, including a plugin that was never registered, returns false whatever
   * defaultValue was passed.
   */
  public Boolean getBooleanFlag(String key, String variantKey, Boolean defaultValue) {
    boolean booleanFlag = false;
    try {
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      booleanFlag = experimentsPlugin.getClient().getBoolean(key, variantKey, defaultValue);

      return booleanFlag;
    } catch (Exception e) {
      // Handle any exceptions
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Any failure returns null; defaultValue is passed to getNumber unchanged.
   */
  public Long getNumberFlag(String key, String variantKey, Boolean defaultValue) {
    try {
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      return experimentsPlugin.getClient().getNumber(key, variantKey, defaultValue);
    } catch (Exception e) {
      // Handle any exceptions
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Any failure returns null, so callers must handle null as well as the client's own result.
   */
  public String getStringFlag(String key, String variantKey, Boolean defaultValue) {
    try {
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      String stringFlag = experimentsPlugin.getClient().getString(key, variantKey, defaultValue);
      return stringFlag;
    } catch (Exception e) {
      // Handle any exceptions
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Each attribute is converted to a JsonElement by Gson before the fetch. The conversion runs
   * outside the try, so a failure there is thrown to the bridge instead of rejecting the promise.
   * The promise settles later from the callback, and the returned object is the same promise that
   * was passed in.
   */
  @ReactMethod
  public Promise fetchExperiments(
    ReadableMap attributes, Promise promise) {
    HashMap<String, Object> attributesHash = (HashMap<String, Object>) attributes.toHashMap();
    HashMap<String, JsonElement> newAttributes = new HashMap<String, JsonElement>();

    for (String key : attributesHash.keySet()) {
      newAttributes.put(key, new Gson().toJsonTree(attributesHash.get(key)));
    }

    try {
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      // An anonymous callback ties this fetch to its own promise instead of the module-level
      // onSuccess and onFailure.
      experimentsPlugin.getClient().fetchExperiments(newAttributes, new ExperimentsCallback() {
        @Override
        public void onFailure(Throwable throwable) {
          promise.reject(throwable.getMessage(), throwable);
        }

        @Override
        public void onSuccess() {
          promise.resolve(null);
        }
      });
    } catch (Exception e) {
      // Handle any exceptions
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }

    return promise;
  }

  /**
   * Settles the promise from the client's refresh callback; a missing plugin throws and rejects it
   * at once.
   */
  @ReactMethod
  public Promise refreshExperiments(Promise promise) {
    try {
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      experimentsPlugin.getClient().refresh(new ExperimentsCallback() {
        @Override
        public void onFailure(Throwable throwable) {
          promise.reject(throwable.getMessage(), throwable);
        }

        @Override
        public void onSuccess() {
          promise.resolve(null);
        }
      });
    } catch (Exception e) {
      // Handle any exceptions
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }

    return promise;
  }

  /**
   * Despite the name, this reads the single variant for key and resolves its JSON text, or null
   * when the client returns none.
   */
  @ReactMethod
  public Promise getAllVariables(String key, Promise promise) {
    try {
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      JsonElement result = experimentsPlugin.getClient().getVariant(key);
      if (result != null) {
        promise.resolve(result.toString());
      } else {
        promise.resolve(null);
      }
    } catch (Exception e) {
      // Handle any exceptions
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }

    return promise;
  }

  /**
   * Serializes the whole map of variants to one JSON string with Gson so it crosses the bridge as
   * a string.
   */
  @ReactMethod
  public Promise getExperimentVariants(Promise promise) {
    try {
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) QuateLioModule.getPlugin(Plugins.EXPERIMENTS);
      HashMap<String, ExperimentVariant> result = experimentsPlugin.getClient().getVariants();
      promise.resolve(new Gson().toJson(result));
    } catch (Exception e) {
      // Handle any exceptions
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }

    return promise;
  }

  /**
   * Receives success from the plugin built with this module as its callback; nothing is done with
   * it.
   */
  @Override
  public void onSuccess() {

  }

  /**
   * Failures passed to this module-level callback are not surfaced to JavaScript.
   */
  @Override
  public void onFailure(Throwable throwable) {
    throwable.getMessage();
  }

  // Load the native library and install the JSI bindings
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    // Runs as a blocking synchronous call so JavaScript gets the boolean directly.
    // UnsatisfiedLinkError is caught alongside Exception, so a missing or unloadable library
    // returns false instead of crashing.
    try {
      System.loadLibrary("plugexperimentscpp");

      ReactApplicationContext context = this.getReactApplicationContext();
      // Raw address of the JavaScript context, passed to native code as a long; it must be read
      // after the library is loaded and before nativeInstall.
      long jsContextPointer = context.getJavaScriptContextHolder().get();
      // The app's private files directory is the path handed to the native side.
      String pathToFile = context.getFilesDir().getAbsolutePath();

      nativeInstall(jsContextPointer, pathToFile);

      return true;
    } catch (Exception | UnsatisfiedLinkError exception) {
      return false;
    }
  }

  // Declare the native method
  private native void nativeInstall(long jsiPointer, String pathToDirectoryWithFile);
}
