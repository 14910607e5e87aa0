/*
 * Resolves a React Native promise with the version update model of an app init result, converted
 * to a map by the mapper.
 */
package com.app.dream11.react

import com.app.dream11.model.AppInit
import com.facebook.react.bridge.Promise
import o.VersionUpdateMapper

internal class AppInitCallback(
    private val callback: Promise
) : (AppInit) -> Unit {
    override fun invoke(init: AppInit) {
        callback.resolve(VersionUpdateMapper.toMap(init.versionUpdateModel))
    }
}
