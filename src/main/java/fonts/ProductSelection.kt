package fonts

/** A product chosen on a layer, with how many. */
class ProductSelection(private val product: ProductItem?, private val count: Int) {
    fun product() = product
    fun count() = count
}
