package com.garmeza.react.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import o.Chain;

/**
 * Logs each lifecycle event as "<className>::<event>", for example "Home::onResume". With a null
 * chain, every callback does nothing.
 */
public final class UserLogLifecycleObserver implements LifecycleObserver {

    private final String className;

    private final Chain chain;

    public UserLogLifecycleObserver(String className, Chain chain) {
        this.className = className;
        this.chain = chain;
    }

    /**
     * The callbacks are bound by annotation, so they run only after this observer is added to a
     * Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        // The same null guard is repeated in each callback below.
        Chain chain = this.chain;
        if (chain != null) {
            chain.log(className + "::onCreate");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        Chain chain = this.chain;
        if (chain != null) {
            chain.log(className + "::onStart");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        Chain chain = this.chain;
        if (chain != null) {
            chain.log(className + "::onResume");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        Chain chain = this.chain;
        if (chain != null) {
            chain.log(className + "::onPause");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        Chain chain = this.chain;
        if (chain != null) {
            chain.log(className + "::onStop");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        Chain chain = this.chain;
        if (chain != null) {
            chain.log(className + "::onDestroy");
        }
    }
}
