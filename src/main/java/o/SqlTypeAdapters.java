/*
 * Prepares Gson date adapters and type adapter factories for the java.sql date and time types,
 * once, when the class loads. The static block probes for java.sql.Date, and if the class is found
 * it creates DateType instances that turn a parsed java.util.Date into a java.sql.Date or
 * Timestamp for the same instant, and takes the factories from SqlTypesSupport. If the class is
 * missing, all five fields are left null, so sqlTypesAvailable tells callers whether the others
 * can be used.
 */
package o;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypeAdapters {
    public static final boolean sqlTypesAvailable;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlDateAdapter;
    public static TypeAdapterFactory sqlDateFactory;
    public static TypeAdapterFactory sqlTimeFactory;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlTimestampAdapter;
    public static TypeAdapterFactory sqlTimestampFactory;

    static {
        // The java.sql types may be missing on some platforms
        boolean available = false;
        try {
            // Only class presence is tested; a ClassNotFoundException leaves available false and
            // selects the branch that sets every field to null.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException ignored) {
        }
        sqlTypesAvailable = available;
        if (available) {
            // The conversion keeps epoch milliseconds, so a parsed date with getTime() 86400000
            // becomes a java.sql.Date with that same value.
            sqlDateAdapter = new DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                protected java.util.Date deserialize(java.util.Date date) {
                    return toSqlDate(date);
                }

                protected Date toSqlDate(java.util.Date date) {
                    return new Date(date.getTime());
                }
            };
            // The Timestamp is built from milliseconds, so its nanosecond field holds only
            // sub-second precision at the millisecond level.
            sqlTimestampAdapter = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                protected java.util.Date deserialize(java.util.Date date) {
                    return toTimestamp(date);
                }

                protected Timestamp toTimestamp(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            // These factories are read from SqlTypesSupport only in this branch, after the
            // java.sql probe has succeeded.
            sqlDateFactory = SqlTypesSupport.DATE_FACTORY;
            sqlTimeFactory = SqlTypesSupport.TIME_FACTORY;
            sqlTimestampFactory = SqlTypesSupport.TIMESTAMP_FACTORY;
        } else {
            sqlDateAdapter = null;
            sqlTimestampAdapter = null;
            sqlDateFactory = null;
            sqlTimeFactory = null;
            sqlTimestampFactory = null;
        }
    }
}
