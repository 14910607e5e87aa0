/*
 * Adapts ProfilePic's companion invoke to Apollo's ResponseFieldMapper, passing the reader
 * through; the declared result is a nullable ProfilePic.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProfileProfilePicMapper : ResponseFieldMapper<ProfileQuery.ProfilePic?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.ProfilePic? =
      ProfileQuery.ProfilePic.invoke(responseReader)
}
