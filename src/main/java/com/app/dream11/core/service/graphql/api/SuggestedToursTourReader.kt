/*
 * Turns each list item into a Tour2 by reading the item as a nested object and passing that
 * object's reader to Tour2's invoke function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SuggestedToursTourReader: Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.Tour2> {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Tour2 =
      listItemReader.readObject { reader -> ShmeUpcomingMatchesQuery.Tour2.invoke(reader) }
}
