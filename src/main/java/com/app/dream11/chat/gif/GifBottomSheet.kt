/*
 * Shows a chat GIF picker as a full-height bottom sheet that holds a Giphy grid, a search field, a
 * row of search-tag tabs and a bottom tab bar for recents, GIFs, stickers and emoji. The presenter
 * drives the sheet: it gets tab picks, tag picks, back presses and keyboard-open events, and sends
 * back DataViewEvent objects that onDataViewEvent maps to view changes by their numeric type. The
 * bottom tab bar is inflated and added to the dialog's container in onShow, not in the layout, so
 * tlBottom and keyboardUtil stay null until the dialog is shown. onDestroyView undoes the
 * listeners and keyboard setup.
 */
package com.app.dream11.chat.gif

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.app.dream11.chat.presenters.GifBottomSheetPresenter
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.chat.viewmodels.SearchTagVM
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.ui.CustomTabLayout
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GPHSearchGridCallback
import com.giphy.sdk.ui.views.GifView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import common.ViewEvent as DataViewEvent
import common.GifBottomSheetBinding
import o.KeyboardPaddingHelper as KeyboardUtil
import fonts.BasePresenter as Presenter
import common.PresenterFactory
import common.ViewUtils
import com.giphy.sdk.ui.GiphyLoadingProvider
import com.google.android.material.bottomsheet.BottomSheetDialog as getSound
import com.giphy.sdk.ui.pagination.GPHContent as setLastChildRect

class GifBottomSheet : BaseBottomSheetFragment<GifBottomSheetVM>(), DialogInterface.OnShowListener, DialogInterface.OnKeyListener, KeyboardUtil.KeyboardListener {
    private var viewBinding: GifBottomSheetBinding? = null
    private var tlBottom: CustomTabLayout? = null
    private var keyboardUtil: KeyboardUtil? = null
    /**
     * Read only once, when the lazy presenter is first built, so it must be set before the
     * presenter is first used; setting it later does not reach the presenter.
     */
    var mListener: IGifBottomSheetListener? = null
    /**
     * Set by onKeyboardOpen and cleared by the first vertical grid scroll, so the keyboard is
     * hidden once per opening and not on every scroll event.
     */
    private var isKeyboardOpen = false
    /**
     * Built on first access, which copies the current mListener into the presenter's
     * gifBottomSheetListener at that moment.
     */
    private val gifBottomSheetPresenter: GifBottomSheetPresenter by lazy {
        PresenterFactory.getInstance().createGifBottomSheetPresenter().apply {
            gifBottomSheetListener = mListener
        }
    }

    /**
     * Gives every grid cell the same placeholder drawable, whatever its position.
     */
    private val loadingProviderClient: GiphyLoadingProvider = object : GiphyLoadingProvider {
        override fun getLoadingDrawable(position: Int): Drawable {
            return resources.getDrawable(R.drawable.bg_gif_loading, null)
        }
    }

    private val giphySearchCallback: GPHSearchGridCallback = object : GPHSearchGridCallback {
        override fun didLongPressCell(cell: GifView) {
        }

        override fun didTapUsername(username: String) {
        }

        // Only vertical movement counts; a horizontal scroll (dy == 0) leaves the keyboard open.
        override fun didScroll(dx: Int, dy: Int) {
            if (dy != 0 && isKeyboardOpen) {
                isKeyboardOpen = false
                viewBinding?.searchInput?.let { ViewUtils.hideKeyboard(activity, it) }
            }
        }
    }

