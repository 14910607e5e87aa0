/*
 * Declares MenuBuilderCallback, a class with no members or behavior.
 */
package o

class MenuBuilderCallback
