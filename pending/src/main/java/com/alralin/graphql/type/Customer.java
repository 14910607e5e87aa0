package com.alralin.graphql.type;

import java.io.IOException;

import o.ComponentActivity$1;
import o.dispatchHoverEvent;
import o.getVisibleVirtualViews;
import o.onActivityResult;
import o.onBackPressed;
import o.setContentView;

/**
 * Only id is a plain string. phone, email and meta are wrappers, and their values_5 flag decides
 * whether each one is written.
 */
public final class Customer implements onBackPressed {
    private final onActivityResult<String> email;
    private final String id;
    private final onActivityResult<String> meta;
    private final onActivityResult<String> phone;

    public Customer(String id, onActivityResult<String> phone, onActivityResult<String> email, onActivityResult<String> meta) {
        getVisibleVirtualViews.InstrumentAction(id, "id");
        getVisibleVirtualViews.InstrumentAction(phone, "phone");
        getVisibleVirtualViews.InstrumentAction(email, "email");
        getVisibleVirtualViews.InstrumentAction(meta, "meta");
        this.id = id;
        this.phone = phone;
        this.email = email;
        this.meta = meta;
    }

    public final String getId() {
        return this.id;
    }

    public final onActivityResult<String> getPhone() {
        return this.phone;
    }

    public final onActivityResult<String> getEmail() {
        return this.email;
    }

    public final onActivityResult<String> getMeta() {
        return this.meta;
    }

    // Replaces the inputs flagged in mask with absent values.
    public Customer(String id, onActivityResult phone, onActivityResult email, onActivityResult meta, int mask, dispatchHoverEvent marker) {
        // Bits 2, 4 and 8 replace phone, email and meta with
        // onActivityResult.values.InstrumentAction(). id has no bit, so bit 1 changes nothing. For
        // example, mask 10 resets phone and meta.
        this(id, (mask & 2) != 0 ? onActivityResult.values.InstrumentAction() : phone, (mask & 4) != 0 ? onActivityResult.values.InstrumentAction() : email, (mask & 8) != 0 ? onActivityResult.values.InstrumentAction() : meta);
    }

    /**
     * id is always written. Each optional field is left out entirely when its values_5 flag is
     * false, instead of being written as null.
     */
    @Override
    public setContentView marshaller() {
        setContentView.Instrument companion = setContentView.Instrument_3;
        return new setContentView() {
            @Override
            public void marshal(ComponentActivity$1 writer) throws IOException {
                writer.values("id", Customer.this.getId());
                if (Customer.this.getPhone().values_5) {
                    writer.values("phone", Customer.this.getPhone().InstrumentAction);
                }
                if (Customer.this.getEmail().values_5) {
                    writer.values("email", Customer.this.getEmail().InstrumentAction);
                }
                if (Customer.this.getMeta().values_5) {
                    writer.values("meta", Customer.this.getMeta().InstrumentAction);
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
        if (!getVisibleVirtualViews.$values((Object) this.id, (Object) customer.id)) {
            return false;
        }
        // The wrappers are compared as whole objects, so the result depends on onActivityResult's
        // equality and not only on the inner string.
        if (!getVisibleVirtualViews.$values(this.phone, customer.phone)) {
            return false;
        }
        if (!getVisibleVirtualViews.$values(this.email, customer.email)) {
            return false;
        }
        if (!getVisibleVirtualViews.$values(this.meta, customer.meta)) {
            return false;
        }
        return true;
    }

    /**
     * The field order id, phone, email, meta must stay in step with equals. Each step multiplies
     * by 31 and may overflow, which only wraps the int.
     */
    @Override
    public int hashCode() {
        return (((((this.id.hashCode() * 31) + this.phone.hashCode()) * 31) + this.email.hashCode()) * 31) + this.meta.hashCode();
    }

    @Override
    public String toString() {
        return "Customer(id=" + this.id + ", phone=" + this.phone + ", email=" + this.email + ", meta=" + this.meta + ")";
    }
}
