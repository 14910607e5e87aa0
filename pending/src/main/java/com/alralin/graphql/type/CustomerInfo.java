package com.alralin.graphql.type;

import java.io.IOException;

import o.ComponentActivity$1;
import o.getVisibleVirtualViews;
import o.onActivityResult;
import o.onBackPressed;
import o.setContentView;

/**
 * This class matches Customer plus a required vpa, but it has no mask constructor. Every argument,
 * including absent wrappers, must be passed explicitly.
 */
public final class CustomerInfo implements onBackPressed {
    private final onActivityResult<String> email;
    private final String id;
    private final onActivityResult<String> meta;
    private final onActivityResult<String> phone;
    private final String vpa;

    public CustomerInfo(String id, onActivityResult<String> phone, onActivityResult<String> email, onActivityResult<String> meta, String vpa) {
        getVisibleVirtualViews.InstrumentAction(id, "id");
        getVisibleVirtualViews.InstrumentAction(phone, "phone");
        getVisibleVirtualViews.InstrumentAction(email, "email");
        getVisibleVirtualViews.InstrumentAction(meta, "meta");
        getVisibleVirtualViews.InstrumentAction(vpa, "vpa");
        this.id = id;
        this.phone = phone;
        this.email = email;
        this.meta = meta;
        this.vpa = vpa;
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

    public final String getVpa() {
        return this.vpa;
    }

    /**
     * The output order is id, then phone, email and meta when their values_5 flags are true, then
     * vpa. id and vpa are always written.
     */
    @Override
    public setContentView marshaller() {
        setContentView.Instrument companion = setContentView.Instrument_3;
        return new setContentView() {
            @Override
            public void marshal(ComponentActivity$1 writer) throws IOException {
                writer.values("id", CustomerInfo.this.getId());
                if (CustomerInfo.this.getPhone().values_5) {
                    writer.values("phone", CustomerInfo.this.getPhone().InstrumentAction);
                }
                if (CustomerInfo.this.getEmail().values_5) {
                    writer.values("email", CustomerInfo.this.getEmail().InstrumentAction);
                }
                if (CustomerInfo.this.getMeta().values_5) {
                    writer.values("meta", CustomerInfo.this.getMeta().InstrumentAction);
                }
                writer.values("vpa", CustomerInfo.this.getVpa());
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
        if (!getVisibleVirtualViews.$values((Object) this.id, (Object) customerInfo.id)) {
            return false;
        }
        if (!getVisibleVirtualViews.$values(this.phone, customerInfo.phone)) {
            return false;
        }
        if (!getVisibleVirtualViews.$values(this.email, customerInfo.email)) {
            return false;
        }
        if (!getVisibleVirtualViews.$values(this.meta, customerInfo.meta)) {
            return false;
        }
        if (!getVisibleVirtualViews.$values((Object) this.vpa, (Object) customerInfo.vpa)) {
            return false;
        }
        return true;
    }

    /**
     * A five-step 31-multiplier chain over the same fields that equals checks. Any field added to
     * one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return (((((((this.id.hashCode() * 31) + this.phone.hashCode()) * 31) + this.email.hashCode()) * 31) + this.meta.hashCode()) * 31) + this.vpa.hashCode();
    }

    @Override
    public String toString() {
        return "CustomerInfo(id=" + this.id + ", phone=" + this.phone + ", email=" + this.email + ", meta=" + this.meta + ", vpa=" + this.vpa + ")";
    }
}
