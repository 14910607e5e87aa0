/*
 * Stateless function object that parses the Badges object by passing the reader to the model's
 * invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserBadgesReader : (ResponseReader) -> ProfileQuery.Badges {
  override fun invoke(reader: ResponseReader): ProfileQuery.Badges =
      ProfileQuery.Badges.invoke(reader)
}
