/*
 * Registers the React Native Facebook SDK bridge modules and view managers with a React host.
 * createNativeModules builds the native modules and hands the login, game request, message dialog
 * and share dialog modules one callback handler held by this package; createViewManagers builds
 * the three button managers.
 */
package app;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.reactnative.androidsdk.FBAccessTokenModule;
import com.facebook.reactnative.androidsdk.FBAppEventsLoggerModule;
import com.facebook.reactnative.androidsdk.FBAppLinkModule;
import com.facebook.reactnative.androidsdk.FBGameRequestDialogModule;
import com.facebook.reactnative.androidsdk.FBGraphRequestModule;
import com.facebook.reactnative.androidsdk.FBLoginButtonManager;
import com.facebook.reactnative.androidsdk.FBLoginManagerModule;
import com.facebook.reactnative.androidsdk.FBMessageDialogModule;
import com.facebook.reactnative.androidsdk.FBProfileModule;
import com.facebook.reactnative.androidsdk.FBSendButtonManager;
import com.facebook.reactnative.androidsdk.FBSettingsModule;
import com.facebook.reactnative.androidsdk.FBShareButtonManager;
import com.facebook.reactnative.androidsdk.FBShareDialogModule;

import java.util.Arrays;
import java.util.List;

public class FacebookPackage implements ReactPackage {
  /**
   * One instance per package, so every createNativeModules call passes the same handler to those
   * four modules.
   */
  private FacebookCallbackHandler callbackManager = new FacebookCallbackHandler();

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Creates new module objects on each call; Arrays.asList gives a fixed-size list.
    return Arrays.asList(
        new FBAccessTokenModule(reactContext),
        new FBAppEventsLoggerModule(reactContext),
        new FBAppLinkModule(reactContext),
        new FBGameRequestDialogModule(reactContext, callbackManager),
        new FBGraphRequestModule(reactContext),
        new FBLoginManagerModule(reactContext, callbackManager),
        new FBMessageDialogModule(reactContext, callbackManager),
        new FBProfileModule(reactContext),
        new FBSettingsModule(),
        new FBShareDialogModule(reactContext, callbackManager)
    );
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // Only the login button manager receives the application context.
    return Arrays.asList(
        new FBLoginButtonManager(reactContext),
        new FBSendButtonManager(),
        new FBShareButtonManager()
    );
  }
}
