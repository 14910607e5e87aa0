/*
 * A callback that sends the owner's current story items and the provider's value to the owner's
 * presenter.
 */
package com.fentavio.storyly.data.managers.processing

import fonts.DataManager
import fonts.ItemsProvider

class ItemsUpdateAction(
    val owner: DataManager,
    val provider: ItemsProvider,
) : () -> Unit {
    override fun invoke() {
        // If no story items holder is loaded, an empty list is sent.
        owner.presenter().update(
            storyItems = owner.storyItemsProvider.get()?.items ?: emptyList(),
            value = provider.get()
        )
    }
}
