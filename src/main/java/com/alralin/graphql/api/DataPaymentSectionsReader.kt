/*
 * Reads one list element by asking the list item reader for an object, which
 * DataPaymentSectionReader then parses into a PaymentSection.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataPaymentSectionsReader : (ResponseReader.ListItemReader) -> PaymentSectionsQuery.PaymentSection {
    override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.PaymentSection {
        return reader.readObject(DataPaymentSectionReader)
    }
}
