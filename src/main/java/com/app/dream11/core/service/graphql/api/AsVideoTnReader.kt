/*
 * Function object that builds an OffersQuery.VideoTn from a ResponseReader; AsVideoTnFieldReader
 * calls it once per list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsVideoTnReader : Function1<ResponseReader, OffersQuery.VideoTn> {
  override fun invoke(reader: ResponseReader): OffersQuery.VideoTn = OffersQuery.VideoTn.invoke(reader)
}
