/*
 * Immutable GraphQL input holding optional lat and long coordinates wrapped in Apollo Input, plus
 * required firstName, lastName, dob and panNumber strings. The marshaller writes each coordinate
 * as a double only when its Input is defined, then writes the four strings unconditionally. A mask
 * constructor fills in Input.absent() for coordinates the caller left out. Equality, hashing and
 * toString use all six fields.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

public final class KYCInfo implements InputType {
    private final String dob;
    private final String firstName;
    private final String lastName;
    private final Input<Double> lat;
    /**
     * Named long_ because long is a Java keyword. The marshaller still writes it under the schema
     * key "long".
     */
    private final Input<Double> long_;
    private final String panNumber;

    /**
     * Coordinates come first in parameter order. Every argument must be non-null, with
     * Input.absent() standing for a missing coordinate.
     */
    public KYCInfo(Input<Double> lat, Input<Double> long_, String firstName, String lastName, String dob, String panNumber) {
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(long_, "long_");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(dob, "dob");
        Intrinsics.checkNotNullParameter(panNumber, "panNumber");
        this.lat = lat;
        this.long_ = long_;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dob = dob;
        this.panNumber = panNumber;
    }

    public final Input<Double> getLat() {
        return this.lat;
    }

    public final Input<Double> getLong_() {
        return this.long_;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getDob() {
        return this.dob;
    }

    public final String getPanNumber() {
        return this.panNumber;
    }

    // Replaces the coordinates flagged in mask with absent values.
    public KYCInfo(Input lat, Input long_, String firstName, String lastName, String dob, String panNumber, int mask, DefaultConstructorMarker marker) {
        // Bit 1 maps to lat and bit 2 to long_. The string parameters have no bits, so they always
        // pass through and are null-checked. Example: mask 3 builds an instance with both
        // coordinates absent, and neither is marshalled.
        this((mask & 1) != 0 ? Input.absent() : lat, (mask & 2) != 0 ? Input.absent() : long_, firstName, lastName, dob, panNumber);
    }

    @Override
    public InputFieldMarshaller marshaller() {
        InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion;
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                // Each coordinate is checked separately, so a request may carry lat without long
                // or the reverse.
                if (KYCInfo.this.getLat().defined) {
                    writer.writeDouble("lat", KYCInfo.this.getLat().value);
                }
                if (KYCInfo.this.getLong_().defined) {
                    // The key written is the schema name "long", not the Java field name long_.
                    writer.writeDouble("long", KYCInfo.this.getLong_().value);
                }
                // The four strings are non-null by construction and written on every marshal, in
                // this fixed order.
                writer.writeString("firstName", KYCInfo.this.getFirstName());
                writer.writeString("lastName", KYCInfo.this.getLastName());
                writer.writeString("dob", KYCInfo.this.getDob());
                writer.writeString("panNumber", KYCInfo.this.getPanNumber());
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KYCInfo)) {
            return false;
        }
        KYCInfo info = (KYCInfo) obj;
        // The coordinates are compared as Input wrappers, so a defined coordinate never equals an
        // absent one unless Input's equals says so.
        if (!Intrinsics.areEqual(this.lat, info.lat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.long_, info.long_)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.firstName, (Object) info.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.lastName, (Object) info.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.dob, (Object) info.dob)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.panNumber, (Object) info.panNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds six hashes with multiplier 31 in declaration order, covering exactly the fields
        // equals compares.
        return (((((((((this.lat.hashCode() * 31) + this.long_.hashCode()) * 31) + this.firstName.hashCode()) * 31) + this.lastName.hashCode()) * 31) + this.dob.hashCode()) * 31) + this.panNumber.hashCode();
    }

    @Override
    public String toString() {
        // The label here is "long_", unlike the "long" key used when marshalling.
        return "KYCInfo(lat=" + this.lat + ", long_=" + this.long_ + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", dob=" + this.dob + ", panNumber=" + this.panNumber + ")";
    }
}
