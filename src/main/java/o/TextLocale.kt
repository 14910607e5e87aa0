/*
 * Declares an open, otherwise empty subclass of ArrayFunctions.Base for extension.
 */
package o

open class TextLocale : ArrayFunctions.Base()
