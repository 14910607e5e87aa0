/*
 * Writes a list of DisplayContest values into a list item writer, emitting one object per element
 * through that element's marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DisplayContestsWriter : (List<ShmeUpcomingMatchesQuery.DisplayContest>?, ResponseWriter.ListItemWriter) -> Unit {

    override fun invoke(list: List<ShmeUpcomingMatchesQuery.DisplayContest>?, writer: ResponseWriter.ListItemWriter) {
        // A null list writes no items at all.
        if (null != list) {
            for (value: ShmeUpcomingMatchesQuery.DisplayContest in list) {
                writer.writeObject(value.marshaller())
            }
        }
    }
}
