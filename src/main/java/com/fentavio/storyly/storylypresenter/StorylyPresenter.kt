package com.fentavio.storyly.storylypresenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import android.view.View
import app.StorylyTracker
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.PlayMode
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.storylypresenter.storylyheader.StorylyHeaderView
import com.fentavio.storyly.storylypresenter.storylylayer.CommentInputView
import com.fentavio.storyly.storylypresenter.storylylayer.EmojiLayerView
import com.fentavio.storyly.storylypresenter.storylylayer.ItemsForEachAction
import com.fentavio.storyly.storylypresenter.storylylayer.LayerBaseView
import com.fentavio.storyly.storylypresenter.storylylayer.PromoCodeLayerView
import com.fentavio.storyly.storylypresenter.storylylayer.QuizLayerView
import com.fentavio.storyly.storylypresenter.storylylayer.RatingLayerView
import com.fentavio.storyly.storylypresenter.storylylayer.TextLayerView
import com.fentavio.storyly.storylypresenter.cart.sheet.CartError
import com.fentavio.storyly.storylypresenter.cart.sheet.CartSheetAction
import com.fentavio.storyly.storylypresenter.cart.sheet.CartSheetView
import com.fentavio.storyly.storylypresenter.cart.sheet.PageLoadInvoker
import com.fentavio.storyly.storylypresenter.cart.sheet.StoryCart
import com.fentavio.storyly.storylypresenter.cart.sheet.StoryCartItem
import com.fentavio.storyly.storylypresenter.storylylayer.storylyProductList.ProductListLayerView
import common.PriceFormatter
import common.R
import common.ProductListLayer
import core.CommentLayer
import fonts.ProductItem
import java.util.Locale
import core.StoryImageQuizComponent
import core.StoryRatingComponent
import fonts.StoryEmojiComponent
import o.StoryPromoCodeComponent
import fonts.EventPayload
import o.CartConfig
import o.HierarchyState
import o.ProductCallback
import o.EmptyCartSheet
import o.LocalizedResources
import o.StorylyTouchListener
import presenter.LayerHost
import shared.SafeFrame
import shared.StoryGroupInfo
import shared.StorylyLayerItem
import fonts.LayerItem

/**
 * The stories screen: the header (the group's icon and title, the close button and a progress segment per story) over
 * its current story's media, each story shown for its duration once its media is ready, then the next one (after a
 * group's last story the next group's, in [PlayMode.Default]). [onFinished] runs when the last ends or on close.
 * A story's text layers show over it once each has loaded its font, its interactive layers (quiz, rating, emoji, promo
 * code) at its foot, its comment layers in place; a layer's use goes to [onInteraction] and stays with the layer. A touch holds the story; a tap on the left third
 * shows the story before, elsewhere the next; a swipe left or right shows the next or previous group, a swipe down closes.
 */
