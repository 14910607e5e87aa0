/*
 * A suspending helper that asks the presenter to load items for a scroll source.
 */
package com.fentavio.storyly.data.managers.processing

import fonts.DataManager
import fonts.ScrollSource

suspend fun DataManager.loadOnScroll(
    value: ScrollSource,
) = presenter().loadItems(scrollDetails = value)
