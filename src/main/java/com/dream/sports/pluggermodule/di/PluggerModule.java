package com.dream.sports.pluggermodule.di;

import app.PluggerDependency;

import dagger.Provides;

import o.CustomAttribute;
import o.KeyBounds;

/**
 * The plugger core's Dagger module (o.DaggerPluggerComponent and its factories): it provides the key bounds, the
 * custom attribute and the plugger dependency that it is made with.
 */
public final class PluggerModule {
    private final KeyBounds keyBounds;
    private final CustomAttribute customAttribute;
    private final PluggerDependency dependency;

    public PluggerModule(KeyBounds keyBounds, CustomAttribute customAttribute, PluggerDependency dependency) {
        this.keyBounds = keyBounds;
        this.customAttribute = customAttribute;
        this.dependency = dependency;
    }

    @Provides
    public KeyBounds provideKeyBounds() {
        return keyBounds;
    }

    @Provides
    public CustomAttribute provideCustomAttribute() {
        return customAttribute;
    }

    @Provides
    public PluggerDependency provideDependency() {
        return dependency;
    }
}
