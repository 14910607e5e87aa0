/*
 * Declares the navigation calls a React Native bridge module exposes to JavaScript: starting a
 * flow by key with a map of serializable parameters, and handling a back press. Subclasses decide
 * what each call does.
 */
package com.garmeza.react.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.Serializable;
import java.util.Map;

public abstract class D11ReactNativeNavigationModule extends ReactContextBaseJavaModule {

  public D11ReactNativeNavigationModule(ReactApplicationContext context) {
    super(context);
  }

  @ReactMethod public abstract void startFlow(String flowKey,
      Map<String, ? extends Serializable> params);

  @ReactMethod public abstract void handleBackPress();

}
