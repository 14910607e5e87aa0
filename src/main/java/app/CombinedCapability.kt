/*
 * Merges the typed, primary and secondary capability interfaces into one type.
 */
package app

interface CombinedCapability : TypedCapability<Any>, PrimaryCapability,
    SecondaryCapability {
    class Holder
}
