package o;

/** Formats an amount in a currency; null or "" when it can't (o.CurrencyFormatter). */
public abstract class AmountFormatter {
    public abstract String format(Float amount, String currencyCode);
}
