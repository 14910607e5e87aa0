/*
 * Small view and formatting helpers: a top snackbar colored by outcome, a digit-run finder, a
 * currency formatter for the en-IN locale and a density scaler.
 */
package shared

import android.content.Context
import android.view.View
import com.app.dream11.topsnackbar.TSnackbar
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern

fun View.showSnackbar(
  title: String,
  message: String,
  isSuccess: Boolean
) {
  // Any exception from the resource lookup or the snackbar is printed and swallowed, so callers
  // get no failure signal.
  try {

    val failureColor = context.resources.getColor(R.color.dpay_snackBar_error)
    val backgroundColor =
      if (isSuccess) context.resources.getColor(R.color.dpay_green) else failureColor
    TSnackbar.make(this, title, message, 0)
      .setBackgroundColor(backgroundColor)
      .applyDefaultStyle()
      .setIcon(0)
      .show()

  } catch (e: Exception) {
    e.printStackTrace()
  }
}

fun String.findDigits(noDigits: Int): String? {
  // Matches the first noDigits consecutive digits, even inside a longer run: "code
  // 123456".findDigits(4) gives "1234", and no match gives null.
  val pattern = Pattern.compile("(\\d{$noDigits})")
  val matcher = pattern.matcher(this)

  if (matcher.find()) {
    return matcher.group(1)
  }
  return null
}

/**
 * For 1500.0 with fractionDigitsCount 2 the value is whole, so maximumFractionDigits becomes 0 and
 * no fraction is printed.
 */
fun Double.formatCurrency(
  withRupeeSymbol: Boolean = false,
  fractionDigitsCount: Int = 0
): String {

  // Whole amounts are always shown without fraction digits.
  val minNoFractionDigits = if (fractionDigitsCount > 0 &&
    Math.ceil(this) != Math.floor(this)
  ) fractionDigitsCount else 0

  val usNumberFormat = DecimalFormat.getCurrencyInstance(Locale("en", "IN")) as DecimalFormat
  val formatSymbol = usNumberFormat.decimalFormatSymbols
  // The locale's symbol is kept with a trailing space, or blanked so that no symbol appears.
  formatSymbol.currencySymbol =
    if (withRupeeSymbol) formatSymbol.currencySymbol + " " else ""
  usNumberFormat.decimalFormatSymbols = formatSymbol
  usNumberFormat.maximumFractionDigits = minNoFractionDigits
  return usNumberFormat.format(this)
}

/**
 * Scales against the 160 dpi baseline, so 10f at 480 dpi gives 30f.
 */
fun scaleForDensity(value: Float, context: Context): Float {
  return value * (context.resources.displayMetrics.densityDpi.toFloat() / 160)
}
