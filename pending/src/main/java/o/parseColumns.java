/*
 * Creates a coroutine main dispatcher from a factory without letting failures escape. If
 * createDispatcher throws, a setStretchColumns built from the throwable and the factory's hint is
 * returned instead, and valueOf(getFromList) detects that case by checking what $values returns.
 * values throws instead of building one only when enabled is false, rethrowing the cause or, with
 * no cause, the missing-module error.
 */
package o;

import java.util.List;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class parseColumns {

    private static final boolean enabled = true;

    public static final getFromList valueOf(final MainDispatcherFactory factory, final List<? extends MainDispatcherFactory> factories) {
        getFromList getfromlist;
        try {
            getfromlist = factory.createDispatcher(factories);
        }
        catch (Throwable t) {
            // Any Throwable, Errors included, is caught here, so callers get a placeholder
            // dispatcher instead of an exception.
            getfromlist = (getFromList) values(t, factory.hintOnError());
        }
        return getfromlist;
    }

    public static final boolean valueOf(final getFromList getfromlist) {
        return getfromlist.$values() instanceof setStretchColumns;
    }

    // Bit 1 of the mask drops the cause, bit 2 drops the hint
    static setStretchColumns valuesWithDefaults(final Throwable cause, final String hintOnError, final int mask) {
        // Example: mask 3 passes null for both, mask 2 keeps the cause but drops the hint, and
        // mask 0 keeps both.
        return values((mask & 1) != 0 ? null : cause, (mask & 2) != 0 ? null : hintOnError);
    }

    public static final Void valueOf() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    static final setStretchColumns values(final Throwable cause, final String hintOnError) {
        try {
            if (!parseColumns.enabled) {
                if (cause != null) {
                    throw cause;
                }
                // valueOf always throws, so the next line is reached by no call and only ends this
                // path with a throw.
                valueOf();
                throw new KotlinNothingValueException();
            }
            else {
                return new setStretchColumns(cause, hintOnError);
            }
        }
        catch (Throwable t) {
            // Checked throwables come out unchanged without being declared, through the unchecked
            // cast in sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
