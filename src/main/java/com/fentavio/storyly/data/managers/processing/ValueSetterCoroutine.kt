/*
 * A suspending helper that replaces the manager's value holder with the given one.
 */
package com.fentavio.storyly.data.managers.processing

import fonts.DataManager
import fonts.ValueHolder

suspend fun DataManager.setValueCoroutine(
    param: ValueHolder,
) {
    valueHolder = param
}
