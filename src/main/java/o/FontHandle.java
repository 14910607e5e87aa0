/*
 * Subtype of FontSource that declares no members of its own.
 */
package o;

public interface FontHandle extends FontSource {
}
