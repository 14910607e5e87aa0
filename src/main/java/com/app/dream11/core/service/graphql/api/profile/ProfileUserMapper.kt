/*
 * Adapts User's companion invoke to Apollo's ResponseFieldMapper, passing the reader through; the
 * declared result is a nullable User.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProfileUserMapper : ResponseFieldMapper<ProfileQuery.User?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.User? =
      ProfileQuery.User.invoke(responseReader)
}
