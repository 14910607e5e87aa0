/*
 * Builds an OffersQuery.AsBannerNewHome from a response reader by handing the reader to its invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object MetaDataAsBannerNewHomeReader : Function1<ResponseReader, OffersQuery.AsBannerNewHome> by ({
    OffersQuery.AsBannerNewHome.invoke(it)
})
