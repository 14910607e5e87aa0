/*
 * Supplies data-binding adapters that map XML attributes to calls on Android views and library
 * widgets: Glide image loading, Giphy GIF views, shimmer, swipe refresh and RecyclerView lists.
 * Most adapters act once per binding. Some keep state on the view across rebindings: the attach
 * listener and the event report are tracked in view tags, and the spacing decoration is added only
 * when the list has none. Chat message touches go through a GestureDetector built on
 * MessageGestureListener, which turns taps and long presses into listener calls. Many adapters
 * catch exceptions and either print the trace or apply a default resource, colour or font, so the
 * exception does not leave the binding call.
 */
package o

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.dream11.chat.gif.IGifMediaListener
import com.app.dream11.chat.ui.CustomSwipeToRefresh
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.bumptech.glide.Glide
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.facebook.shimmer.ShimmerFrameLayout
import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.views.GPHGridCallback
import com.giphy.sdk.ui.views.GifView
import com.giphy.sdk.ui.views.GiphyGridView
import fonts.BuildFlags
import java.util.LinkedHashMap

/**
 * Maps the rank change to an icon. INC gets the up icon and DEC the down icon; null or any other
 * value shows the no-change icon.
 */
@BindingAdapter("rank")
fun ImageView.setRank(type: RankChange?) {
    when(type) {
        RankChange.INC -> this.setImageResource(R.drawable.ic_rank_up)
        RankChange.DEC -> this.setImageResource(R.drawable.ic_rank_down)
        else -> this.setImageResource(R.drawable.ic_rank_no_change)
    }
}

/**
 * Both attributes are optional, so either may arrive null. When shouldComponentBeVisible is true,
 * attach and detach are reported only if the view is VISIBLE at that moment. When it is false or
 * null, every attach (true) and every detach (false) is reported.
 */
@BindingAdapter(value = ["onViewAttachedToWindowListener", "shouldComponentBeVisible"], requireAll = false)
fun View.setOnViewAttachedToWindowListener(listener: ((isAttached: Boolean) -> Unit)?,
                                                   shouldComponentBeVisible: Boolean?) {
    val newListner = object: View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (shouldComponentBeVisible == true) {
                if (v.visibility == View.VISIBLE) {
                    listener?.invoke(true)
                }
            } else {
                listener?.invoke(true)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (shouldComponentBeVisible == true) {
                if (v.visibility == View.VISIBLE) {
                    listener?.invoke(false)
                }
            } else {
                listener?.invoke(false)
            }
        }

    }

    // The previous listener is kept in a tag so it can be replaced on rebinding
    (getTag(R.id.attached_to_window_listener) as? View.OnAttachStateChangeListener)?.let {
        // Removing the old listener first keeps one listener per view. Otherwise each rebinding
        // would add another, and the callback would fire once for every past binding.
        removeOnAttachStateChangeListener(it)
    }
    addOnAttachStateChangeListener(newListner)
    // Stored after adding, so the next binding can find this listener and remove it.
    setTag(R.id.attached_to_window_listener, newListner)
}

@BindingAdapter("setVerificationStatus")
fun TextView.setVerificationStatus(status: String){
    // Only the exact value "INREVIEW" is reworded to contain a space; any other status is shown
    // unchanged.
    text= if (status=="INREVIEW")  "IN REVIEW" else status
}


@BindingAdapter(value = ["onClick"])
fun View.setOnClick(onClick: (() -> Unit)?) {
    // The lambda is read at click time, so a null onClick leaves the view clickable but doing
    // nothing.
    setOnClickListener { onClick?.invoke() }
}

@BindingAdapter("performanceDescription")
fun View.setPerformanceDescription(description: String?) {
    // Acts only on a PerformanceDescriptionView and ignores the value for any other view. When
    // BuildFlags.isAutomatorBuild is set, the text goes to contentDescription instead of the
    // visible label. A null description changes nothing in either case.
    if (this is PerformanceDescriptionView) {
        if (BuildFlags.isAutomatorBuild) {
            description?.let {
                contentDescription = description
            }
        } else {
            description?.let {
                setPerformanceDescriptionLabel(it)
            }
        }
    }
}

/**
 * Replaces the framework's android:visibility handling for Boolean values. True shows the view;
 * false or null hides it with GONE, so it takes no space in the layout.
 */
