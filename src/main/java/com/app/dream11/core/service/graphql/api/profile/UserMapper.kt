/*
 * Adapts MiniProfileQuery.User.invoke to the ResponseFieldMapper interface, so a response reader
 * maps directly to a User value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserMapper : ResponseFieldMapper<MiniProfileQuery.User> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.User =
      MiniProfileQuery.User.invoke(responseReader)
}
