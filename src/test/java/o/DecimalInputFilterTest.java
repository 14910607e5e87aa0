/*
 * Drives DecimalInputFilter the way an EditText does, appending typed text at the end of the
 * current field, and checks which input is kept.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The amount field's input filter: two decimal places at most, a leading dot refused, and the length limit. */
@RunWith(RobolectricTestRunner.class)
public class DecimalInputFilterTest {

    /**
     * Under Android's InputFilter contract, null means the input is accepted as typed, so null
     * maps back to the typed text, while an empty string means refused.
     */
    private static String type(DecimalInputFilter filter, String typed, String field) {
        SpannableStringBuilder dest = new SpannableStringBuilder(field);
        CharSequence out = filter.filter(typed, 0, typed.length(), dest, field.length(), field.length());
        return out == null ? typed : out.toString();
    }

    @Test
    public void aThirdDecimalIsRefusedAndTheSecondAccepted() {
        DecimalInputFilter filter = new DecimalInputFilter(null);
        assertEquals("7", type(filter, "7", "12.3"));
        assertEquals("", type(filter, "5", "12.34"));
    }

    @Test
    public void aLeadingDotIsRefused() {
        assertEquals("", type(new DecimalInputFilter(null), ".", ""));
    }

    @Test
    public void withoutADotTheIntegerPartLeavesRoomForTheDecimals() {
        // A limit of 5 leaves two integer digits, because a dot and two decimals take three more
        // ("12.34" is five characters). So "3" after "12" is refused.
        DecimalInputFilter filter = new DecimalInputFilter(5);
        assertEquals("12", type(filter, "12", ""));
        assertEquals("", type(filter, "3", "12"));
    }
}
