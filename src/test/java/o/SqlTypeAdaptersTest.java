/*
 * Registers the date and timestamp adapter factories on one Gson, each with its own pattern, and
 * sends a java.sql.Date and a Timestamp through JSON and back. The class of each result is
 * compared as well as its value, so a plain java.util.Date coming back would fail. The timestamp
 * pattern includes milliseconds, which lets the 456 ms survive the trip.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.sql.Date;
import java.sql.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JSON group: SQL dates through JSON by a pattern and back as their own types; text that is no date fails. */
@RunWith(RobolectricTestRunner.class)
public class SqlTypeAdaptersTest {

    @Test
    public void sqlDatesComeBackAsTheirOwnTypesAndBadTextFails() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(SqlTypeAdapters.sqlDateAdapter.createAdapterFactory("yyyy-MM-dd"))
                .registerTypeAdapterFactory(SqlTypeAdapters.sqlTimestampAdapter.createAdapterFactory("yyyy-MM-dd HH:mm:ss.SSS"))
                .create();
        Date date = Date.valueOf("2024-03-05");
        Timestamp stamp = Timestamp.valueOf("2024-03-05 10:20:30.456");

        assertEquals("\"2024-03-05\"", gson.toJson(date, Date.class));
        Object dateBack = gson.fromJson("\"2024-03-05\"", Date.class);
        Object stampBack = gson.fromJson(gson.toJson(stamp, Timestamp.class), Timestamp.class);

        assertEquals(Date.class, dateBack.getClass());
        assertEquals(date, dateBack);
        assertEquals(Timestamp.class, stampBack.getClass());
        assertEquals(stamp, stampBack);
        // Text that the pattern cannot parse must surface as Gson's JsonSyntaxException, since
        // assertThrows accepts only that type or a subtype.
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"not a date\"", Date.class));
    }
}