@BindingAdapter("android:visibility")
fun View.setVisibilityFlag(isVisible: Boolean?) {
    visibility = if(isVisible == true) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["invisibility"])
fun View.setInvisibility(isInvisible: Boolean?) {
    // Null counts as false, so the view stays VISIBLE. INVISIBLE hides the view but keeps its
    // space in the layout.
    visibility = if(isInvisible == true) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter(value = ["eventTag", "eventTagListener"], requireAll = false)
fun View.setEventTag(eventTag: String?, listener: EventTagListener?) {
    // A null eventTag registers no layout listener.
    eventTag?.let {
        // This listener runs on every layout pass until the view has been reported; the tag checks
        // below make the report happen on the first pass where the view is visible.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (visibility == View.VISIBLE) {
                    // The plain tag is set only when empty. An existing tag is kept and passed to
                    // the listener in place of eventTag, and the cast below expects that tag to be
                    // a String.
                    if (tag == null) {
                        tag = eventTag
                    }
                    // The keyed tag records that the event was reported. It is written just before
                    // the callback, so each view reports once even though layout passes repeat.
                    if (getTag(com.ixtelin.androidsdk.plugins.survey.R.id.apx_view_tag) == null) {
                        listener?.let {
                            setTag(com.ixtelin.androidsdk.plugins.survey.R.id.apx_view_tag, eventTag)
                            it.onEventTag(tag as String)
                        }
                    }
                }
                // The listener is removed only after the report, so a hidden view is checked again
                // on every layout pass until it is shown.
                if (getTag(com.ixtelin.androidsdk.plugins.survey.R.id.apx_view_tag) != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}

@BindingAdapter("onFocusChange")
fun EditText.setOnFocusChange(onFocusChangeListener: View.OnFocusChangeListener) {
    this.onFocusChangeListener = onFocusChangeListener
}

@BindingAdapter("chatMessageViewTouchListener")
fun View?.setChatMessageViewTouchListener(listener: IMessageViewTouchListener?) {
    this?.let { view ->
        view.setOnTouchListener(object : View.OnTouchListener {
            // One detector per bound view, built around this view and its listener. It keeps the
            // tap state between events, which lets it recognise double taps and long presses.
            private val gestureDetector = GestureDetector(view.context, MessageGestureListener(view, listener))
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // The view is pressed only for ACTION_DOWN. Any later event (move, up or cancel)
                // clears the pressed state.
                v?.isPressed = event.action == MotionEvent.ACTION_DOWN
                gestureDetector.onTouchEvent(event)
                // Returning true consumes every event, so the view's own click handling does not
                // run. Taps reach the code only through the gesture detector.
                return true
            }
        })
    }
}

@BindingAdapter("srcResource")
fun setSrcResource(view: ImageView?, @DrawableRes drawableResourceId: Int) {
    try {
        view?.let {
            // Ids of zero or below are skipped, and nothing loads when ImageLoader reports the
            // context unusable. Otherwise Glide loads the drawable resource into the view.
            if (ImageLoader.isContextValid(it.context) && drawableResourceId > 0) {
                Glide.with(it.context).load(drawableResourceId).into(it)
            }
        }
    }catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter("drawable")
fun setDrawableResource(imageView: ImageView, @DrawableRes drawableId: Int) {
    try {
        // Any exception from setting the resource is printed, and the current image is left in
        // place.
        imageView.setImageResource(drawableId)
    }catch (e: Exception) {
        e.printStackTrace()
    }
}

@BindingAdapter(value = ["animFile", "isToBeCleared", "animListener", "animStartOffset"],
    requireAll = false)
/**
 * Every attribute is optional. An unset Int or Boolean arrives as 0 or false, so a binding that
 * omits isToBeCleared loads and starts an animation.
 */
fun View?.setAnimFile(
    @AnimRes animFile: Int,
    isToBeCleared: Boolean,
    listener: AnimationEndListener?,
    animStartOffset: Long?
) {
    this?.let {
        if (isToBeCleared) {
            // Clearing takes precedence: no animation is loaded or started for this binding.
            it.clearAnimation()
        } else {
            try {
                val animation = AnimationUtils.loadAnimation(it.context, animFile)
                animStartOffset?.let {
                    // The offset delays the start by that many milliseconds after startAnimation
                    // is called.
                    animation.startOffset = animStartOffset
                }
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation) {
                        // Only the end event is forwarded; start and repeat are ignored.
                        listener?.onAnimationEnd()
                    }

                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }
                })
                it.startAnimation(animation)
            }catch (e: Exception) {
                // A bad animation resource id is caught here and printed, and the view is left
                // unanimated.
                e.printStackTrace()
            }
        }
    }
}

