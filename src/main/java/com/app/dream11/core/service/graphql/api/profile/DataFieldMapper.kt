/*
 * Lets Apollo build the mini profile query's Data result from a response reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<MiniProfileQuery.Data> {
    override fun map(responseReader: ResponseReader): MiniProfileQuery.Data {
        // All parsing is delegated to Data's companion invoke, so this mapper holds no state of
        // its own.
        return MiniProfileQuery.Data.invoke(responseReader)
    }
}
