/*
 * Stateless function object that builds a RoundInvitations value from a ResponseReader by
 * forwarding to RoundInvitations.invoke, usable wherever a reader function argument is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryEdgeRoundInvitationsReader :
    Function1<ResponseReader, MyMatchesCarouselQuery.RoundInvitations> {
  override operator fun invoke(reader: ResponseReader):
      MyMatchesCarouselQuery.RoundInvitations = MyMatchesCarouselQuery.RoundInvitations.invoke(reader)
}
