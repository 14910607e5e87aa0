/*
 * Writes a list of FilterOption values into a list item writer, one object per element via its
 * marshaller, keeping list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object FilterOptionsWriter : (List<ShmeUpcomingMatchesQuery.FilterOption>?, ResponseWriter.ListItemWriter) -> Unit {

    override fun invoke(list: List<ShmeUpcomingMatchesQuery.FilterOption>?, writer: ResponseWriter.ListItemWriter) {
        // When the list is null, nothing is written.
        if (null != list) {
            for (value: ShmeUpcomingMatchesQuery.FilterOption in list) {
                writer.writeObject(value.marshaller())
            }
        }
    }
}
