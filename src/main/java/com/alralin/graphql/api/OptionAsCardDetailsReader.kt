/*
 * Parses the card-details variant by delegating to PaymentSectionsQuery.AsCardDetails.invoke with
 * the same reader, adding no logic of its own.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsCardDetailsReader : (ResponseReader) -> PaymentSectionsQuery.AsCardDetails {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.AsCardDetails {
        return PaymentSectionsQuery.AsCardDetails.invoke(reader)
    }
}
