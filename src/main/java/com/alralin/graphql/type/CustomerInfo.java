/*
 * Immutable GraphQL input describing a customer with a required id and vpa, and optional phone,
 * email and meta wrapped in Apollo Input. The marshaller writes the fields in the fixed order id,
 * phone, email, meta, vpa, skipping any optional field whose Input is not defined. Unlike
 * Customer, it has no mask constructor, so callers pass every Input explicitly and use
 * Input.absent() to omit one. equals, hashCode and toString cover all five fields.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;

public final class CustomerInfo implements InputType {
    private final Input<String> email;
    private final String id;
    private final Input<String> meta;
    private final Input<String> phone;
    /**
     * vpa is a plain String rather than an Input: it is null-checked at construction and written
     * on every marshal.
     */
    private final String vpa;

    /**
     * Every argument, including each Input wrapper, must be non-null, or construction throws
     * before any field is set.
     */
    public CustomerInfo(String id, Input<String> phone, Input<String> email, Input<String> meta, String vpa) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(meta, "meta");
        Intrinsics.checkNotNullParameter(vpa, "vpa");
        this.id = id;
        this.phone = phone;
        this.email = email;
        this.meta = meta;
        this.vpa = vpa;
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

    public final String getVpa() {
        return this.vpa;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion;
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                writer.writeString("id", CustomerInfo.this.getId());
                // Each optional field is tested on its own defined flag. Phone can therefore be
                // sent while email and meta are left out, and a defined null value is still
                // written.
                if (CustomerInfo.this.getPhone().defined) {
                    writer.writeString("phone", CustomerInfo.this.getPhone().value);
                }
                if (CustomerInfo.this.getEmail().defined) {
                    writer.writeString("email", CustomerInfo.this.getEmail().value);
                }
                if (CustomerInfo.this.getMeta().defined) {
                    writer.writeString("meta", CustomerInfo.this.getMeta().value);
                }
                // vpa goes last and unconditionally, after the optional fields have been
                // considered.
                writer.writeString("vpa", CustomerInfo.this.getVpa());
            }
        };
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerInfo)) {
            return false;
        }
        CustomerInfo customerInfo = (CustomerInfo) obj;
        if (!Intrinsics.areEqual((Object) this.id, (Object) customerInfo.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, customerInfo.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, customerInfo.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meta, customerInfo.meta)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.vpa, (Object) customerInfo.vpa)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines five hashes with multiplier 31 in field order, matching exactly the fields
        // equals checks. All are non-null, so none needs a guard.
        return (((((((this.id.hashCode() * 31) + this.phone.hashCode()) * 31) + this.email.hashCode()) * 31) + this.meta.hashCode()) * 31) + this.vpa.hashCode();
    }

    @Override
    public String toString() {
        return "CustomerInfo(id=" + this.id + ", phone=" + this.phone + ", email=" + this.email + ", meta=" + this.meta + ", vpa=" + this.vpa + ")";
    }
}
