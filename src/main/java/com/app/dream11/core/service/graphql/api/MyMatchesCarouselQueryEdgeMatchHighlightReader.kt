/*
 * Stateless function object that builds a MatchHighlight from a ResponseReader by forwarding to
 * MatchHighlight.invoke, usable wherever a reader function argument is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryEdgeMatchHighlightReader :
    Function1<ResponseReader, MyMatchesCarouselQuery.MatchHighlight> {
  override operator fun invoke(reader: ResponseReader):
      MyMatchesCarouselQuery.MatchHighlight = MyMatchesCarouselQuery.MatchHighlight.invoke(reader)
}
