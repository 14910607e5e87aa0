package app;

import java.util.Date;

/**
 * Stores a Date as a string in a pattern ending with a literal 'Z'. toDate reads that same pattern
 * back.
 */
public final class DateTypeAdapter implements ValueAdapter {
    public static Date toDate(CustomValue<?> value) {
        Checks.checkParameterNotNull(value, "value");
        // String.valueOf turns a null payload into "null", and that text is what gets parsed.
        return new Date(TimeUtil.getTimeFromString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", String.valueOf(value.value)));
    }

    public static CustomValue<?> fromDate(Date value) {
        Checks.checkParameterNotNull(value, "value");
        String dateString = TimeUtil.getDateInString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", value.getTime());
        // Throws if formatting returned null, rather than wrapping null.
        Checks.checkExpressionNotNull(dateString, "getDateInString(TimeUtil\u2026_DATE_FORMAT, value.time)");
        return CustomValue.FACTORY.fromString(dateString);
    }

    @Override
    public CustomValue encode(Object obj) {
        return fromDate((Date) obj);
    }

    @Override
    public Object decode(CustomValue value) {
        return toDate(value);
    }
}
