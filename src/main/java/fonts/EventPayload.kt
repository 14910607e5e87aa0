package fonts

/** The values an analytics event of a layer carries. */
class EventPayload(val values: Map<String, Any?>)
