package o

import com.google.gson.JsonObject

/** The feature-flag server's answer: the flag configs it holds. */
class FeatureFlagListResponse(val flags: List<FeatureFlagItem>?)

/** One flag config: its name, its flags (name to value) and, when given, the flags it changed. */
class FeatureFlagItem(val key: String, val entry: JsonObject?, val keys: List<String>?)

/** The feature-flag server's error answer. */
class FeatureFlagResponse(val error: Error?) {
    class Error(val message: String?)
}
