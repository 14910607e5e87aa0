/*
 * Declares an abstract class with no members, so it can only be extended.
 */
package o;

public abstract class EmptyBase {}
