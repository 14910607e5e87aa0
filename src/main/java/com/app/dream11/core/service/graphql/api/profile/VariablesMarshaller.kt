/*
 * Writes the mini profile query's input variables, its id and awards flag, to an Apollo input
 * field writer.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(
    private val query: MiniProfileQuery
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // The keys "id" and "isAwardsEnabled" are the variable names the request sends.
        writer.writeInt("id", query.id)
        writer.writeBoolean("isAwardsEnabled", query.isAwardsEnabled)
    }
}
