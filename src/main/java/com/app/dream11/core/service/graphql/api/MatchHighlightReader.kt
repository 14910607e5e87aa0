/*
 * Parses a match highlight object by handing the reader to
 * PromotionalMatchesQuery.MatchHighlight.invoke and returning whatever it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchHighlightReader : Function1<ResponseReader,
    PromotionalMatchesQuery.MatchHighlight> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.MatchHighlight =
      PromotionalMatchesQuery.MatchHighlight.invoke(reader)
}
