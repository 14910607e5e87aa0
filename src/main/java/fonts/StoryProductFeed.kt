package fonts

import kotlinx.serialization.DeserializationStrategy
import o.CartConfig
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** How a request of the stories SDK ended: its status (the handlers read 1 as failed, 2 as answered) and its result. */
class NetworkResponse(val status: Status, val result: NetworkResult) {
    enum class Status { Pending, Failed, Answered }
}

/** The body of an answer, or the error of a failed request. */
class NetworkResult(val body: String?, val error: String? = null)

data class ProductOption(val key: String, val value: String)

/** A product of the stories SDK's product feed, with the count in the cart and whether it can be bought. */
data class ProductItem(
    val currency: String,
    val description: String,
    val url: String,
    val tags: String,
    val title: String?,
    val price: Float,
    val salePrice: Float?,
    val productId: String,
    val imageUrls: List<String>?,
    val options: List<ProductOption>,
) {
    var count: Int? = null

    /** The product as an analytics event of the story [storyId] reports it, with the [count] chosen. */
    fun write(builder: JsonObjectBuilder, storyId: String?, locale: String, count: Int) {
        builder.put("product_id", productId).put("title", title).put("price", price).put("sale_price", salePrice)
            .put("currency", currency).put("story_id", storyId).put("locale", locale).put("quantity", count)
    }

    var available: Boolean? = null

    fun priceText(config: CartConfig) = config.priceFormats.formatter?.format(price, currency)
    fun salesPriceText(config: CartConfig) = config.priceFormats.formatter?.format(salePrice, currency)
    fun descriptionText() = title ?: description
    fun imageUrls() = imageUrls
    fun hasPriceDiscount() = salePrice != null && salePrice < price
}

/** The product feed as its server sends it: `{"products": [...]}`, each field optional. */
class ProductPayload(val products: List<Product>?) {
    class Product(
        val productId: String?, val title: String?, val description: String?, val url: String?, val currency: String?,
        val tags: String?, val price: Double?, val salePrice: Double?, val imageUrls: List<String>?,
        val options: List<Option>?, val quantity: Int?, val isActive: Boolean?,
    )

    class Option(val key: String?, val value: String?)

    companion object {
        val deserializer = object : DeserializationStrategy<ProductPayload> {
            override val descriptor = buildClassSerialDescriptor("ProductPayload")

            override fun deserialize(decoder: Decoder): ProductPayload {
                val root = (decoder as JsonDecoder).decodeJsonElement().jsonObject
                return ProductPayload(root["products"]?.jsonArray?.map { product(it.jsonObject) })
            }
        }

        private fun JsonObject.text(key: String) = get(key)?.jsonPrimitive?.takeIf { it.isString }?.content

        private fun product(o: JsonObject) = Product(
            o.text("product_id"), o.text("title"), o.text("desc"), o.text("url"), o.text("currency"), o.text("tags"),
            o["price"]?.jsonPrimitive?.doubleOrNull, o["sales_price"]?.jsonPrimitive?.doubleOrNull,
            o["image_urls"]?.jsonArray?.map { it.jsonPrimitive.content },
            o["variants"]?.jsonArray?.map { Option(it.jsonObject.text("name"), it.jsonObject.text("value")) },
            o["quantity"]?.jsonPrimitive?.intOrNull, o["is_active"]?.jsonPrimitive?.booleanOrNull,
        )
    }
}
