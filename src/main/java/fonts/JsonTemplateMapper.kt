package fonts

import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedHashMap
import kotlin.math.ceil

class JsonTemplateMapper(@JvmField val productConfig: ProductConfig) {

    @Throws(JSONException::class)
    fun map(storyTemplates: List<StoryTemplate>, productList: MutableList<ProductState>): MutableList<JSONObject> {

        val storyResultList = mutableListOf<JSONObject>()

        // Iterate over each StoryTemplate in the list
        storyTemplates.forEach {
            val usedProducts = mutableSetOf<String>()
            val processedGroups = mutableSetOf<GroupField>()
            var storyResult: String? = it.storyJSON.toString()

            // Iterate over FieldCallbacks in each StoryTemplate
            for (fieldCallback in it.fieldCallbacks) {
                // Iterate over all products in the list
                for (product in productList) {
                    // Skip products already used by the current template or already tried by this field callback
                    if (usedProducts.contains(product.id()) || fieldCallback.usedIds.contains(product.id())) {
                        continue
                    }
                    // We mark this product as used by current field callback
                    fieldCallback.usedIds.add(product.id())
                    // The placeholders are filled on a copy, so a product rejected halfway leaves
                    // storyResult untouched.
                    var candidate: String? = storyResult
                    for (field in fieldCallback.fields) {
                        when (field.type) {
                            FieldType.TEXT -> candidate =
                                candidate?.replace("@{${field.key()}}", jsonText(product.text()))
                            // The index is 1-based. A missing tag, or a field that is not an
                            // IndexedField, rejects the product.
                            FieldType.TAGS -> candidate = (field as? IndexedField)?.let { indexedField ->
                                product.tags()?.getOrNull(
                                    indexedField.index - 1
                                )?.let { pickedTag ->
                                    candidate?.replace(
                                        "@{${field.key()}}",
                                        pickedTag
                                    )
                                }
                            }
                            FieldType.TEXT_ALT -> candidate =
                                candidate?.replace("@{${field.key()}}", product.altText())
                            FieldType.NAME -> candidate = product.name()?.let { value ->
                                candidate?.replace("@{${field.key()}}", jsonText(value))
                            }
                            FieldType.TIER_AMOUNT -> {
                                // With usesBasePrice the threshold is formatted. Otherwise the
                                // amount is formatted, and the threshold is used when formatting
                                // the amount yields null.
                                val moneyFormat =
                                    if (fieldCallback.usesBasePrice) {
                                        productConfig.currency()?.format(
                                            product.threshold(),
                                            product.locale()
                                        )
                                    } else {
                                        productConfig.currency()?.format(
                                            product.amount(),
                                            product.locale()
                                        ) ?: productConfig.currency()?.format(
                                            product.threshold(),
                                            product.locale()
                                        )
                                    }
                                candidate = moneyFormat?.let { value ->
                                    candidate?.replace(
                                        "@{${field.key()}}",
                                        value
                                    )
                                }
                            }
                            FieldType.AMOUNT_CURRENCY -> candidate = product.amount()?.let { amount ->
                                productConfig.currency()?.format(
                                    amount.toFloat(),
                                    product.locale()
                                )
                                    ?.let { moneyFormat ->
                                        candidate?.replace(
                                            "@{${field.key()}}",
                                            moneyFormat
                                        )
                                    }
                            }
                            FieldType.JOD_CURRENCY -> candidate = product.amount()?.let { amount ->
                                val floatValue = amount.toFloat()
                                // An amount at or above the threshold rejects the product. For
                                // example, threshold 50 and amount 40 give ceil(100 * 10 / 50) =
                                // 20, written as "20%".
                                if (floatValue < product.threshold()) {
                                    // Calculate the percentage
                                    val percent = ceil(
                                        100 * ((product.threshold() - floatValue) / product.threshold())
                                    ).toInt()
                                    candidate?.replace(
                                        "@{${field.key()}}",
                                        "$percent%"
                                    )
                                } else {
                                    null
                                }
                            }
                            FieldType.TEXT_LABEL -> candidate = product.label()?.let { value ->
                                candidate?.replace("@{${field.key()}}", jsonText(value))
                            }
                            // A deferred group never accepts a product here. The product is
                            // released so it stays available for the group fill below.
                            FieldType.VAR_LIST_OBJ -> candidate = (field as? GroupField)?.let { groupField ->
                                if (fieldCallback.defersGroups) {
                                    // The group is filled later from the remaining products
                                    processedGroups.add(groupField)
                                    // We "release" this product
                                    fieldCallback.usedIds.remove(product.id())
                                    null
                                } else {
                                    // The quotes around the placeholder are replaced too, so the
                                    // JSON string value becomes an array.
                                    candidate?.replace(
                                        "\"@{${groupField.name}}\"", "[${productJson(product)}]"
                                    )
                                }
                            }
                            FieldType.PRODUCT_ID -> candidate =
                                candidate?.replace("@{${field.key()}}", product.id())
                            FieldType.GROUP_ID -> candidate =
                                candidate?.replace("@{${field.key()}}", product.groupId())
                            else -> {}
                        }
                        // A field that can't be filled rejects this product
                        if (candidate == null) {
                            break
                        }
                    }
                    // Try the next product
                    if (candidate == null) {
                        continue
                    }
                    // We "release" this product from the field callback
                    fieldCallback.usedIds.remove(product.id())
                    storyResult = candidate
                    // All fields were filled, so we add the product and go on with the next field callback
                    usedProducts.add(product.id())
                    break
                }
            }
            // Every callback that does not defer a group must have claimed exactly one product.
            // Otherwise the template is skipped and its products stay available.
            if (it.fieldCallbacks.size - processedGroups.size == usedProducts.size) {
                // Tracks whether each group field could be filled
                val groupCheck = LinkedHashMap<GroupField, Boolean>()
                // Now iterate all the groups not filled yet
                processedGroups.toList().forEach builder@{ groupField ->
                    groupCheck[groupField] = false
                    // This collection will hold the products list for this var list obj
                    val varListObj = mutableListOf<String>()
                    // This collection will hold the products used by this var list obj
                    val productsAux = mutableSetOf<String>()
                    // Iterate over the product list
                    productList.forEachIndexed { listIndex, product ->
                        val eligible = !usedProducts.contains(product.id()) && !product.tags().isNullOrEmpty()
                        if (eligible || listIndex == productList.size - 1) {
                            if (eligible) {
                                varListObj.add(productJson(product))
                                productsAux.add(product.id())
                            }
                            // With a count of 3, the group is written as soon as the third
                            // eligible product is collected.
                            if (productsAux.size == groupField.count) {
                                storyResult =
                                    storyResult?.replace(
                                        "\"@{${groupField.name}}\"",
                                        "[${varListObj.joinToString(",")}]"
                                    )
                                groupCheck[groupField] = true
                                // The products collected for this group are now used
                                usedProducts.addAll(productsAux)
                                // Break the product traversing loop, since the var list obj is filled
                                return@builder
                            } else if (listIndex == productList.size - 1) {
                                // At the end of the product list the group is accepted if it reached its minimum count
                                if (groupField.minCount <= productsAux.size) {
                                    storyResult =
                                        storyResult?.replace(
                                            "\"@{${groupField.name}}\"",
                                            "[${varListObj.joinToString(",")}]"
                                        )
                                    groupCheck[groupField] = true
                                    // The products collected for this group are now used
                                    usedProducts.addAll(productsAux)
                                }
                                return@builder
                            }
                        }
                    }
                }
                // The story template is discarded if any group field could not be filled
                if (groupCheck.values.contains(false)) {
                    storyResult = null
                }
                if (storyResult != null) {
                    // Story template is suitable, so adds that to story list
                    storyResultList.add(JSONObject(storyResult!!))
                    // Now we cleaned the used products
                    productList.removeAll {
                        usedProducts.contains(it.id())
                    }
                    // All products used, so stop here
                    if (productList.isEmpty()) {
                        // The remaining templates are skipped once no products are left.
                        return storyResultList
                    }
                }
            }
        }
        return storyResultList

    }

    companion object {
        /**
         * Lets Java callers call this as a static method.
         */
        @JvmStatic
        fun productJson(product: ProductState) =
            "{\"product_group_id\":\"${product.groupId()}\",\"product_id\":\"${product.id()}\"}"

        /** The value escaped for a place inside a JSON string of the template. */
        private fun jsonText(value: String) = JSONObject.quote(value).removeSurrounding("\"")
    }
}
