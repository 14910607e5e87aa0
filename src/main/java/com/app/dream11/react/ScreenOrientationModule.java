/*
 * Provides a React Native bridge module whose changeOrientationTo lets JavaScript set the
 * requested orientation of the current activity. The integer goes straight to
 * Activity.setRequestedOrientation, so it must be one of the platform's ActivityInfo orientation
 * constants. The call is ignored unless the current activity is a ReactHomeActivity.
 */
package com.app.dream11.react;

import android.app.Activity;

import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenOrientationModule extends ReactContextBaseJavaModule {
  @NotNull public static final Companion Companion = new Companion((byte) 0);
  @NotNull
  public static final String NAME = "ScreenOrientationModule";

  public ScreenOrientationModule(@NotNull ReactApplicationContext reactApplicationContext) {
    super(reactApplicationContext);
    Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
  }

  @ReactMethod
  public final void changeOrientationTo(int i) {
    Activity activity = getReactApplicationContext().getCurrentActivity();
    // A null current activity fails this check too, so nothing happens before an activity is
    // attached.
    if (activity instanceof ReactHomeActivity) {
      ((ReactHomeActivity) activity).setRequestedOrientation(i);
    }
  }

  @NotNull
  @Override
  public String getName() {
    // Name under which JavaScript reaches this module.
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
