/*
 * Builds an OffersQuery.AsBannerSideNav from a response reader by handing the reader to its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object MetaDataAsBannerSideNavReader : Function1<ResponseReader, OffersQuery.AsBannerSideNav> by ({
    OffersQuery.AsBannerSideNav.invoke(it)
})
