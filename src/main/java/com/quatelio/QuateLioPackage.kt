package com.quatelio

import com.evnora.EvnoRaModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** The plugger libraries' package, as autolinking lists it: the plugger client's module and its events plugin's module. */
class QuateLioPackage : ReactPackage {
    override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> =
        listOf(QuateLioModule(context), EvnoRaModule(context))

    override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
