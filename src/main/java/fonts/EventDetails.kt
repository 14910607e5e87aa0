package fonts

/** The detail an analytics event of a layer names (the choice made, the text sent). */
class EventDetails(val detail: String?)
