package com.app.dream11.core.service.graphql.api.profile

import fonts.ResponseFieldMapper
import o.ResponseReader

/**
 * Delegates all parsing to MiniProfileQuery.Data, so field mapping rules live there.
 */
class DataFieldMapper : ResponseFieldMapper<MiniProfileQuery.Data> {
    override fun map(responseReader: ResponseReader): MiniProfileQuery.Data {
        return MiniProfileQuery.Data.invoke(responseReader)
    }
}
