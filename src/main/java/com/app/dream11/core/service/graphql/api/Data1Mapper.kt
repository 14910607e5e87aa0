/*
 * Maps a response reader to an OffersQuery.Data1 by passing it directly to Data1.invoke, and the
 * mapper keeps no state of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Data1Mapper : ResponseFieldMapper<OffersQuery.Data1> {
    public override fun map(responseReader: ResponseReader): OffersQuery.Data1 =
        OffersQuery.Data1.invoke(responseReader)
}
