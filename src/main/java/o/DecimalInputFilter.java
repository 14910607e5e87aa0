/*
 * Key listener for unsigned decimal input that runs DigitsKeyListener's own filtering and also
 * refuses edits that would start the text with a point, exceed an optional total length, or leave
 * more than two digits after the point. A refusal returns either the replaced slice of the current
 * text, which leaves it unchanged, or an empty string.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public final class DecimalInputFilter extends DigitsKeyListener {
  private final Integer maxLength;
  private int decimalPlaces;

  public DecimalInputFilter(Integer maxLength) {
    super(false, true);
    this.maxLength = maxLength;
    this.decimalPlaces = 2;
  }

  // Limits the total length and the number of digits after the decimal point.
  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(dest, "dest");
    int destIndex = 0;
    CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
    CharSequence destText = (CharSequence)dest;
    CharSequence result = CharSequences.replaceRange(destText, dstart, dend, source);
    // Index of the first '.' in the text as it would read after the edit, or -1 if there is none.
    int dotIndex = CharSequences.indexOfDefault(result, (char)46, 0, false, 6);
    if (dotIndex == 0) {
      return (CharSequence)(new SpannableStringBuilder(destText, dstart, dend));
    } else {
      Integer limit = this.maxLength;
      int count;
      int maxValue;
      int allowedLength;
      if (limit != null) {
        maxValue = ((Number)limit).intValue();
        // With maxLength 10, text without a point may hold 7 characters, which leaves room for a
        // point and two decimals; text with a point may hold 10, with the point at index 7 or
        // earlier.
        if (dotIndex >= 0) {
          allowedLength = maxValue;
        } else {
          allowedLength = maxValue - 3;
        }

        if (result.length() > allowedLength || dotIndex > maxValue - 3) {
          return (CharSequence)(new SpannableStringBuilder(destText, dstart, dend));
        }
      }

      // If the superclass changed the input, the checks below use its whole filtered result.
      if (filtered != null) {
        start = 0;
        end = filtered.length();
        source = filtered;
      }

      count = end - start;
      // A deletion inserts nothing and is accepted as is.
      if (count == 0) {
        return source;
      } else {
        int destLength = dest.length();

        for(; destIndex < dstart; ++destIndex) {
          if (dest.charAt(destIndex) == 46) {
            ++destIndex;
            // The edit lands after an existing point. For dest "1.23" with one digit typed at the
            // end, 4 - 2 + 1 = 3 > 2, so the edit is refused.
            if (destLength - destIndex + count > this.decimalPlaces) {
              return (CharSequence)"";
            }

            return (CharSequence)(new SpannableStringBuilder(source, start, end));
          }
        }

        int sourceIndex = start;
        while(sourceIndex < end) {
          if (source.charAt(sourceIndex) == 46) {
            ++sourceIndex;
            // The inserted text brings its own point, so the characters after that point plus
            // those after dend must fit in decimalPlaces.
            if (destLength - dend + (end - sourceIndex) > this.decimalPlaces) {
              return (CharSequence)"";
            }
            break;
          }

          ++sourceIndex;
        }

        return (CharSequence)(new SpannableStringBuilder(source, start, end));
      }
    }
  }
}
