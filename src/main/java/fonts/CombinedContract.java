/*
 * Combines five contract interfaces into one type and declares nothing of its own.
 */
package fonts;

public interface CombinedContract extends PrimaryContract, SecondaryContract, TertiaryContract, QuaternaryContract, QuinaryContract {
}
