package o;

import java.util.Date;

/** A date of a JSON value: a Date as is, a number as epoch milliseconds, text as common.DateParser reads it. */
public final class DateParser {
    private DateParser() {
    }

    public static Date parse(Object jsonValue) {
        if (jsonValue instanceof Date) {
            return (Date) jsonValue;
        }
        if (jsonValue instanceof Number) {
            return new Date(((Number) jsonValue).longValue());
        }
        if (jsonValue instanceof String) {
            return common.DateParser.INSTANCE.parseDate((String) jsonValue);
        }
        return null;
    }
}
