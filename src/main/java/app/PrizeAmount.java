/*
 * Wraps a double amount as a value object compared and hashed by that amount.
 */
package app;

public final class PrizeAmount {
    private final double amount;


    public PrizeAmount(double amount) {
        this.amount = amount;
    }

    /** Returns the value */
    public final double getAmount() {
        return amount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrizeAmount)) return false;

        PrizeAmount that = (PrizeAmount) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, the same rule
        // Double.hashCode follows below.
        return Double.compare(this.amount, that.amount) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(amount);
    }

    @Override
    public String toString() {
        return "_Prize_Amount_Double_(" + "value=" + amount + ')';
    }
}
