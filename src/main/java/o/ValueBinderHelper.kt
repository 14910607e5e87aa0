/*
 * Declares an empty class with no members, so it holds no state.
 */
package o

class ValueBinderHelper
