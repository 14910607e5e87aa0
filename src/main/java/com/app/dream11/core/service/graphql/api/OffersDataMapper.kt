/*
 * Builds OffersQuery.Data from a response reader by delegating to that type's invoke. Nothing is
 * read here directly.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersDataMapper : ResponseFieldMapper<OffersQuery.Data> {
    public override fun map(responseReader: ResponseReader): OffersQuery.Data =
        OffersQuery.Data.invoke(responseReader)
}
