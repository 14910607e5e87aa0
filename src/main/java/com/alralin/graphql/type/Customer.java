/*
 * Immutable GraphQL input for a customer: a required id plus optional phone, email and meta
 * strings wrapped in Apollo Input. The marshaller writes id every time and writes each optional
 * field only when its Input is defined. As a result, omitted fields are left out of the request
 * entirely. The mask constructor lets callers skip optional fields, which then become
 * Input.absent(). Equality and hashing delegate to the Input wrappers' own equals and hashCode.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

public final class Customer implements InputType {
    private final Input<String> email;
    private final String id;
    private final Input<String> meta;
    private final Input<String> phone;

    /**
     * All four arguments must be non-null. An omitted optional field is expressed as
     * Input.absent(), never as a null Input.
     */
    public Customer(String id, Input<String> phone, Input<String> email, Input<String> meta) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(meta, "meta");
        this.id = id;
        this.phone = phone;
        this.email = email;
        this.meta = meta;
    }

    public final String getId() {
        return this.id;
    }

    public final Input<String> getPhone() {
        return this.phone;
    }

    public final Input<String> getEmail() {
        return this.email;
    }

    public final Input<String> getMeta() {
        return this.meta;
    }

    // Replaces the inputs flagged in mask with absent values.
    public Customer(String id, Input phone, Input email, Input meta, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4 and 8 map to phone, email and meta. Bit 1 is not tested, so id is always
        // passed as given and still null-checked. Example: mask 12 keeps phone and replaces email
        // and meta with Input.absent().
        this(id, (mask & 2) != 0 ? Input.absent() : phone, (mask & 4) != 0 ? Input.absent() : email, (mask & 8) != 0 ? Input.absent() : meta);
    }

    @Override
    public InputFieldMarshaller marshaller() {
        InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion;
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                writer.writeString("id", Customer.this.getId());
                // The defined flag, not the value, decides output. A defined Input is written even
                // when its value is null, while an undefined one produces no key at all.
                if (Customer.this.getPhone().defined) {
                    writer.writeString("phone", Customer.this.getPhone().value);
                }
                if (Customer.this.getEmail().defined) {
                    writer.writeString("email", Customer.this.getEmail().value);
                }
                if (Customer.this.getMeta().defined) {
                    writer.writeString("meta", Customer.this.getMeta().value);
                }
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Customer)) {
            return false;
        }
        Customer customer = (Customer) obj;
        if (!Intrinsics.areEqual((Object) this.id, (Object) customer.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, customer.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, customer.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meta, customer.meta)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the hashes with multiplier 31 in the order id, phone, email, meta. The constructor
        // checks guarantee all four are non-null, so none needs a null guard.
        return (((((this.id.hashCode() * 31) + this.phone.hashCode()) * 31) + this.email.hashCode()) * 31) + this.meta.hashCode();
    }

    @Override
    public String toString() {
        return "Customer(id=" + this.id + ", phone=" + this.phone + ", email=" + this.email + ", meta=" + this.meta + ")";
    }
}
