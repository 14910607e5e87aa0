/*
 * A RecyclerView that wraps a list adapter in a PaginationHelper and forwards that helper's
 * next-page trigger to a PaginationListener. setPaginatedAdapter must run first, because the
 * threshold and enable calls act on the helper and are ignored while none exists. Enabling
 * registers one fixed callback and disabling removes it. The companion exposes the enable flag and
 * the listener as data-binding attributes.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import com.app.dream11.chat.ui.PaginationFooterAdapter
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.androidhelpers.adapters.BaseAdapter
import fonts.PaginationHelper

public class PaginationRecyclerView : DreamRecyclerView {
    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attr: AttributeSet
    ) : super(context, attr)

    private var paginationHelper: PaginationHelper? = null
    private var listener: PaginationListener? = null
    /**
     * A single callback instance is reused, so toggling pagination on and off registers the same
     * object each time.
     */
    private val nextPageCallback = PaginationHelper.Callback { requestNextPage() }

    public fun setPaginationRecyclerViewListener(paginationListener: PaginationListener?) {
        this.listener = paginationListener
    }

    public fun setPaginatedAdapter(baseAdapter: BaseAdapter, vm: PaginationVM? = null) {
        // With a view model, a footer adapter built from it is added to the helper; without one,
        // the helper wraps only the list adapter.
        vm?.let {
            val footerAdapter = PaginationFooterAdapter(vm)
            paginationHelper = PaginationHelper(baseAdapter, footerAdapter)
        } ?: kotlin.run {
            paginationHelper = PaginationHelper(baseAdapter)
        }
        // Each call installs a new helper as the adapter, so any earlier threshold or enable
        // setting must be applied again.
        this.adapter = paginationHelper
    }

    public fun setPaginationThreshold(threshold: Int) {
        paginationHelper?.setThreshold(threshold)
    }

    public fun setPaginationEnabled(enabled: Boolean) {
        if (enabled) {
            paginationHelper?.setNextPageCallback(nextPageCallback)
        } else {
            paginationHelper?.setNextPageCallback(null)
        }
        // The helper's enabled flag is set after its callback, in both the enable and the disable
        // branch.
        paginationHelper?.isEnabled = enabled
    }


    private fun requestNextPage() {
        // When no listener is set, next-page requests are silently dropped.
        listener?.onRequestNextPage()
    }

    public interface PaginationListener {
        public fun onRequestNextPage()
    }

    public companion object PaginationBinder {

        @JvmStatic
        @BindingAdapter("enablePagination")
        public fun setPagination(
            view: PaginationRecyclerView?,
            enable: Boolean
        ) {
            // Has no effect until setPaginatedAdapter has created a helper for this view.
            view?.setPaginationEnabled(enable)
        }

        @JvmStatic
        @BindingAdapter("paginationListener")
        public fun setPaginationListener(
            view: PaginationRecyclerView?,
            paginationListener: PaginationListener?
        ) {
            // Only stores the listener; it is called when an enabled helper fires its next-page
            // callback.
            view?.setPaginationRecyclerViewListener(paginationListener)
        }
    }
}
