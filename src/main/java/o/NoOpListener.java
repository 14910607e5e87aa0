/*
 * Adds no members of its own, so it keeps AnimateChangeCallback's behavior unchanged.
 */
package o;

public final class NoOpListener implements AnimateChangeCallback {}
