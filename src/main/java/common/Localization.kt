package common

import android.content.Context

/** The stories' texts from the app's resources. */
object Localization {
    /** The text [id]; [defaults] marks the arguments left to their default (2: no format arguments). */
    @JvmStatic
    fun getString(context: Context, id: Int, defaults: Int): String = context.getString(id)
}
