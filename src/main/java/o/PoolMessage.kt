package o

import com.app.dream11.dream11.messagepool.NotifyType

/** A message of the app's message pool, by its kind. */
open class PoolMessage(val type: NotifyType)
