/*
 * Builds OffersQuery.Site from a response reader by delegating to that type's invoke. Nothing is
 * read here directly.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersSiteMapper : ResponseFieldMapper<OffersQuery.Site> {
    public override fun map(responseReader: ResponseReader): OffersQuery.Site =
        OffersQuery.Site.invoke(responseReader)
}
