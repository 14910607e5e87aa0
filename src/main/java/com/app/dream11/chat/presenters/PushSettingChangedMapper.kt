package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import o.`WindowInsetsControllerCompat$Impl20$$ExternalSyntheticLambda0`

/**
 * The flag is fixed at construction, so every channel mapped gets the same push preference.
 */
internal class PushSettingChangedMapper(private val isEnabled: Boolean) : (IChatChannel) -> `WindowInsetsControllerCompat$Impl20$$ExternalSyntheticLambda0`<out Boolean> {
    override fun invoke(it: IChatChannel): `WindowInsetsControllerCompat$Impl20$$ExternalSyntheticLambda0`<out Boolean> = it.setPushPreference(isEnabled)
}
