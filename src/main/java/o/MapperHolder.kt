/*
 * Declares an empty class with no members, constructor or behaviour.
 */
package o

class MapperHolder
