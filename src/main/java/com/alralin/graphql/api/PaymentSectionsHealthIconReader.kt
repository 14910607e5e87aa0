/*
 * Wraps PaymentSectionsQuery.Icon1's invoke in a singleton function object and forwards the reader
 * to it unchanged, returning its result.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsHealthIconReader : (ResponseReader) -> PaymentSectionsQuery.Icon1 {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon1 {
        return PaymentSectionsQuery.Icon1.invoke(reader)
    }
}
