package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes MiniProfileQuery.User.invoke as a stateless ResponseMapper for the response parser.
 */
class UserMapper : ResponseMapper<MiniProfileQuery.User> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.User =
      MiniProfileQuery.User.invoke(responseReader)
}
