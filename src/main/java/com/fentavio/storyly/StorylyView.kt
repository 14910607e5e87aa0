package com.fentavio.storyly

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import app.StorylyTracker
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.storylypresenter.StoryGroupPager
import com.fentavio.storyly.storylypresenter.StorylyPresenter
import com.fentavio.storyly.storylypresenter.cart.sheet.CartError
import com.fentavio.storyly.storylypresenter.cart.sheet.StoryCart
import com.fentavio.storyly.storylypresenter.cart.sheet.StoryCartItem
import fonts.DataManager
import fonts.ProductItem
import fonts.StoryItemData
import fonts.StorylyInit
import fonts.StorylyOnShowListener
import o.StorylyDismissListener

/**
 * The stories SDK's view: given [storylyInit], it loads the story groups of the app's token; [openStory] shows a group
 * full screen in a dialog, whose show and dismiss come back here through the SDK's dialog listeners.
 */
class StorylyView(context: Context) : FrameLayout(context), DataManager.Listener {
    interface Listener {
        fun onLoaded(groups: List<StoryGroup>)
        fun onLoadFailed(message: String)
        fun onDismissed()
        /** A story's interactive layer was used: [component] carries the choice (a quiz's selected option …). */
        fun onInteraction(story: Story, component: StoryComponent)
        /** The stories' analytics ([StorylyTracker]): [event] happened on [story] of [group]. */
        fun onEvent(event: AnalyticsEvent, group: StoryGroup?, story: Story?)
    }

    /** The app's cart: the stories' cart sheet asks it to change (it answers with the cart, or fails) and to check out. */
    interface ProductListener {
        fun onProductCartUpdated(item: StoryCartItem, quantity: Int, onSuccess: (StoryCart?) -> Unit, onFail: (CartError) -> Unit)
        fun onCheckout()
    }

    var listener: Listener? = null
    var productListener: ProductListener? = null
    /** The products of the token's feed (with a product config), which the stories' product lists show. */
    var products: Set<ProductItem> = emptySet()
        private set
    var storyGroups: List<StoryGroup> = emptyList()
        private set
    var presenter: StorylyPresenter? = null
        private set
    private var dialog: Dialog? = null
    private val main = Handler(Looper.getMainLooper())

    var storylyInit: StorylyInit? = null
        set(value) {
            field = value
            storyGroups = emptyList()
            value?.let { DataManager(it, this).apply { loadStories(); loadProducts() } }
        }

    override fun onStoriesLoaded(groups: List<StoryGroup>) {
        main.post {
            storyGroups = groups
            listener?.onLoaded(groups)
        }
    }

    override fun onProductsLoaded(items: List<StoryItemData>, products: Set<ProductItem>) {
        main.post { this.products = products }
    }

    override fun onLoadFailed(message: String) {
        main.post { listener?.onLoadFailed(message) }
    }

    /** Shows the loaded group [groupId] from its first story; false when no loaded group has that id or one is shown. */
    fun openStory(groupId: String, playMode: PlayMode = PlayMode.Default): Boolean {
        val index = storyGroups.indexOfFirst { it.id == groupId }
        if (index < 0 || dialog != null) return false
        val shown = StorylyPresenter(context, { dialog?.dismiss() }, { story, component -> listener?.onInteraction(story, component) },
            StorylyTracker { event, group, story -> listener?.onEvent(event, group, story) })
        presenter = shown
        shown.products = products
        productListener?.let {
            shown.cartUpdater = it::onProductCartUpdated
            shown.onCheckout = it::onCheckout
        }
        dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(StoryGroupPager(context, shown))
            setOnShowListener(StorylyOnShowListener(this@StorylyView, storyGroups, playMode, index))
            setOnDismissListener(StorylyDismissListener(this@StorylyView))
            show()
        }
        return true
    }

    fun pause() {
        presenter?.pause()
    }

    fun resume() {
        presenter?.resume()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    companion object {
        /** The dialog came up: its presenter shows the groups from [index]. */
        @JvmStatic
        fun valueOf(view: StorylyView, groups: List<*>, playMode: PlayMode, index: Int) {
            view.presenter?.start(groups.filterIsInstance<StoryGroup>(), playMode, index)
        }

        /** The dialog went away (closed, or its last story ended): the presenter stops and the listener hears it. */
        @JvmStatic
        fun Instrument(view: StorylyView) {
            view.presenter?.stop()
            view.presenter = null
            view.dialog = null
            view.listener?.onDismissed()
        }
    }
}
