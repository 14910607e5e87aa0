/*
 * Marker interface that adds no members to FontColumns.
 */
package o;

public interface FontTypeface extends FontColumns
{
}
