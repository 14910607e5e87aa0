/*
 * Parses the UPI-details variant by delegating to PaymentSectionsQuery.AsUPIDetails.invoke with
 * the same reader, adding no logic of its own.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsUPIDetailsReader : (ResponseReader) -> PaymentSectionsQuery.AsUPIDetails {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsUPIDetails {
        return PaymentSectionsQuery.AsUPIDetails.invoke(reader)
    }
}
