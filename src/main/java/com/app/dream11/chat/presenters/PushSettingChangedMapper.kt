/*
 * Maps a channel to the stream returned when its push preference is set to the constructor's flag.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.interfaces.IChatChannel
import io.reactivex.ObservableSource

internal class PushSettingChangedMapper(private val isEnabled: Boolean) : (IChatChannel) -> ObservableSource<out Boolean> {
    override fun invoke(it: IChatChannel): ObservableSource<out Boolean> = it.setPushPreference(isEnabled)
}
