/*
 * Creates a fresh DefaultCrashConfigurations on each call, which CrashServiceLocator caches
 * lazily.
 */
package com.instabug.crash.di

import com.instabug.crash.configurations.DefaultCrashConfigurations

internal object DefaultCrashConfigurationsFactory {
    fun create(): DefaultCrashConfigurations = DefaultCrashConfigurations()
}
