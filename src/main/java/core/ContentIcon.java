/*
 * Abstract base type with no members, which only code in package core can see or extend.
 */
package core;

abstract class ContentIcon {
}
