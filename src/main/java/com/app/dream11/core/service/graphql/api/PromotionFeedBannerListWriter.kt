/*
 * Writes each PromotionFeedBanner of a list through the list item writer using its marshaller; a
 * null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.OffersQuery.PromotionFeedBanner
import com.apollographql.apollo.api.internal.ResponseWriter

private val PromotionFeedBannerListWriter: (List<PromotionFeedBanner>?, ResponseWriter.ListItemWriter) -> Unit = { list, listItemWriter ->
    list?.forEach {
        listItemWriter.writeObject(it.marshaller())
    }
}
