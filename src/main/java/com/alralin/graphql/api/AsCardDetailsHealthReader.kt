/*
 * Exposes PaymentSectionsQuery.Health's invoke as a singleton function and hands the response
 * reader over without reading anything itself.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCardDetailsHealthReader : (ResponseReader) -> PaymentSectionsQuery.Health {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health {
        return PaymentSectionsQuery.Health.invoke(reader)
    }
}
