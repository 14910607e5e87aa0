/*
 * Case helpers: one trims and lower-cases words in the default locale, and the other upper-cases
 * the string's start and any letter following a '.', lower-casing the rest.
 */
package o

import java.util.Locale

fun String.trimLowerWords(): String = trim().lowercase(Locale.getDefault()).split(" ").
joinToString(" ") { it.trim() }

// Upper-cases the first letter of each word and after each '.', lower-cases the other letters
fun String.capitalizeWords(): String {
    val result = StringBuilder(this)
    var capitalizeNext = true
    for (i in 0 until result.length) {
        if (capitalizeNext && !Character.isWhitespace(result[i])) {
            result.setCharAt(i, Character.toUpperCase(result[i]))
        } else if (!capitalizeNext && !Character.isWhitespace(result[i])) {
            result.setCharAt(i, Character.toLowerCase(result[i]))
        }

        // The flag survives whitespace only when it is already set, so "hello world. foo" becomes
        // "Hello world. Foo", because the space after "hello" does not set it again.
        capitalizeNext = result[i] == '.' || (capitalizeNext && Character.isWhitespace(result[i]))
    }
    return result.toString()
}
