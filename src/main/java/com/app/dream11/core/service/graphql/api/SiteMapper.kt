/*
 * Maps a response reader to a Site object, returned as Any for ResponseFieldMapper<Any>.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SiteMapper : ResponseFieldMapper<Any> {
  override fun map(reader: ResponseReader): Any = MyMatchesCarouselQuery.Site(reader)
}
