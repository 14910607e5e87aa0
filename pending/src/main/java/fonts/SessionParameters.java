/*
 * Converts a SessionInput into a CustomTabsIntent$Builder of T and Y.
 */
package fonts;

import o.CustomTabsIntent$Builder;

public interface SessionParameters<T, Y> {
    CustomTabsIntent$Builder<T, Y> convert(SessionInput sessionInput);
}
