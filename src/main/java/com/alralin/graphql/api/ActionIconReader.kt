/*
 * Wraps PaymentSectionsQuery.Icon4's invoke in a singleton function object and passes the given
 * reader straight through.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ActionIconReader : (ResponseReader) -> PaymentSectionsQuery.Icon4 {
    override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Icon4 {
        return PaymentSectionsQuery.Icon4.invoke(reader)
    }
}
