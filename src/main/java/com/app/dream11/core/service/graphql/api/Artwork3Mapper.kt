/*
 * Lets Apollo build an OffersQuery.Artwork3 from a ResponseReader by handing the reader to that
 * type's companion invoke, adding no parsing of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object Artwork3Mapper : ResponseFieldMapper<OffersQuery.Artwork3> {
  override fun map(responseReader: ResponseReader): OffersQuery.Artwork3 = OffersQuery.Artwork3.invoke(responseReader)
}
