/*
 * Hosts the pending-request icon view. It follows the same wiring as the bar component but
 * inflates its own layout. Its inner helper hands the lazily fetched request-center presenter to
 * ComponentHelper, and setData forwards PendingRequestData to that presenter.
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

class PendingRequestIconComponent : FrameLayout {
    /**
     * Declared before helper so it is already initialised if the helper's constructor requests the
     * presenter.
     */
    private val presenterLazy = lazy { DependencyProvider.getInstance().requestCenterPresenter }
    private fun presenter(): PendingRequestPresenter = presenterLazy.value
    private val helper: ComponentHelper<PendingRequestVM> = PresenterHelper(this)

    constructor(
        context: Context
    ) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * The type check guards the cast. When the helper's presenter has a different type, the call
     * is a silent no-op.
     */
    fun setData(data: PendingRequestData) {
        if (helper.presenter is PendingRequestPresenter) {
            val presenter = helper.presenter as PendingRequestPresenter
            presenter.setRequestData(data)
        }
    }

    inner class PresenterHelper(component: PendingRequestIconComponent) : ComponentHelper<PendingRequestVM>(component) {
        override fun getLayout(): Int = R.layout.pending_request_icon_component

        override fun getBindingVariableId(): Int = 11

        override fun getScreenPresenter(): CustomViewBasePresenter<PendingRequestVM> {
            return presenter()
        }
    }
}