class StorylyPresenter(
    context: Context, private val onFinished: () -> Unit, private val onInteraction: (Story, StoryComponent) -> Unit = { _, _ -> },
    val tracker: StorylyTracker = StorylyTracker { _, _, _ -> },
) : FrameLayout(context) {
    enum class State { Initiated, Buffering, Loaded, Started, Paused, Stopped }

    /** The header of the shown group. */
    class Header(val headerView: StorylyHeaderView)

    var state = State.Initiated
        internal set
    var groupIndex = 0
        private set
    var storyIndex = 0
        private set
    private val headerHolder = Header(StorylyHeaderView(context) { CloseAnalyticsAction(this)() })
    val header: TextView get() = headerHolder.headerView.title
    val content = TextView(context)
    val mediaView = StoryMediaView(context, ::onMediaReady) { }
    /** The spinner shown while the story's media loads (the media view's). */
    val loadingView get() = mediaView.loadingView
    val layerHost = FrameLayout(context)
    private val host = LayerHost(layerHost)
    private val interactiveColumn = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val interactiveLayers = mutableListOf<View>()
    /** The products of the feed, which the product list layers show. */
    var products: Set<ProductItem> = emptySet()
    /** The app's cart, which the cart sheet asks to change ([CartSheetView.pageLoader]); none: the sheet waits. */
    var cartUpdater: ((StoryCartItem, Int, (StoryCart?) -> Unit, (CartError) -> Unit) -> Unit)? = null
    var onCheckout: () -> Unit = {}
    private val cartConfig = CartConfig(priceFormats = CartConfig.PriceFormats(PriceFormatter(Locale.getDefault())))
    private var cartSheet: CartSheetView? = null
    private var cartEmptied = false
    private val selections = mutableMapOf<String, StoryComponent>()
    private var mediaReady = false
    private var filling = false
    var groups: List<StoryGroup> = emptyList()
        private set
    var playMode = PlayMode.Default
        private set
    /** The shown group changed (the groups' pager [StoryGroupPager] turns to its page). */
    var onGroupShown: () -> Unit = {}
    private var remaining = 0L
    private var shownAt = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val next = Runnable { showNext() }
    private val layers = mutableListOf<LayerBaseView>()
    private var downX = 0f
    private var downY = 0f
    private var heldByTouch = false

    init {
        addView(mediaView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(RelativeLayout(context).apply { addView(layerHost, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        layerHost.addView(interactiveColumn, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        addView(headerHolder.headerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        setOnTouchListener(StorylyTouchListener(this))
    }

    fun start(groups: List<StoryGroup>, playMode: PlayMode, index: Int) {
        this.groups = groups
        this.playMode = playMode
        show(index, 0)
    }

    fun currentGroup() = groups.getOrNull(groupIndex)

    fun currentStory() = currentGroup()?.stories?.getOrNull(storyIndex)

    fun headerOf() = headerHolder

    /** The shown story as the layers' callbacks report it; [visibility]: its header shows over it. */
    inner class Item(val story: Story) {
        fun visibility() = headerHolder.headerView.visibility == View.VISIBLE
    }

    fun currentItem() = currentStory()?.let { Item(it) }

    /** Where the shown story's list stands. */
    class Scroll {
        var position: Int? = null
    }

    private val scroll = Scroll()

    /** Lists of stories kept by group and story id; when a story has loaded, its list joins [StoryQueue.pendingItems]. */
    inner class StoryQueue {
        val listMap = mutableMapOf<String, MutableMap<String, List<Story>>>()
        val pendingItems = mutableListOf<Story>()
        var pendingKey = 0
        /** Whether the last list joined brought a story that the pending ones lacked; [onChanged] hears it. */
        var changed = false
            private set
        var onChanged: (Boolean) -> Unit = {}

        fun groups() = this@StorylyPresenter.groups

        fun setChanged(changed: Boolean) {
            this.changed = changed
        }

        fun notifyChanged() = onChanged(changed)
    }

    val storyQueue = StoryQueue()

    /** [onReady] is to hear when the shown story has loaded ([notifyReady]). */
    var readyPending = false
    var onReady: () -> Unit = {}

    fun notifyReady() {
        readyPending = false
        onReady()
    }

    /** A layer's action ([action]: its link, code or text) goes to [onAction]. */
    var onAction: (String?, LayerItem) -> Unit = { _, _ -> }

    fun handleAction(action: String?, layer: LayerItem) = onAction(action, layer)

    /**
     * Shows [product] as a list over the story (in the look of [cartItem] when that is a product list layer), from
     * which each product goes to the cart.
     */
    fun addProducts(layer: LayerItem, cartItem: Any, product: List<ProductItem>?) {
        val shown = product ?: return
        val view = ProductListLayerView(context, cartConfig, cartItem as? ProductListLayer ?: ProductListLayer(), shown, ::addToCart)
        interactiveLayers.add(view)
        interactiveColumn.addView(view, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun scrollOf(): Scroll? = scroll

    /** The values the presenter's analytics events carry: the shown story, the locale, the shown group under [key]. */
    inner class Config {
        fun storyId() = currentStory()?.id
        fun locale(): String = Locale.getDefault().toLanguageTag()
        fun key() = "group_id"
        fun value() = currentGroup()?.id
    }

    val config = Config()

    /** The payloads of the layers' events reported while the story showed with its header. */
    val analyticsPayloads = mutableListOf<EventPayload>()

    fun analyticsSink(visible: Boolean, showing: Boolean, payload: EventPayload) {
        if (visible && showing) analyticsPayloads.add(payload)
    }

    /** Holds the current story (its media, time and progress) where it is; [resume] shows it for the rest of its duration. */
    fun pause() {
        if (state == State.Started) {
            handler.removeCallbacks(next)
            remaining -= SystemClock.uptimeMillis() - shownAt
            HeaderPauseCheck(this)()
        } else if (state != State.Buffering) return
        mediaView.pause()
        state = State.Paused
    }

    fun resume() {
        if (state != State.Paused) return
        mediaView.resume()
        if (mediaReady) startTimer() else state = State.Buffering
    }

    fun stop() {
        handler.removeCallbacks(next)
        showLayers(null)
        showInteractiveLayers(null)
        closeCart()
        mediaView.clear()
        headerHolder.headerView.release()
        state = State.Stopped
    }

    /** The user moved the shown story to [position] ms: the rest of its time runs from there. */
    fun onUserSeek(position: Long) {
        val story = currentStory() ?: return
        remaining = (story.duration - position).coerceAtLeast(0)
        if (state == State.Started) {
            handler.removeCallbacks(next)
            schedule()
        }
    }

    /** The shown story's layers made anew (after their content changed). */
    fun refresh() {
        val story = currentStory()
        showLayers(story)
        showInteractiveLayers(story)
    }

    /** The foot of the story: [partsListener] hears of the marked parts of the story's time. */
    class Footer {
        fun interface PartsListener {
            fun onPartsChanged(parts: List<Any?>)
        }

        var partsListener: PartsListener? = null
    }

    val footer = Footer()

    fun layerViews(): List<FrameLayout> = layers

    fun interactiveLayerViews(): List<View> = interactiveLayers

    private fun onMediaReady() {
        mediaReady = true
        if (state == State.Buffering) startTimer()
    }

    /** The story's time runs (and its progress segment fills) from where it stands. */
    private fun startTimer() {
        state = State.Started
        schedule()
        if (!filling) headerHolder.headerView.fill(remaining)
        filling = true
        HeaderStartedCheck(this)()
    }

    /** Puts a view for each interactive layer of [story] at its foot, one under another; a layer used before shows its choice. */
    private fun showInteractiveLayers(story: Story?) {
        interactiveLayers.forEach(interactiveColumn::removeView)
        interactiveLayers.clear()
        story?.media?.storyComponentList?.forEach { component ->
            val record: (StoryComponent) -> Unit = { record(story, it) }
            val view = when (val shown = selections[component.id] ?: component) {
                is StoryImageQuizComponent -> QuizLayerView(context, shown, record)
                is StoryRatingComponent -> RatingLayerView(context, shown, record)
                is StoryEmojiComponent -> EmojiLayerView(context, shown, record)
                is StoryPromoCodeComponent -> PromoCodeLayerView(context, shown, record)
                else -> return@forEach
            }
            interactiveLayers.add(view)
            interactiveColumn.addView(view, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        story?.layers?.map { it.content }?.filterIsInstance<ProductListLayer>()?.forEach { layer ->
            val view = ProductListLayerView(context, cartConfig, layer, layer.productIds.mapNotNull { id -> products.firstOrNull { it.productId == id } }, ::addToCart)
            interactiveLayers.add(view)
            interactiveColumn.addView(view, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /** Puts [product] in the cart once more: the cart sheet shows over the story, which waits while it is open. */
    private fun addToCart(product: ProductItem) {
        val sheet = cartSheet ?: CartSheetView(context, cartConfig).also { sheet ->
            cartSheet = sheet
            sheet.pageLoader = { item, quantity, onSuccess, onFail ->
                cartUpdater?.invoke(item, quantity, { cart ->
                    tracker.trackEvent(AnalyticsEvent.ProductCartAdded, currentGroup(), currentStory())
                    cartEmptied = cart?.items?.isEmpty() == true
                    onSuccess(cart)
                }, ProductCartFailedHandler(this, ProductCallback(item.product), quantity, HierarchyState(currentGroup()), onFail))
            }
            sheet.onAction = { action ->
                closeCart()
                if (cartEmptied) showEmptyCart() else resume()
                if (action == CartSheetAction.WithGoToCheckout) onCheckout()
            }
            addView(sheet, LayoutParams(LayoutParams.MATCH_PARENT, safeFrame().height().toInt() / 2, Gravity.BOTTOM))
        }
        pause()
        val quantity = (sheet.stateController.frame?.items?.firstOrNull { it.product.productId == product.productId }?.quantity ?: 0) + 1
        PageLoadInvoker(sheet, sheet.listView)(StoryCartItem(product, quantity), quantity) {}
    }

    private fun closeCart() {
        cartSheet?.let(::removeView)
        cartSheet = null
    }

    /** The emptied cart's sheet: the story waits until it is closed. */
    private fun showEmptyCart() {
        cartEmptied = false
        EmptyCartSheet(context, cartConfig, context.getString(R.string.st_close), PresenterResumeLambda(this), LocalizedResources(context)).show()
    }

    /**
     * Puts the layers of [story] in place of the shown ones: its comment layers at once, in the story's order
     * ([ItemsForEachAction]); each text layer once its font is loaded.
     */
    private fun showLayers(story: Story?) {
        layers.forEach {
            it.onLayerLoad = {}
            it.releaseLayer()
            layerHost.removeView(it)
        }
        layers.clear()
        val comments = story?.layers?.filter { it.content is CommentLayer }?.map { commentLayer(story, it) } ?: emptyList()
        ItemsForEachAction(host)(comments)
        comments.forEach {
            it.applySafeFrame(safeFrame())
            it.prepareAnimation()
        }
        story?.layers?.forEach { item ->
            if (item.content is CommentLayer || item.content is ProductListLayer) return@forEach
            val layer = TextLayerView(context, CartConfig(), StoryGroupInfo(StoryGroupType.Default))
            layers.add(layer)
            layer.onLayerLoad = {
                layer.onLayerLoad = {}
                layer.applySafeFrame(safeFrame())
                host.addLayer(layer)
                layer.prepareAnimation()
            }
            layer.setLayerItem(item)
        }
    }

    /** A comment layer: its open input holds the story, and a sent comment goes to [onInteraction]. */
    private fun commentLayer(story: Story, item: StorylyLayerItem): CommentInputView {
        val layer = CommentInputView(context, CartConfig())
        layer.storylyLayer = item.content as CommentLayer
        layer.storylyLayerItem = item
        layer.onExtractBackgroundBitmap = ::storyFrame
        layer.onUserInteractionStarted = PresenterPauseLambda(this)
        layer.onUserInteractionEnded = PresenterResumeLambda(this)
        layer.onUserReaction = { event, _, component, _, onResult ->
            tracker.trackEvent(event, currentGroup(), story)
            component?.let { record(story, it) }
            onResult?.invoke(true)
        }
        layers.add(layer)
        return layer
    }

    private fun safeFrame(): SafeFrame {
        val metrics = resources.displayMetrics
        return SafeFrame((if (width > 0) width else metrics.widthPixels).toFloat(), (if (height > 0) height else metrics.heightPixels).toFloat())
    }

    /** The story's media as shown (the comment input's backdrop); null before it is laid out. */
    private fun storyFrame(): Bitmap? = if (mediaView.width > 0 && mediaView.height > 0) {
        Bitmap.createBitmap(mediaView.width, mediaView.height, Bitmap.Config.ARGB_8888).also { mediaView.draw(Canvas(it)) }
    } else null

    private fun record(story: Story, component: StoryComponent) {
        selections[component.id] = component
        onInteraction(story, component)
    }

    private fun show(group: Int, story: Int) {
        handler.removeCallbacks(next)
        val turned = group != groupIndex || state == State.Initiated
        groupIndex = group
        storyIndex = story
        val shown = currentStory() ?: return finish()
        if (turned) onGroupShown()
        val group = currentGroup()!!
        headerHolder.headerView.setup(group, story)
        content.text = shown.title
        showLayers(shown)
        showInteractiveLayers(shown)
        remaining = shown.duration
        mediaReady = false
        filling = false
        state = State.Buffering
        mediaView.show(shown)
    }

    internal fun showPrevious() = show(groupIndex, maxOf(storyIndex - 1, 0))

    internal fun showNext() = when {
        storyIndex + 1 < (currentGroup()?.stories?.size ?: 0) -> show(groupIndex, storyIndex + 1)
        playMode == PlayMode.Default && groupIndex + 1 < groups.size -> show(groupIndex + 1, 0)
        else -> CompleteAnalyticsAction(this, context)()
    }

    /** The group at [index] from its first story; past the last group (or in [PlayMode.StoryGroup]) the stories close. */
    internal fun showGroup(index: Int) = when {
        playMode == PlayMode.Default && index in groups.indices -> show(index, 0)
        index > groupIndex -> finish()
        else -> Unit
    }

    private fun schedule() {
        shownAt = SystemClock.uptimeMillis()
        handler.postDelayed(next, remaining)
    }

    internal fun finish() {
        stop()
        onFinished()
    }

    companion object {
        /** The presenter's touches (through [StorylyTouchListener]): hold, tap and swipe. */
        @JvmStatic
        fun values(presenter: StorylyPresenter, event: MotionEvent): Boolean = with(presenter) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    heldByTouch = state == State.Started || state == State.Buffering
                    pause()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (heldByTouch) resume()
                    heldByTouch = false
                    val dx = event.x - downX
                    val dy = event.y - downY
                    when {
                        state != State.Started && state != State.Buffering || event.actionMasked == MotionEvent.ACTION_CANCEL -> Unit
                        Math.abs(dx) > width / 5f && Math.abs(dx) >= Math.abs(dy) -> showGroup(if (dx < 0) groupIndex + 1 else groupIndex - 1)
                        dy > height / 5f -> CloseAnalyticsAction(presenter)()
                        event.eventTime - event.downTime >= ViewConfiguration.getLongPressTimeout() -> Unit
                        event.x < width / 3f -> showPrevious()
                        else -> showNext()
                    }
                }
            }
            true
        }
    }
}

/** The group has stories to show. */
fun StoryGroup.showing() = stories.isNotEmpty()
