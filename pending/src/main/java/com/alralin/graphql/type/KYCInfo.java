package com.alralin.graphql.type;

import java.io.IOException;

import o.ComponentActivity$1;
import o.dispatchHoverEvent;
import o.getVisibleVirtualViews;
import o.onActivityResult;
import o.onBackPressed;
import o.setContentView;

/**
 * The names, dob and panNumber are required strings. Only the coordinates are optional, and an
 * absent one is left out of the output.
 */
public final class KYCInfo implements onBackPressed {
    private final String dob;
    private final String firstName;
    private final String lastName;
    private final onActivityResult<Double> lat;
    private final onActivityResult<Double> long_;
    private final String panNumber;

    public KYCInfo(onActivityResult<Double> lat, onActivityResult<Double> long_, String firstName, String lastName, String dob, String panNumber) {
        getVisibleVirtualViews.InstrumentAction(lat, "lat");
        getVisibleVirtualViews.InstrumentAction(long_, "long_");
        getVisibleVirtualViews.InstrumentAction(firstName, "firstName");
        getVisibleVirtualViews.InstrumentAction(lastName, "lastName");
        getVisibleVirtualViews.InstrumentAction(dob, "dob");
        getVisibleVirtualViews.InstrumentAction(panNumber, "panNumber");
        this.lat = lat;
        this.long_ = long_;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dob = dob;
        this.panNumber = panNumber;
    }

    public final onActivityResult<Double> getLat() {
        return this.lat;
    }

    public final onActivityResult<Double> getLong_() {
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
    public KYCInfo(onActivityResult lat, onActivityResult long_, String firstName, String lastName, String dob, String panNumber, int mask, dispatchHoverEvent marker) {
        // Bit 1 resets lat and bit 2 resets long_ to onActivityResult.values.InstrumentAction().
        // The string fields have no bits. For example, mask 3 drops both coordinates.
        this((mask & 1) != 0 ? onActivityResult.values.InstrumentAction() : lat, (mask & 2) != 0 ? onActivityResult.values.InstrumentAction() : long_, firstName, lastName, dob, panNumber);
    }

    /**
     * Coordinates go through writer.$values, while the strings use writer.values. Each coordinate
     * is written only when its values_5 flag is true.
     */
    @Override
    public setContentView marshaller() {
        setContentView.Instrument companion = setContentView.Instrument_3;
        return new setContentView() {
            @Override
            public void marshal(ComponentActivity$1 writer) throws IOException {
                if (KYCInfo.this.getLat().values_5) {
                    writer.$values("lat", KYCInfo.this.getLat().InstrumentAction);
                }
                if (KYCInfo.this.getLong_().values_5) {
                    // The key is "long", not the field name long_. The underscore exists only
                    // because long is a Java keyword.
                    writer.$values("long", KYCInfo.this.getLong_().InstrumentAction);
                }
                writer.values("firstName", KYCInfo.this.getFirstName());
                writer.values("lastName", KYCInfo.this.getLastName());
                writer.values("dob", KYCInfo.this.getDob());
                writer.values("panNumber", KYCInfo.this.getPanNumber());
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
        if (!getVisibleVirtualViews.$values(this.lat, info.lat)) {
            return false;
        }
        if (!getVisibleVirtualViews.$values(this.long_, info.long_)) {
            return false;
        }
        if (!getVisibleVirtualViews.$values((Object) this.firstName, (Object) info.firstName)) {
            return false;
        }
        if (!getVisibleVirtualViews.$values((Object) this.lastName, (Object) info.lastName)) {
            return false;
        }
        if (!getVisibleVirtualViews.$values((Object) this.dob, (Object) info.dob)) {
            return false;
        }
        if (!getVisibleVirtualViews.$values((Object) this.panNumber, (Object) info.panNumber)) {
            return false;
        }
        return true;
    }

    /**
     * Six fields are chained by 31 in the same order that equals compares them. Changing one
     * method without the other breaks the hash contract.
     */
    @Override
    public int hashCode() {
        return (((((((((this.lat.hashCode() * 31) + this.long_.hashCode()) * 31) + this.firstName.hashCode()) * 31) + this.lastName.hashCode()) * 31) + this.dob.hashCode()) * 31) + this.panNumber.hashCode();
    }

    @Override
    public String toString() {
        return "KYCInfo(lat=" + this.lat + ", long_=" + this.long_ + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", dob=" + this.dob + ", panNumber=" + this.panNumber + ")";
    }
}
