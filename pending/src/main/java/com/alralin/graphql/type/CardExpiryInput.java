package com.alralin.graphql.type;

import java.io.IOException;

import o.ComponentActivity$1;
import o.getVisibleVirtualViews;
import o.onBackPressed;
import o.setContentView;

/**
 * Both parts stay strings. Nothing here checks their format or range, so the writer receives them
 * exactly as given.
 */
public final class CardExpiryInput implements onBackPressed {
    private final String month;
    private final String year;

    /**
     * The parameters take year before month, the reverse of the field order. Swapped arguments at
     * a call site still compile.
     */
    public CardExpiryInput(String year, String month) {
        getVisibleVirtualViews.InstrumentAction(year, "year");
        getVisibleVirtualViews.InstrumentAction(month, "month");
        this.year = year;
        this.month = month;
    }

    public final String getYear() {
        return this.year;
    }

    public final String getMonth() {
        return this.month;
    }

    /**
     * Writes year, then month, under those exact keys.
     */
    @Override
    public setContentView marshaller() {
        setContentView.Instrument companion = setContentView.Instrument_3;
        return new setContentView() {
            @Override
            public void marshal(ComponentActivity$1 writer) throws IOException {
                writer.values("year", CardExpiryInput.this.getYear());
                writer.values("month", CardExpiryInput.this.getMonth());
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
        if (!getVisibleVirtualViews.$values((Object) this.year, (Object) cardExpiryInput.year)) {
            return false;
        }
        if (!getVisibleVirtualViews.$values((Object) this.month, (Object) cardExpiryInput.month)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same two fields that equals compares, as year*31 + month, so equal inputs hash
     * alike.
     */
    @Override
    public int hashCode() {
        return (this.year.hashCode() * 31) + this.month.hashCode();
    }

    @Override
    public String toString() {
        return "CardExpiryInput(year=" + this.year + ", month=" + this.month + ")";
    }
}
