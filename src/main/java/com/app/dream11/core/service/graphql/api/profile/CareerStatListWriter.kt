/*
 * Serializes a nullable list of career stats by handing each element's marshaller to an Apollo
 * list item writer.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object CareerStatListWriter : (List<MiniProfileQuery.CareerStat?>?, ListItemWriter) -> Unit {
    override operator fun invoke(list: List<MiniProfileQuery.CareerStat?>?, listItemWriter: ListItemWriter) {
        // A null list writes nothing; a null element still calls writeObject, with a null
        // marshaller, instead of being skipped.
        list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
    }
}
