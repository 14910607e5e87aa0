/*
 * Shows a looping carousel of promotion banners that a presenter fetches, with a shimmer
 * placeholder while loading and an error frame on failure. bind must run first: it inflates the
 * layout, binds the views, derives auto-scroll from the interval and registers this view with the
 * presenter. setupView then builds the adapter. A fetch starts through bindPromotionArguments, or
 * on each emission of an observable passed to attachFetcher. The presenter's onPromotionsLoaded or
 * onPromotionsError updates the views and notifies the PromotionListener.
 */
package com.app.dream11.offer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.app.dream11.R
import com.app.dream11.core.ui.D11ErrorFrameLayout
import com.app.dream11.model.FlowState
import com.app.dream11.ui.LoopingViewPager
import com.app.dream11.utils.FlowStates
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout

import common.ErrorResponseMapper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import common.FlowStateListener
import common.MyPromotionBannerPresenter
import o.BannerAdapter as MyPromotionPagerAdapter
import common.PromotionArguments
import common.PromotionClickListener
import common.PromotionViewContract
import common.bannerPresenterFactory

class MyPromotionView : RelativeLayout, PromotionViewContract, LoopingViewPager.Callback {

    @BindView(R.id.d11ErrorFrameLayout)
    lateinit var d11ErrorFrameLayout: D11ErrorFrameLayout

    @BindView(R.id.offersViewPager)
    lateinit var offersViewPager: LoopingViewPager

    @BindView(R.id.pageIndicator)
    lateinit var pageIndicator: TabLayout

    @BindView(R.id.shimmerFrameLayout)
    lateinit var shimmerFrameLayout: ShimmerFrameLayout

    /**
     * Set by bind and passed to the pager only when it is greater than zero.
     */
    private var autoScrollInterval: Long = 0

    private var autoScrollEnabled: Boolean = false

    private var pagerAdapter: MyPromotionPagerAdapter? = null

    /**
     * Created once at construction by the factory; because it is nullable, every use goes through
     * a safe call.
     */
    private var bannerPresenter: MyPromotionBannerPresenter? = bannerPresenterFactory().invoke()
    private val disposables = CompositeDisposable()

    interface PromotionListener {
        // Success calls this with false and the default isEmpty of true, an error calls it with
        // (true, false), and an empty or null result calls it with (true, true).
        fun onPromotionFetchComplete(isFetched: Boolean, isEmpty: Boolean = true)
    }

    private var listener: PromotionListener? = null
    private var flowStateListener: FlowStateListener? = null
    private var errorMapper: ErrorResponseMapper? = null
    /**
     * When true, toggleShimmer hides the shimmer even for show = true.
     */
    var forceStopShimmer: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Relies on the views bound in bind; before that, reading the lateinit pager throws.
     */
    override fun setupView() {
        offersViewPager.setAutoScroll(autoScrollEnabled)
        if (autoScrollEnabled) {
            offersViewPager.setAutoScrollTimeInterval(autoScrollInterval)
        }
        pagerAdapter = MyPromotionPagerAdapter()
        offersViewPager.setAdapter(pagerAdapter)
        offersViewPager.setCallback(this)
    }

    fun bind(iFlowStateListener: FlowStateListener, errorView: View, autoScrollInterval: Long) {
        initView(errorView, autoScrollInterval)
        flowStateListener = iFlowStateListener
    }

    private fun initView(rootViewForSnackBar: View, autoScrollInterval: Long) {
        LayoutInflater.from(context).inflate(R.layout.my_promotion_view, this, true)
        this.autoScrollInterval = autoScrollInterval
        // For example, an interval of 0 disables auto-scroll and hides the page indicator, while
        // 3000 enables both.
        autoScrollEnabled = autoScrollInterval > 0
        ButterKnife.bind(this)
        errorMapper = ErrorResponseMapper()
        d11ErrorFrameLayout.visibility = View.VISIBLE
        d11ErrorFrameLayout.setRootViewForSnackbar(rootViewForSnackBar)
        pageIndicator.visibility = if (autoScrollEnabled) View.VISIBLE else View.GONE
        bannerPresenter?.setView(this)
        // The shimmer shows until a load, an error or hideView turns it off.
        toggleShimmer(true)
    }

