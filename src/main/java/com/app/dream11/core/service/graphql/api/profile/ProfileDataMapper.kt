/*
 * Builds ProfileQuery.Data by passing the response reader straight to its constructor; no fields
 * are read here.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileDataMapper : ResponseFieldMapper<ProfileQuery.Data> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Data = ProfileQuery.Data(
      responseReader)
}
