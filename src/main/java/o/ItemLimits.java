/*
 * Holds one shared default limit of 20, boxed as a Long.
 */
package o;

public final class ItemLimits {

    public static final Long DEFAULT_LIMIT = 20L;

}
