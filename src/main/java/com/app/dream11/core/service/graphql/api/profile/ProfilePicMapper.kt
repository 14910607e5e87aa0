/*
 * Adapts MiniProfileQuery.ProfilePic.invoke to the ResponseFieldMapper interface, mapping a
 * response reader straight into a ProfilePic value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfilePicMapper : ResponseFieldMapper<MiniProfileQuery.ProfilePic> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.ProfilePic =
      MiniProfileQuery.ProfilePic.invoke(responseReader)
}
