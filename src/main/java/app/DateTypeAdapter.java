/*
 * Converts between java.util.Date and GraphQL custom values by formatting and parsing GMT
 * timestamps in a millisecond pattern ending in a literal Z.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.CustomTypeValue;

import java.util.Date;

import o.DateFormatter;

public final class DateTypeAdapter implements CustomTypeAdapter {
    /**
     * Parses String.valueOf of the raw value, so a value that is not a string is parsed through
     * its toString form.
     */
    public static Date toDate(CustomTypeValue<?> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return new Date(DateFormatter.parseGmtTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", String.valueOf(value.value)));
    }

    public static CustomTypeValue<?> fromDate(Date value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String dateString = DateFormatter.formatGmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", value.getTime());
        Intrinsics.checkNotNullExpressionValue(dateString, "getDateInString(TimeUtil\u2026_DATE_FORMAT, value.time)");
        return new CustomTypeValue.GraphQLString(dateString);
    }

    @Override
    public CustomTypeValue encode(Object obj) {
        return fromDate((Date) obj);
    }

    @Override
    public Object decode(CustomTypeValue value) {
        return toDate(value);
    }
}
