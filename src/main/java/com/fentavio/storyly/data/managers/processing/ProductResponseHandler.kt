/*
 * Handles a product network response for the data manager. A failure is reported. A received
 * response is parsed into products only when a storyly id is set and the product store is still
 * empty. Parsed entries become product items with default values, are stored as a set under the
 * holder's lock, and the store is then refreshed against the current story items. The
 * pending-request flag is cleared for every received response that has a non-empty id.
 */
package com.fentavio.storyly.data.managers.processing

import fonts.DataManager
import fonts.NetworkResponse
import fonts.ProductItem
import fonts.ProductOption
import fonts.ProductPayload

class ProductResponseHandler(
    val owner: DataManager,
) : (NetworkResponse) -> Unit {
    override fun invoke(networkResponse: NetworkResponse) {
        val appState = owner
        val res = networkResponse
        // Any other ordinal, such as 0, matches neither branch and leaves all state unchanged.
        val status = res.status.ordinal
        // ordinal 1: request failed, ordinal 2: response received
        if (status == 1) {
            appState.reportFailure(res.result)
        } else if (status == 2) {
            val result = res.result
            // An empty id only shows a message; nothing is parsed and the pending flag is not
            // touched.
            if (appState.storylyInit().storylyId().isEmpty())
                appState.showMessage(
                    "Please set storylyId to a valid value. storylyId is ${
                        appState.storylyInit().storylyId()
                    }"
                )
            else {
                // If products are already loaded, the body is ignored and only the pending flag is
                // cleared below.
                if (appState.productStore().products.get().isEmpty()) {
                    val body = result.body
                    var parsedProducts: ProductPayload? = null
                    if (body != null) {
                        // Decode errors are printed and swallowed, which leaves parsedProducts
                        // null so the failure message below is shown.
                        try {
                            parsedProducts = appState.json.decodeFromString(ProductPayload.deserializer, body)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (parsedProducts != null) {
                        val repo = appState.productStore()
                        // A null product list gives an empty set. Missing strings become empty, a
                        // missing price becomes 0f, and a missing sale price stays null.
                        val products = (parsedProducts.products?.map {
                            it.run {
                                ProductItem(
                                    currency ?: "",
                                    description ?: "",
                                    url ?: "",
                                    tags ?: "",
                                    title,
                                    price?.toDouble()?.toFloat() ?: 0f,
                                    salePrice?.toDouble()?.toFloat(),
                                    productId ?: "",
                                    imageUrls,
                                    options?.map { option ->
                                        ProductOption(
                                            option.key ?: "",
                                            option.value ?: "",
                                        )
                                    } ?: emptyList(),
                                ).apply {
                                    // Quantity and active state are set after construction because
                                    // the constructor call does not take them.
                                    count = it.quantity
                                    available = it.isActive
                                }
                            }
                        }?.toSet() ?: emptySet())

                        // the product holder is guarded by its own lock
                        val holder = repo.products
                        synchronized(holder) {
                            holder.value = products
                        }

                        // This runs after the new set is stored, and it gets an empty item list
                        // when no story items are loaded.
                        appState.productStore().refresh(
                            appState.storyItemsProvider.get()?.items ?: emptyList(),
                            appState.storylyInit().config().productConfig(),
                        )
                    }
                    if (parsedProducts == null) {
                        appState.showMessage("Storyly product data parse failed")
                    }
                }
                appState.setRequestPending(false)
            }
        }
    }
}
