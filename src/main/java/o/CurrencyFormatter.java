/*
 * Formats an amount as currency text using the device's first configured locale and the given
 * currency code. A null or zero amount returns null; any exception during formatting, such as an
 * unknown code in Currency.getInstance, returns an empty string instead.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class CurrencyFormatter extends AmountFormatter {
    public final Context context;

    public CurrencyFormatter(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public String format(final Float n, String s) {
        String formatted = "";
        try {
            // Zero and null both return null, unlike failures, which return "".
            if (Intrinsics.areEqual(n, 0.0f) || n == null) {
                return null;
            }
            final Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "<this>");
            // Only the first configured locale is used, which sets separators and symbol
            // placement.
            final Locale locale = androidx.core.os.ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
            Intrinsics.checkNotNullExpressionValue(locale, "getLocales(resources.configuration).get(0)");
            final NumberFormat instance = NumberFormat.getCurrencyInstance(locale);
            instance.setCurrency(Currency.getInstance(s));
            formatted = instance.format(n);
        }
        catch (Exception e) {
            // Formatting failures leave the empty string
        }
        return formatted;
    }
}
