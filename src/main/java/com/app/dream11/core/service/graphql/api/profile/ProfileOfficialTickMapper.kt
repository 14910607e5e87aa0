/*
 * Adapts OfficialTick's companion invoke to Apollo's ResponseFieldMapper, passing the reader
 * through unchanged; the declared result is a nullable OfficialTick.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProfileOfficialTickMapper : ResponseFieldMapper<ProfileQuery.OfficialTick?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.OfficialTick? =
      ProfileQuery.OfficialTick.invoke(responseReader)
}
