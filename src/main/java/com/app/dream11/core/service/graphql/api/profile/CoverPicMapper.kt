/*
 * Lets Apollo build a CoverPic from a response by forwarding the reader unchanged to the model's
 * companion invoke parser.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class CoverPicMapper : ResponseFieldMapper<ProfileQuery.CoverPic?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CoverPic? =
      ProfileQuery.CoverPic.invoke(responseReader)
}
