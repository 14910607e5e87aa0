/*
 * Joins objects into text, placing a fixed separator only between parts. appendTo does the work
 * for any Appendable, the StringBuilder and join overloads route to it, and useForNull returns a
 * copy whose toCharSequence swaps null parts for given text. Example: on(", ").join(new
 * Object[]{"a", 1, "b"}) gives "a, 1, b".
 */
package o;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

public class ListJoiner {
    private final String separator;

    /**
     * Copies the separator from prototype through the copy constructor.
     */
    ListJoiner(ListJoiner prototype, byte marker) {
        this(prototype);
    }

    public static ListJoiner on(String separator) {
        return new ListJoiner(separator);
    }

    public static ListJoiner on(char separator) {
        return new ListJoiner(String.valueOf(separator));
    }

    private ListJoiner(String separator) {
        this.separator = NotNullCheck.checkNotNull(separator);
    }

    private ListJoiner(ListJoiner prototype) {
        this.separator = prototype.separator;
    }

    public <A extends Appendable> A appendTo(A appendable, Iterator<? extends Object> it) throws IOException {
        // An empty iterator appends nothing, so joining no parts yields "". The first part is
        // written without a separator, and each later part is preceded by one.
        if (it.hasNext()) {
            // Without useForNull, a null part makes toCharSequence call toString on null, which
            // throws NullPointerException.
            appendable.append(toCharSequence(it.next()));
            while (it.hasNext()) {
                appendable.append(this.separator);
                appendable.append(toCharSequence(it.next()));
            }
        }
        return appendable;
    }

    public final StringBuilder appendTo(StringBuilder builder, Iterable<? extends Object> parts) {
        return appendTo(builder, parts.iterator());
    }

    public final StringBuilder appendTo(StringBuilder builder, Iterator<? extends Object> parts) {
        try {
            // The cast selects the generic Appendable overload
            appendTo((Appendable) builder, parts);
            return builder;
        } catch (IOException impossible) {
            throw new AssertionError(impossible);
        }
    }

    public final String join(Iterable<? extends Object> parts) {
        return join(parts.iterator());
    }

    public final String join(Iterator<? extends Object> parts) {
        return appendTo(new StringBuilder(), parts).toString();
    }

    public final String join(Object[] parts) {
        // Arrays.asList wraps the array without copying it, so null elements are handled like any
        // other null part.
        return join(Arrays.asList(parts));
    }

    /**
     * Returns a new joiner with the same separator and leaves the receiver unchanged. Example:
     * on(',').useForNull("-").join(Arrays.asList("a", null)) gives "a,-".
     */
    public ListJoiner useForNull(final String nullText) {
        return new ListJoiner(this, (byte) 0) {
            @Override // o.ListJoiner
            CharSequence toCharSequence(Object part) {
                return part == null ? nullText : ListJoiner.this.toCharSequence(part);
            }

            @Override // o.ListJoiner
            public ListJoiner useForNull(String text) {
                throw new UnsupportedOperationException("already specified useForNull");
            }
        };
    }

    CharSequence toCharSequence(Object part) {
        // CharSequence parts are appended as they are, and every other part goes through toString.
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
