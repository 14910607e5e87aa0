/*
 * Reads one element of a squads list: readObject parses it with
 * MyMatchesCarouselQueryEdgeSquadItemReader, and the result is nullable, as readObject's return
 * type allows.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryEdgeSquadsReader :
    Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Squad?> {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      MyMatchesCarouselQuery.Squad? =
      reader.readObject<MyMatchesCarouselQuery.Squad>(MyMatchesCarouselQueryEdgeSquadItemReader)
}
