/*
 * Combines MimeTypeMatcher and MimeTypeProvider into one type, adding no members.
 */
package o;

public interface SupportedMimeType extends MimeTypeMatcher, MimeTypeProvider {
}
