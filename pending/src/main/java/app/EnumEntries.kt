/*
 * Wraps an array of enum constants as an EnumEntries list through the standard library's internal
 * EnumEntriesList.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app

import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesList

public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> {
    val list = EnumEntriesList { entries }
    list.size
    return list
}
