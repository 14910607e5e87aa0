/*
 * Maps an Apollo response reader to an OffersQuery.Company by passing the reader straight to
 * Company.invoke, with no other state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CompanyMapper : ResponseFieldMapper<OffersQuery.Company> {
    public override fun map(responseReader: ResponseReader): OffersQuery.Company =
        OffersQuery.Company.invoke(responseReader)
}
