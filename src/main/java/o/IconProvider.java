/*
 * Supplies a single icon value, typed FontsContractCompat$Columns, through getIcon.
 */
package o;

public interface IconProvider {
    FontsContractCompat$Columns getIcon();
}
