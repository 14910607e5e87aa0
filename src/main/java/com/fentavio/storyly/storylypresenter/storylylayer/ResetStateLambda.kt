/*
 * Marks the controller as reset before invoking the callback returned by onStateReset, so that
 * callback already sees isStateReset true.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import kotlin.jvm.internal.Lambda

import common.ProductListLayerController

class ResetStateLambda(
    private val store: ProductListLayerController) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        store.isStateReset = true
        store.onStateReset()()
    }
}
