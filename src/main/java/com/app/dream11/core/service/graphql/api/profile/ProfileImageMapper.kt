/*
 * Adapts Image's companion invoke to Apollo's ResponseFieldMapper, passing the reader through; the
 * declared result is a nullable Image.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProfileImageMapper : ResponseFieldMapper<ProfileQuery.Image?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Image? =
      ProfileQuery.Image.invoke(responseReader)
}
