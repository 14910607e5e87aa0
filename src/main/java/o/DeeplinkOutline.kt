package o

import org.json.JSONObject

/** A deep link as it reaches the handler: its URL, or the data already parsed from it, and whether it came silently. */
class DeeplinkOutline(val url: String?, val data: JSONObject?, val isSilent: Boolean)
