/*
 * Turns each list item into a Match1 by reading the item as a nested object and passing that
 * object's reader to Match1's invoke function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Tour2MatchReader: Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.Match1> {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Match1 =
      listItemReader.readObject { reader -> ShmeUpcomingMatchesQuery.Match1.invoke(reader) }
}
