package common

/** An event a presenter posts to its screen: what happened ([type]) and what goes with it. */
class ViewEvent(val type: Int, val payload: Any?)
