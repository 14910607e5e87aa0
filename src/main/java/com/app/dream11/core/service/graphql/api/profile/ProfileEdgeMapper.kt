/*
 * Adapts Edge's companion invoke to Apollo's ResponseFieldMapper, passing the reader through; the
 * declared result is a nullable Edge.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProfileEdgeMapper : ResponseFieldMapper<ProfileQuery.Edge?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Edge? =
      ProfileQuery.Edge.invoke(responseReader)
}