@BindingAdapter(value = ["showOfficialTickByUserType", "officialTick"], requireAll = true)
fun ImageView.setOfficialTick(userType: UserType?, officialTick: String?) {
    try {
        // The tick shows only when a user type is present and the image string is non-empty;
        // otherwise the view is hidden with GONE. The user type's value itself is not inspected.
        if (null != userType && !isTextEmpty(officialTick)) {
            visibility = View.VISIBLE
            ImageLoader.loadImage(officialTick, this)
        } else {
            visibility = View.GONE
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

@BindingAdapter("backgroundResource")
fun setBackgroundAnimated(@NonNull view: View, @DrawableRes resourceId: Int) {
    try {
        view.setBackgroundResource(resourceId)
        // An AnimationDrawable background starts playing at once; any other drawable is simply
        // set.
        if (view.background is AnimationDrawable) {
            (view.background as AnimationDrawable).start()
        }
    }catch (ex: Exception){
        // On failure the background is cleared by setting resource 0.
        view.setBackgroundResource(0)
    }
}

@BindingAdapter(value = ["shimmerEffectVisibility"])
fun ShimmerFrameLayout.setShimmerEffectVisibility(shouldShow: Boolean) {
    // Starts or stops only the shimmer animation; the layout's visibility is left as it is.
    if(shouldShow) {
        startShimmer()
    } else {
        stopShimmer()
    }
}

@BindingAdapter(value = ["showOfficialTickByUserType", "officialTickForCelebrity", "officialTickSize"], requireAll = true)
fun TextView?.setOfficialTickForCelebrity(userType: UserType?, officialTickForCelebrity: String?, officialTickSize: Float?) {
    this?.let { thisView ->
        try {
            // Cancels any Glide request still tied to this view before deciding what to show.
            Glide.with(thisView.context).clear(thisView)
            if (null != userType && !isTextEmpty(officialTickForCelebrity)) {
                // The tick is loaded asynchronously at the size officialTickSize truncated to an
                // Int, or 0 when that is null. On success it becomes the end (right) compound
                // drawable.
                ImageLoader.loadDrawable(thisView.context, officialTickForCelebrity, officialTickSize?.toInt() ?: 0,object : ImageLoader.DrawableCallback{
                    override fun onDrawableLoadSuccess(resource: Any) {
                        showDrawable(resource as Drawable?)
                    }

                    fun showDrawable(drawable: Drawable?) {
                        thisView.setCompoundDrawablesWithIntrinsicBounds(
                                null, null, drawable, null
                        )
                    }

                    override fun onDrawableLoadFailed() {
                        // Success and failure both replace all four compound drawables, so a left,
                        // top or bottom drawable set elsewhere is removed too.
                        thisView.setCompoundDrawablesWithIntrinsicBounds(
                                null, null, null, null
                        )
                    }
                })
            } else {
                thisView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

@BindingAdapter("calculated_height")
fun View.setCalculatedHeight(height: Int) {
    // Negative values, including MATCH_PARENT (-1) and WRAP_CONTENT (-2), are ignored. Zero and
    // positive pixel heights are applied.
    if (height > -1) {
        this.run {
            with(layoutParams){
                layoutParams.height = height
            }
            // Reassigning the same params object requests a new layout, so the changed height
            // takes effect.
            layoutParams = layoutParams
        }
    }
}

@BindingAdapter("refreshing")
fun SwipeRefreshLayout?.setRefreshing(refreshing: Boolean) {
    // Shows or hides only the spinner; the refresh listener is not called.
    this?.isRefreshing = refreshing
}

@BindingAdapter("onRefresh")
fun CustomSwipeToRefresh?.setOnRefresh(action: (() -> Unit)?) {
    // Each binding replaces the refresh listener, and the action lambda is read when a refresh
    // happens.
    this?.setOnRefreshListener { action?.invoke() }
}

@BindingAdapter("spacingItemDecoration")
fun RecyclerView.setSpacingItemDecoration(provider: ((index: Int, totalItems: Int?) -> ItemOffsets)?) {
    // Adds the decoration only when the list has none, so rebinding does not stack the offsets. A
    // decoration added elsewhere first also blocks this one.
    if(itemDecorationCount > 0) return
    provider?.let {
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The position may be NO_POSITION (-1) for a view being removed. The provider
                // receives it as is, along with the item count, or null when no adapter is set.
                val index = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
                provider.invoke(index, parent.adapter?.itemCount).let {
                    // The four values become the item's insets in pixels. For example, left 0, top
                    // 8, right 0 and bottom 8 put 8 px above and below every item.
                    outRect.set(it.left, it.top, it.right, it.bottom)
                }
            }
        })
    }
}

@BindingAdapter("tag", "tagId", requireAll = true)
fun View.setTagWithId(tag: Any?, tagId: Int?) {
    if (tag != null && tagId != null) {
        // Writes the keyed tag only when both values are present. A null in either leaves any
        // earlier tag under that id untouched.
        setTag(tagId, tag)
    }
}

@BindingAdapter(value = ["colorFrom", "colorTo", "animationDuration", "isAnimationNeeded", "animationListener",
    "isHighLight", "hightlightDrawableRes"], requireAll = false)
fun View.setBackgroundAnimation(@ColorInt colorFrom: Int,
                                @ColorInt colorTo: Int,
                                animationDuration:Long,
                                isAnimationNeeded:Boolean,
                                listener: Animator.AnimatorListener?,
                                isHighLight: Boolean,
                                @DrawableRes hightlightDrawableRes: Int?) {
    try {
        if (isAnimationNeeded) {
            // Animates the background colour from colorFrom to colorTo over animationDuration
            // milliseconds. The "backgroundColor" name makes the animator call setBackgroundColor
            // on each frame.
            val colorAnimation = ObjectAnimator.ofInt(this, "backgroundColor", colorFrom, colorTo)
            colorAnimation.duration = animationDuration
            // ArgbEvaluator blends each colour channel separately. Red to blue then passes through
            // purple, instead of through the unrelated colours a plain integer blend would give.
            colorAnimation.setEvaluator(ArgbEvaluator())
            listener?.let{
                colorAnimation.addListener(it)
            }
            colorAnimation.start()
        }else{
           // Without animation, the highlight drawable is used when isHighLight is true and a
           // resource is given; otherwise colorTo is set directly.
           if(isHighLight && hightlightDrawableRes != null){
               setBackgroundResource(hightlightDrawableRes)
           }else {
               setBackgroundColor(colorTo)
           }
        }

    }catch (ex:Exception){
        ex.printStackTrace()
    }
}

@BindingAdapter("bgTintColor")
fun View.setBgTintColor(@ColorRes colorRes: Int) {
    try {
        // A null background gets no tint. An unknown colour id falls back to a white tint.
        background?.setTint(resources.getColor(colorRes))
    } catch (ex: Exception) {
        background?.setTint(Color.WHITE)
    }
}

@BindingAdapter("textColorResource")
fun TextView.setTextColorResource(@ColorRes colorRes: Int) {
    try {
        // An unknown colour id throws Resources.NotFoundException, which is caught here to fall
        // back to black text.
        setTextColor(resources.getColor(colorRes))
    } catch (ex: Exception) {
        setTextColor(Color.BLACK)
    }
}


@BindingAdapter("textFontResource")
fun TextView.setTextFontResource(@FontRes fontRes: Int) {
    try {
        // A missing font falls back to the app's normal-weight font.
        typeface= ResourcesCompat.getFont(context, fontRes)
    } catch (ex: Exception) {
        typeface= ResourcesCompat.getFont(context, R.font.d11_font_normal__400)
    }
}

@BindingAdapter("snapBehaviour")
fun RecyclerView.setSnapBehaviour(behaviour: Int) {
    try {
        // Only behaviour 1 attaches a snap helper (pager-style snapping)
        val snapHelper: SnapHelper? =
            when (behaviour) {
                1 -> PagerSnapHelper()
                else -> null
            }
        // Attaching a second snap helper to a list that already has one throws
        // IllegalStateException, which is caught and printed here.
        snapHelper?.attachToRecyclerView(this@setSnapBehaviour)
    }catch (ex:Exception){
        ex.printStackTrace()
    }
}

@BindingAdapter("calculated_width")
fun View.setCalculatedWidth(width: Int){
    // Unlike calculated_height, every value is applied, including MATCH_PARENT and WRAP_CONTENT.
    // The view must already have layout params.
    layoutParams= layoutParams.apply {
        this.width=width
    }
}


@BindingAdapter("giphyCallback")
fun GiphyGridView?.setGiphyCallback(callback: GPHGridCallback?){
    // Passes the callback to the grid; a null view is ignored.
    this?.setCallback(callback)
}

@BindingAdapter(value = ["gifMedia", "mediaScaleType", "gifMediaListener"], requireAll = false)
fun GifView?.setGifMedia(mediaId: String?, scaleType: ScalingUtils.ScaleType?, listener: IGifMediaListener?){
    this?.apply {
        try {
            // The placeholder is a rounded-top shape tinted grey and is shown until the GIF loads.
            val res = ContextCompat.getDrawable(context, R.drawable.rounder_corner_edge_top)
            res?.setTint(ContextCompat.getColor(context, R.color.Grey100))
            recycle()
            setBackgroundVisible(false)
            hierarchy.setPlaceholderImage(res)
            hierarchy.roundingParams = RoundingParams.fromCornersRadius(context.dpToPx(8f).toFloat())
            // A null mediaId is passed as an empty string both to the view and to the listener.
            // The listener also receives the error from the media lookup.
            GifView@setMediaWithId(mediaId ?: "", RenditionType.downsizedSmall, res) { _, e ->
                listener?.onMediaResponse(mediaId ?: "", e)
            }
            setOnPingbackGifLoadSuccess {
                // Removes the placeholder once a GIF has loaded.
                hierarchy.setPlaceholderImage(null)
            }
            // A null scale type keeps the hierarchy's current one.
            scaleType?.let {
                hierarchy.actualImageScaleType = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@BindingAdapter("gifPlay")
fun GifView?.setGifPlay(shouldPlay: Boolean){
    this?.apply {
        // True plays the GIF and false pauses it; a null view is ignored.
        if(shouldPlay) play() else pause()
    }
}

@BindingAdapter("drawableLeft")
fun TextView?.setDrawableLeft(@DrawableRes drawableRes: Int?){
    this?.apply {
        // A null id clears all four compound drawables. A non-null id sets the left drawable and
        // also replaces the other three with null.
        if(drawableRes != null){
            setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableRes ), null, null, null)
        }else{
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }
}

@BindingAdapter(value = ["imagePath", "placeholderRes"], requireAll = true)
fun ImageView?.setImagePath(imagePath: String?, @DrawableRes placeholderRes: Int) {
    try {
        this?.let { imageView ->
            if (ImageLoader.isContextValid(imageView.context) && imagePath != null) {
                ImageLoader.loadImageWithPlaceholder(imageView.context, imagePath, imageView, placeholderRes)
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

@BindingAdapter("LocaleText")
fun TextView.setLocaleText(key: String?) {
    key?.let {
        // A null key leaves the text unchanged; otherwise the key is looked up in the locale
        // strings.
        text = LocaleUtils.getLocalizedString(context, it)
    }
}

@BindingAdapter("specialPlayerListInChatCard")
fun LinearLayout.setSpecialPlayerListInChatCard(players: LinkedHashMap<Int, PreviewPlayerInfo>?) {
    val layout = this
    layout?.let { linearLayout ->
        linearLayout.removeAllViews()
        players?.let {
            it.forEach { (_, player) ->

                player?.let {
                    // Inflated with the row as parent but not attached. The view therefore gets
                    // LinearLayout.LayoutParams for the cast below, and addView attaches it
                    // afterwards.
                    val binding: ViewDataBinding =
                            DataBindingUtil.inflate(
                                    LayoutInflater.from(linearLayout.context),
                                    R.layout.item_preview_player_c,
                                    linearLayout,
                                    false
                            )
                    // The subtitle flag is changed on the player object itself, so the change
                    // shows wherever that object is used.
                    it.setShouldShowSubtitle(false)
                    binding.setVariable(BR.playerInfo, it)

                    val view = binding.root

                    val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                    // The value 8 is in raw pixels, not density-independent units.
                    layoutParams.marginStart = 8
                    linearLayout.addView(view)
                }
            }
        }
    }
}
