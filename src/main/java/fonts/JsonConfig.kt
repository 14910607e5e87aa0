package fonts

import kotlinx.serialization.json.JsonBuilder

/** The stories SDK's JSON settings as its configurators set them: kotlinx.serialization's [JsonBuilder]. */
typealias JsonConfig = JsonBuilder

/** The SDK's one JSON option: keys its models don't know are skipped ([JsonBuilder.ignoreUnknownKeys]). */
fun JsonConfig.setOption(value: Boolean) {
    ignoreUnknownKeys = value
}

/** What holds the feed's products ([ProductStore.products]). */
typealias ItemsProvider = ProductStore.Holder
