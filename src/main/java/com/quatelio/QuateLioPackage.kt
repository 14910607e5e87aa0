package com.quatelio

import com.evberia.EvbeRiaModule
import com.evnora.EvnoRaModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.zensavel.ZensaVelModule

/**
 * The plugger libraries' package, as autolinking lists it: the plugger client's module and the modules of its events,
 * feature-flag and experiments plugins.
 */
class QuateLioPackage : ReactPackage {
    override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> =
        listOf(QuateLioModule(context), EvnoRaModule(context), EvbeRiaModule(context), ZensaVelModule(context))

    override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
