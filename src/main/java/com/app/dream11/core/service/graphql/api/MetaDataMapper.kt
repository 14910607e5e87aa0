/*
 * Maps a response reader to an OffersQuery.MetaData through MetaData.invoke, and
 * Data1MetaDataReader does the same construction as a plain function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MetaDataMapper : ResponseFieldMapper<OffersQuery.MetaData> {
    public override fun map(responseReader: ResponseReader): OffersQuery.MetaData =
        OffersQuery.MetaData.invoke(responseReader)
}
