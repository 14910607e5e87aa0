/*
 * Declares ErrorPredicates as an empty class with only the default constructor.
 */
package core

class ErrorPredicates
