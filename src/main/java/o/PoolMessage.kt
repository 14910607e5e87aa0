package o

import com.app.dream11.dream11.messagepool.NotifyType

/** A message of the app's message pool, by its kind (none for the features' own messages). */
open class PoolMessage(val type: NotifyType? = null)
