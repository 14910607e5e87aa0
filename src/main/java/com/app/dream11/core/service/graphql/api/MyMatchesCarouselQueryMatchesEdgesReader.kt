/*
 * Reads one element of the matches edges list: readObject parses it with
 * MyMatchesCarouselQueryMatchesEdgeItemReader, and the result is nullable, as readObject's return
 * type allows.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryMatchesEdgesReader :
    Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Edge?> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Edge?
      =
      reader.readObject<MyMatchesCarouselQuery.Edge>(MyMatchesCarouselQueryMatchesEdgeItemReader)
}
