package o

/** A message posted to the app's message pool. */
open class PoolMessage
