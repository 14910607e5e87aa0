/*
 * Maps a response reader to an OffersQuery.Logo through Logo.invoke, which is the same
 * construction CompanyLogoObjectReader performs, here exposed as a ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LogoMapper : ResponseFieldMapper<OffersQuery.Logo> {
    public override fun map(responseReader: ResponseReader): OffersQuery.Logo =
        OffersQuery.Logo.invoke(responseReader)
}
