/*
 * Declares the event calls a React Native bridge module exposes to JavaScript: two sends that
 * return nothing, and an onEvent call that returns a string. Each takes an event name plus a map
 * of serializable parameters, and subclasses supply what each call does.
 */
package com.garmeza.react.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.Serializable;
import java.util.Map;

public abstract class D11ReactNativeEventModule extends ReactContextBaseJavaModule {

  public D11ReactNativeEventModule(ReactApplicationContext context) {
    super(context);
  }

  @ReactMethod public abstract void sendCodegenEvent(String event,
      Map<String, ? extends Serializable> params);

  @ReactMethod public abstract void sendEvent(String event,
      Map<String, ? extends Serializable> params);

  @ReactMethod public abstract String onEvent(String event,
      Map<String, ? extends Serializable> params);
}
