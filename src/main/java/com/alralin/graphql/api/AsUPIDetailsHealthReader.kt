/*
 * Wraps PaymentSectionsQuery.Health2's invoke in a singleton function object and forwards the
 * reader to it unchanged, returning its result.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsUPIDetailsHealthReader : (ResponseReader) -> PaymentSectionsQuery.Health2 {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Health2 {
        return PaymentSectionsQuery.Health2.invoke(reader)
    }
}
