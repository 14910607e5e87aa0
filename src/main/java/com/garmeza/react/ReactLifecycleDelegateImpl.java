/*
 * Turns app, activity and fragment lifecycle callbacks into events sent to the JavaScript side
 * through ReactEventEmitter. App-level changes go out as app_state, and activity and fragment
 * changes go out under the screen's route followed by _state. Each send first looks up the current
 * ReactContext from the application's React Native host and drops the event when there is none,
 * for example before the JS context has loaded. Only D11ReactActivity and D11ReactFragment
 * instances are reported.
 */
package com.garmeza.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;

import java.util.HashMap;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import common.RNEvent;
import common.ReactEventEmitter;
import shared.ReactLifecycleDelegate;

public final class ReactLifecycleDelegateImpl implements ReactLifecycleDelegate {

    /**
     * Enum names become the state strings the JS side receives, so Resumed gives "Resumed". The
     * activity and fragment enums share names, so both produce the same strings.
     */
    public enum AppState {
        Created,
        Resumed,
        Paused
    }

    public enum ActivityState {
        Resumed,
        Paused,
        Stopped
    }

    public enum FragmentState {
        Resumed,
        Paused,
        Stopped
    }

    private final ReactApplication reactApplication;

    public ReactLifecycleDelegateImpl(ReactApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
        reactApplication = application;
    }

    private static ReactContext getReactContext(ReactApplication app) {
        if (app == null) {
            return null;
        }
        // Returns null when React Native has not yet created a context, and every caller treats
        // null as nothing to send.
        return app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        setAppState(AppState.Created);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        setAppState(AppState.Resumed);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Pause has its own sender, which emits the same app_state event that setAppState would
        // with Paused.
        sendAppPausedState();
    }

    private void setAppState(AppState appState) {
        ReactContext reactContext = getReactContext(reactApplication);
        if (reactContext == null) {
            return;
        }
        HashMap params = MapsKt.hashMapOf(new Pair[]{TuplesKt.to("state", appState.toString())});
        ReactEventEmitter.emit(reactContext, "app_state", new RNEvent.Params.Data(params), false);
    }


    private void sendAppPausedState() {
        ReactContext reactContext = getReactContext(reactApplication);
        if (reactContext == null) {
            return;
        }
        HashMap params = MapsKt.hashMapOf(new Pair[]{TuplesKt.to("state", AppState.Paused.toString())});
        ReactEventEmitter.emit(reactContext, "app_state", new RNEvent.Params.Data(params), false);
    }

    private void sendActivityState(Activity activity, ActivityState activityState) {
        if (!(activity instanceof D11ReactActivity)) {
            return;
        }

        ReactContext reactContext = getReactContext(reactApplication);
        if (reactContext == null) {
            return;
        }
        // The route falls back to an empty string when the intent or its extra is missing, which
        // gives the event name _state; a route of GroupChatWindow gives GroupChatWindow_state.
        String route = "";
        Intent intent = activity.getIntent();
        if (intent != null) {
            route = intent.getStringExtra("route");
            if (route == null) {
                route = "";
            }
        }
        String eventName = route + "_state";

        HashMap params = MapsKt.hashMapOf(new Pair[]{TuplesKt.to("state", activityState.toString())});
        // For example, pausing a D11ReactActivity whose route is Withdrawal emits Withdrawal_state
        // with a state entry of Paused.
        ReactEventEmitter.emit(reactContext, eventName, new RNEvent.Params.Data(params), false);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        sendActivityState(activity, ActivityState.Resumed);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        sendActivityState(activity, ActivityState.Paused);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        sendActivityState(activity, ActivityState.Stopped);
    }

    @Override
    public void onFragmentResumed(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        sendFragmentState(fragment, FragmentState.Resumed);
    }

    @Override
    public void onFragmentPaused(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        sendFragmentState(fragment, FragmentState.Paused);
    }

    @Override
    public void onFragmentStopped(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        sendFragmentState(fragment, FragmentState.Stopped);
    }

    private void sendFragmentState(Fragment fragment, FragmentState fragmentState) {
        if (!(fragment instanceof D11ReactFragment)) {
            return;
        }

        ReactContext reactContext = getReactContext(reactApplication);
        if (reactContext == null) {
            return;
        }
        String route = "";
        Bundle arguments = fragment.getArguments();
        Bundle bundle;
        if (arguments != null
                && (bundle = arguments.getBundle("arg_initial_params")) != null) {
            route = bundle.getString("route");
            if (route == null) {
                route = "";
            }
        }
        String eventName = route + "_state";

        HashMap params = MapsKt.hashMapOf(new Pair[]{TuplesKt.to("state", fragmentState.toString())});
        // A fragment and an activity on the same route emit under the same event name, so the name
        // alone does not tell listeners which one sent it.
        ReactEventEmitter.emit(reactContext, eventName, new RNEvent.Params.Data(params), false);
    }
}
