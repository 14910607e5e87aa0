/*
 * Base for converters built with a null parent argument, plus a shared DATE converter that passes
 * any JSON value to DateParser.
 */
package o;

import java.util.Date;

public abstract class ConverterAdapter<T> extends BaseConverter<T> {

    public static BaseConverter<Date> DATE = new BaseConverter(null) {

        @Override
        public Date convert(Object jsonValue) {
            return DateParser.parse(jsonValue);
        }

    };

    protected ConverterAdapter() {
        super(null);
    }

}
