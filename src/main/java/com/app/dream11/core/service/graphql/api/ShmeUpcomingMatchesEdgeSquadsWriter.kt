/*
 * Writes each Squad1 of a list as one object item through its own marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesEdgeSquadsWriter : (List<ShmeUpcomingMatchesQuery.Squad1>?, ResponseWriter.ListItemWriter) -> Unit {

    override fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad1>?, writer: ResponseWriter.ListItemWriter) {
        // A null list writes no items at all.
        if (null != list) {
            for (value: ShmeUpcomingMatchesQuery.Squad1 in list) {
                writer.writeObject(value.marshaller())
            }
        }
    }
}
