package o

/** The cart of a story as the cart sheet shows it: its title and subtitle. */
data class CartItem(val title: String?, val subtitle: String?, private val cartModel: Model? = null) {
    /** The cart's product lists by name ([cartLists]). */
    class Model(val cartLists: Map<String, List<fonts.ProductItem>>?)

    fun model(): Model? = cartModel

    /** The cart's state as its analytics events carry it: [key] with [value], its texts and the product's place. */
    class CartState(private val item: CartItem) {
        fun putEntries(data: EntryMap, key: String, value: String?, productIndex: Int? = null) {
            data.put(key, value).put("cart_title", item.title).put("cart_subtitle", item.subtitle)
            productIndex?.let { data.put("product_index", it) }
        }
    }

    /** None for a cart without a title (no cart shown). */
    fun cartState(): CartState? = title?.let { CartState(this) }
}
