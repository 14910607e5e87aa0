/*
 * Immutable GraphQL input holding a card expiry year and month as strings. Its marshaller writes
 * both fields to the Apollo InputFieldWriter when the input is serialized into a request. equals,
 * hashCode and toString give it value semantics over those two strings.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

public final class CardExpiryInput implements InputType {
    private final String month;
    private final String year;

    /**
     * Parameters come year first and month second, though the fields are declared the other way
     * round. Both must be non-null, so neither is ever optional.
     */
    public CardExpiryInput(String year, String month) {
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(month, "month");
        this.year = year;
        this.month = month;
    }

    public final String getYear() {
        return this.year;
    }

    public final String getMonth() {
        return this.month;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion;
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                // Neither field has a presence check, so both keys are written on every marshal,
                // year before month.
                writer.writeString("year", CardExpiryInput.this.getYear());
                writer.writeString("month", CardExpiryInput.this.getMonth());
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardExpiryInput)) {
            return false;
        }
        CardExpiryInput cardExpiryInput = (CardExpiryInput) obj;
        if (!Intrinsics.areEqual((Object) this.year, (Object) cardExpiryInput.year)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.month, (Object) cardExpiryInput.month)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are non-null by construction, so no null guard is needed. Example: year "25"
        // and month "01" hash to "25".hashCode() * 31 + "01".hashCode(), matching the fields
        // equals compares.
        return (this.year.hashCode() * 31) + this.month.hashCode();
    }

    @Override
    public String toString() {
        return "CardExpiryInput(year=" + this.year + ", month=" + this.month + ")";
    }
}
