/*
 * Combines PrimaryCapability and SecondaryCapability for one type, adding no members.
 */
package o

public interface PairedCapability<T> : PrimaryCapability<T>, SecondaryCapability<T>
