/*
 * Hosts the pending-request bar view. An inner ComponentHelper supplies its layout, binding id and
 * the request-center presenter, and setData passes incoming PendingRequestData on to that
 * presenter. The presenter comes from DependencyProvider only when it is first asked for.
 */
package com.app.dream11.social.pendingrequest

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.CustomViewBasePresenter

import o.DependencyProvider
import o.PendingRequestData
import o.PendingRequestPresenter
import o.PendingRequestVM

class PendingRequestBarComponent : FrameLayout {
    /**
     * Kept above helper: Kotlin initialises properties in declaration order, and the helper is
     * built from this view while the view is still being constructed.
     */
    private val presenterLazy = lazy { DependencyProvider.getInstance().requestCenterPresenter }
    private fun pendingRequestPresenter(): PendingRequestPresenter = presenterLazy.value
    private val helper: ComponentHelper<PendingRequestVM> = PresenterHelper(this)

    constructor(
        context: Context
    ) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * If the helper's presenter is not a PendingRequestPresenter, the data is silently dropped.
     */
    fun setData(data: PendingRequestData) {
        if (helper.presenter is PendingRequestPresenter) {
            val presenter = helper.presenter as PendingRequestPresenter
            presenter.setRequestData(data)
        }
    }

    inner class PresenterHelper(component: PendingRequestBarComponent) : ComponentHelper<PendingRequestVM>(component) {
        override fun getLayout(): Int = R.layout.pending_request_bar_component

        override fun getBindingVariableId(): Int = 11

        override fun getScreenPresenter(): CustomViewBasePresenter<PendingRequestVM> {
            return pendingRequestPresenter()
        }
    }
}
