/*
 * Combines MetadataBase and DescriptionBase into one type, adding no members of its own.
 */
package o;

public interface MetadataFlags extends MetadataBase, DescriptionBase {
}