    fun bindPromotionArguments(promotionArguments: PromotionArguments) {
        bannerPresenter?.fetchPromotions(promotionArguments)
    }

    override fun onPromotionsError(throwable: Throwable) {
        toggleShimmer(false)
        // If bind has not run, errorMapper is null and a null response reaches the error frame.
        val errorResponse = errorMapper?.toErrorResponse(throwable)
        d11ErrorFrameLayout.setErrorResponse(errorResponse)
        listener?.onPromotionFetchComplete(true, false)
    }

    fun attachFetcher(listener: Observable<Pair<Boolean, PromotionArguments>>) {
        // Clearing first means only the latest observable triggers fetches; the Boolean in each
        // emitted pair is ignored.
        disposables.clear()
        disposables.add(listener.subscribe(Consumer {
            bindPromotionArguments(it.second)
        }))
    }

    fun setListener(listener: PromotionListener?) {
        this.listener = listener
    }

    override fun onPromotionsLoaded(vm: OfferVm?) {
        val validOffersList = vm?.response
        // A null vm, a null response or an empty list all take the else branch and hide the view.
        if (validOffersList != null && !validOffersList.isEmpty()) {
            visibility = View.VISIBLE
            toggleShimmer(false)
            // Throws if setupView has not created the adapter yet.
            pagerAdapter!!.setOfferVm(vm)
            pageIndicator.apply {
                visibility = View.VISIBLE
                listener?.let {
                    it.onPromotionFetchComplete(false)
                }
                removeAllTabs()
                // Builds one tab per pager page, so 3 pages give 3 tabs, whose positions match
                // those used in onPageSelected.
                for (i in 0 until offersViewPager.pageCount()) {
                    pageIndicator.addTab(pageIndicator.newTab())
                }
                offersViewPager.refresh()
                d11ErrorFrameLayout.hideError()
            }
        } else {
            listener?.onPromotionFetchComplete(true, true)
            hideView()
        }
    }

    override fun setPendingState(flowState: FlowState) {
        // Only an outside-app deep link with a non-null url opens an ACTION_VIEW intent; every
        // other state goes to the FlowStateListener and is dropped if bind never set it.
        if (flowState.flowState == FlowStates.DEEPLINK_OUTSIDE_APP && flowState.containsKey("url")
            && flowState.getString("url") != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(flowState.getExtra("url").toString()))
            context.startActivity(intent)
        } else {
            flowStateListener?.performFlowOperation(flowState)
        }
    }

    fun clearFetcher() {
        // Uses clear rather than dispose, so attachFetcher can still add a subscription later.
        disposables.clear()
        bannerPresenter?.clearFetcher()
    }

    fun hideView() {
        visibility = View.GONE
        toggleShimmer(false)
    }

    override fun onPageSelected(position: Int) {
        // getTabAt gives null for a position without a tab, and then nothing is selected.
        val tab = pageIndicator.getTabAt(position)
        tab?.select()
    }

    fun toggleShimmer(show: Boolean) {
        shimmerFrameLayout.visibility = if (show && !forceStopShimmer) View.VISIBLE else View.GONE
    }

    fun setPromotionCustomClickListener(listener: PromotionClickListener) {
        bannerPresenter?.setListener(listener)
    }

    fun setPromotionListner(listener: PromotionListener) {
        this@MyPromotionView.listener = listener
    }

    fun setPromotionBannerSource(source: String?) {
        // A null source is passed to the presenter as an empty string.
        bannerPresenter?.setScreenName(source ?: "")
    }
}
