/*
 * Exposes a React Native bridge module that lets JavaScript put the current screen into
 * picture-in-picture mode. On initialize it stores a device event emitter in a static field.
 * enterPIPMode builds default picture-in-picture parameters and hands them to the current activity
 * only when that activity is a ReactHomeActivity; otherwise the call does nothing.
 */
package com.app.dream11.react;

import android.app.Activity;
import android.app.PictureInPictureParams;

import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PictureInPictureModule extends ReactContextBaseJavaModule {
  @NotNull public static final Companion Companion = new Companion((byte) 0);
  @NotNull
  public static final String NAME = "PictureInPictureModule";
  /**
   * Static, so it is shared by every instance; it stays null until initialize has run on some
   * instance.
   */
  private static DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter;

  public PictureInPictureModule(@NotNull ReactApplicationContext reactApplicationContext) {
    super(reactApplicationContext);
    Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
  }

  @Override
  public void initialize() {
    super.initialize();
    eventEmitter =
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
  }

  @ReactMethod
  public final void enterPIPMode() {
    Activity activity = getReactApplicationContext().getCurrentActivity();
    // A null current activity also fails instanceof, so a call made while no activity is attached
    // is silently ignored.
    if (activity instanceof ReactHomeActivity) {
      ((ReactHomeActivity) activity).enterPictureInPictureMode(getPictureInPictureParams());
    }
  }

  private final PictureInPictureParams getPictureInPictureParams() {
    PictureInPictureParams mPictureInPictureParamsBuilder =
        new PictureInPictureParams.Builder().build();
    Intrinsics.checkNotNullExpressionValue(mPictureInPictureParamsBuilder, "mPictureInPictureParamsBuilder.build()");
    return mPictureInPictureParamsBuilder;
  }

  @NotNull
  @Override
  public String getName() {
    // JavaScript looks the module up under this name.
    return NAME;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte marker) {
      this();
    }
  }
}
