package fonts

/** What came of an action the user took on a layer: done or not, with the app's message. */
class ActionResult(val succeeded: Boolean, val message: String? = null)
