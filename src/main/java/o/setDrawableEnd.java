package o;

/** A named marker object; prints as <name> (o/onTabChanged). */
public final class setDrawableEnd {
    public final String symbol;

    public setDrawableEnd(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + this.symbol + ">";
    }
}
