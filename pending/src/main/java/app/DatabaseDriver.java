/*
 * Declares a closeable driver that runs or prepares SQL statements identified by an optional
 * integer id, with an argument count and an optional binder callback, and hands out session
 * handles; the nested helper supplies a null binder when the mask says it was omitted.
 */
package app;

import java.io.Closeable;

public interface DatabaseDriver extends Closeable {

    final class DefaultImpls {

        // Bit 3 of the mask means the binder argument was left out and defaults to null.
        public static QueryCursor executeQuery(DatabaseDriver driver, Integer id, String sql, int argCount, Callback binder, int mask, Object marker) {
            // A non-null marker is rejected outright, so this helper only serves direct calls,
            // never super calls.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: executeQuery");
            } else if ((mask & 8) != 0) {
                binder = null;
            }
            return driver.executeQuery(id, sql, argCount, binder);
        }
    }

    QueryCursor executeQuery(Integer id, String sql, int argCount, Callback<? super QueryStatement, NoResult> binder);
    DriverSession.Handle newHandle();
    void prepare(Integer id, String sql, int argCount, Callback<? super QueryStatement, NoResult> binder);
    DriverSession.Handle currentHandle();

}
