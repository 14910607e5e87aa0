/*
 * Lets a screen report its lifecycle to a UserLogSink: once added to a Lifecycle, the androidx
 * runtime calls the method annotated for each event, and each method builds its message from the
 * className given at construction. Both fields are final, so the tag and the sink stay fixed for
 * the observer's life.
 */
package com.garmeza.react.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import o.UserLogSink;

/**
 * Logs each lifecycle event as "<className>::<event>", for example "Home::onResume". With a null
 * userLogSink, every callback does nothing.
 */
public final class UserLogLifecycleObserver implements LifecycleObserver {

    private final String className;

    private final UserLogSink userLogSink;

    public UserLogLifecycleObserver(String className, UserLogSink userLogSink) {
        this.className = className;
        this.userLogSink = userLogSink;
    }

    /**
     * If the observer is added while its owner is already resumed, the Lifecycle replays
     * ON_CREATE, ON_START and ON_RESUME, so these three messages appear at once, in that order.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        UserLogSink userLogSink = this.userLogSink;
        if (userLogSink != null) {
            userLogSink.log(className + "::onCreate");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        UserLogSink userLogSink = this.userLogSink;
        if (userLogSink != null) {
            userLogSink.log(className + "::onStart");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        UserLogSink userLogSink = this.userLogSink;
        if (userLogSink != null) {
            userLogSink.log(className + "::onResume");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        UserLogSink userLogSink = this.userLogSink;
        if (userLogSink != null) {
            userLogSink.log(className + "::onPause");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        UserLogSink userLogSink = this.userLogSink;
        if (userLogSink != null) {
            userLogSink.log(className + "::onStop");
        }
    }

    /**
     * Teardown arrives as ON_PAUSE, then ON_STOP, then ON_DESTROY, so with className "Home" the
     * log ends with Home::onPause, Home::onStop and Home::onDestroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        UserLogSink userLogSink = this.userLogSink;
        if (userLogSink != null) {
            userLogSink.log(className + "::onDestroy");
        }
    }
}
