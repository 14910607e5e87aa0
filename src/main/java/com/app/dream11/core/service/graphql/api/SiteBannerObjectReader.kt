/*
 * Builds an OffersQuery.Banner from a response reader, and SiteBannerReader uses it for each
 * banner list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object SiteBannerObjectReader : Function1<ResponseReader, OffersQuery.Banner> by ({ OffersQuery.Banner.invoke(it) })
