/*
 * Exposes PaymentSectionsQuery.Type's invoke as a singleton function and hands the response reader
 * over without reading anything itself.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCardDetailsTypeReader : (ResponseReader) -> PaymentSectionsQuery.Type {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Type {
        return PaymentSectionsQuery.Type.invoke(reader)
    }
}