    private val bottomTabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Only tabs tagged with a GPHContentType are passed on, which every tab added in
            // setBottomTabs is.
            tab?.tag?.also {
                if (it is GPHContentType) {
                    gifBottomSheetPresenter.onBottomTabSelect(it)
                }
            }
        }

        override fun onTabReselected(p0: TabLayout.Tab?) {
        }

        override fun onTabUnselected(p0: TabLayout.Tab?) {
        }

    }

    private val searchTagSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is reported as position 0.
            gifBottomSheetPresenter.onSearchTagSelected(tab?.position ?: 0)
        }

        override fun onTabReselected(p0: TabLayout.Tab?) {
        }

        override fun onTabUnselected(p0: TabLayout.Tab?) {
        }

    }

    override fun setSheetStyle() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogMaterialStyle)
    }

    override fun getPresenter(): Presenter<GifBottomSheetVM> {
        return gifBottomSheetPresenter
    }

    /**
     * Makes the fragment the dialog's key and show listener, so back presses go through onKey and
     * the tab bar is built in onShow.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener(this@GifBottomSheet)
            setOnShowListener(this@GifBottomSheet)
        }
    }

    /**
     * Runs on each view-model update: it rebinds the model, resizes the sheet, and sets the grid's
     * loading provider and search callback again.
     */
    override fun onPageVMUpdate(pageVM: GifBottomSheetVM?) {
        binding?.setVariable(BR.gifBottomSheetVM, pageVM)
        setBottomSheetHeight()

        viewBinding?.giphyGrid?.giphyLoadingProvider = loadingProviderClient

        //Added for Keyboard close
        viewBinding?.giphyGrid?.setSearchCallback(giphySearchCallback)
    }

    override fun onShow(dialogInterface: DialogInterface) {
        (dialogInterface as? getSound)?.apply {
            findViewById<View>(R.id.coordinator)
            val container = findViewById<FrameLayout>(R.id.container)
            val bottomTab = this.layoutInflater.inflate(R.layout.chat_bottom_nav_tab, null)
            tlBottom = bottomTab.findViewById(R.id.tlBottom)
            val lpChild = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Bottom gravity pins the inflated tab bar to the bottom edge of the container, over
            // the sheet's content.
            lpChild.gravity = Gravity.BOTTOM
            bottomTab.layoutParams = lpChild
            container?.addView(bottomTab)
            setBottomTabs()
            activity?.also {
                // Needs an attached activity; without one no helper is made and viewDismissed has
                // nothing to detach.
                keyboardUtil = KeyboardUtil(it, bottomTab, this@GifBottomSheet, true)
            }
        }
    }

    /**
     * Hides the keyboard and detaches the keyboard helper made in onShow.
     */
    private fun viewDismissed() {
        viewBinding?.run {
            ViewUtils.hideKeyboard(activity, searchInput)
        }
        keyboardUtil?.detach()
    }

    /**
     * Makes the sheet as tall as the screen and sets the peek height to the screen height minus
     * the scaled size_15dp value; if heightPixels is 2000 and ViewUtils.scaleDimension returns
     * 45.0, the peek height is 1955.
     */
    private fun setBottomSheetHeight() {
        val coordinator: View = binding?.root?.parent as? View ?: return
        (coordinator.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            height = resources.displayMetrics.heightPixels
            (behavior as BottomSheetBehavior<*>).peekHeight =
                    (resources.displayMetrics.heightPixels - ViewUtils.scaleDimension(context, resources.getDimension(R.dimen.size_15dp))).toInt()
        }
    }

    /**
     * Forces the sheet to fully expanded, whatever its current drag state.
     */
    private fun expandBottomSheet() {
        val coordinator: View = binding?.root?.parent as? View ?: return
        (coordinator.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
            val tempBehavior = (behavior as BottomSheetBehavior<*>)
            tempBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Tab order matters: hideRecentAndEmojiTab and showRecentAndEmojiTab find recents at index 0
     * and emoji at index 3.
     */
    private fun setBottomTabs() {
        tlBottom?.run {
            var tab = newTab()
            tab.icon = ContextCompat.getDrawable(this.context, R.drawable.selector_chat_gif_recent)
            tab.tag = GPHContentType.recents
            addTab(tab)

            tab = newTab()
            tab.icon = ContextCompat.getDrawable(this.context, R.drawable.selector_chat_gif)
            tab.tag = GPHContentType.gif
            addTab(tab)

            tab = newTab()
            tab.icon = ContextCompat.getDrawable(this.context, R.drawable.selector_chat_sticker)
            tab.tag = GPHContentType.sticker
            addTab(tab)

            tab = newTab()
            tab.icon = ContextCompat.getDrawable(this.context, R.drawable.selector_chat_emoji)
            tab.tag = GPHContentType.emoji
            addTab(tab)

            // The listener is added after the tabs, so the automatic selection of the first tab
            // (recents) is not reported; the explicit select of index 1 that follows is, so the
            // presenter starts on GIFs.
            addOnTabSelectedListener(bottomTabSelectedListener)
            //select Gif tab
            getTabAt(1)?.select()

        }
    }

    /**
     * The first tag gets padding on both sides and each later tag only on the right, so the gaps
     * match; with padding 36 the first tab gets (36, 0, 36, 0) and the rest get (0, 0, 36, 0).
     */
    private fun setSearchTags(searchTags: List<SearchTagVM>) {
        var position = 0
        val padding = ViewUtils.scaleDimension(context, resources.getDimension(R.dimen.size_12dp)).toInt()
        for (tag in searchTags) {
            val layout =
                    LayoutInflater.from(context).inflate(R.layout.chat_gif_recent_tag, null)
            // A layout that is not a LinearLayout gives a null text view, so that tag is skipped
            // but still counted in position.
            val tabView = layout as? LinearLayout
            val text = tabView?.findViewById<TextView>(R.id.txt_name)
            text?.run {
                this.text = tag.tagName
                if (position == 0)
                    tabView?.setPadding(padding, 0, padding, 0)
                else
                    tabView?.setPadding(0, 0, padding, 0)
                viewBinding?.run {
                    this.searchTags?.run {
                        val newTab = newTab()
                        newTab?.customView = tabView
                        this.addTab(newTab)
                    }
                }
            }
            position++
        }

        // The listener is added after all tabs, so the first tab's automatic selection while
        // adding does not call onSearchTagSelected.
        viewBinding?.run {
            this.searchTags?.run {
                addOnTabSelectedListener(searchTagSelectedListener)
            }
        }
    }

    /**
     * Events with other types, or data that is not a DataViewEvent, are ignored.
     */
    override fun onDataViewEvent(data: Any?) {
        if (data is DataViewEvent) {
            when (data.type) {
                1 -> {
                    (data.payload as? List<SearchTagVM>)?.let {
                        setSearchTags(it)
                    }
                }
                // Type 2 clears the search focus, hides the keyboard when an activity is attached,
                // and shows the recents and emoji tabs again.
                2 -> {
                    viewBinding?.run {
                        searchInput?.clearFocus()
                    }
                    if (activity != null) {
                        viewBinding?.run {
                            searchInput?.let {
                                ViewUtils.hideKeyboard(activity, it)
                            }
                        }
                    }
                    showRecentAndEmojiTab()
                }
                3 -> {
                    hideRecentAndEmojiTab()
                }
                4 -> {
                    dismiss()
                }
                5 -> {
                    ((data.payload as? setLastChildRect))?.let {
                        viewBinding?.giphyGrid?.setSpanCount(gifBottomSheetPresenter.getSpanCount())
                        viewBinding?.giphyGrid?.content = it
                    }
                }
                6 -> {
                    expandBottomSheet()
                }
            }
        }
    }

    /**
     * Hides the recents (index 0) and emoji (index 3) tab views inside the tab strip that
     * TabLayout keeps as its first child. If either is selected, GIFs (index 1) is picked first so
     * no hidden tab stays selected. With no tlBottom, selectedPos is -1 and the method just
     * returns.
     */
    private fun hideRecentAndEmojiTab() {
        val selectedPos = tlBottom?.selectedTabPosition ?: -1
        if (selectedPos == 0 || selectedPos == 3) {
            tlBottom?.getTabAt(1)?.select()
        }
        val firstChild: ViewGroup = tlBottom?.getChildAt(0) as? ViewGroup ?: return
        firstChild.getChildAt(0)?.visibility = View.GONE
        firstChild.getChildAt(3)?.visibility = View.GONE
    }

    private fun showRecentAndEmojiTab() {
        val firstChild: ViewGroup = tlBottom?.getChildAt(0) as? ViewGroup ?: return
        firstChild.getChildAt(0)?.visibility = View.VISIBLE
        firstChild.getChildAt(3)?.visibility = View.VISIBLE
    }

    /**
     * Handles the back key for both down and up events and returns true, so the dialog's own back
     * handling never runs; the presenter is called only on ACTION_UP, once per press.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (event != null && keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                gifBottomSheetPresenter.onBackPressed()
            }
            true
        } else {
            false
        }
    }

    /**
     * Removes both tab listeners and the keyboard helper before the base class tears down the
     * view.
     */
    override fun onDestroyView() {
        viewBinding?.run {
            this.searchTags?.run {
                removeOnTabSelectedListener(searchTagSelectedListener)
            }
        }
        tlBottom?.removeOnTabSelectedListener(bottomTabSelectedListener)
        viewDismissed()
        super.onDestroyView()
    }

    override fun onKeyboardOpen() {
        isKeyboardOpen = true
        gifBottomSheetPresenter.onKeyboardOpened()
    }

    override fun getFragmentLayout(): Int {
        return R.layout.bottomsheet_chat_gif
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the base binding is not a GifBottomSheetBinding; every use of viewBinding
        // checks for null.
        viewBinding = binding as? GifBottomSheetBinding
    }

}
