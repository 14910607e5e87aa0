package common

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowStateResult
import com.app.dream11Pro.BR
import com.garmeza.androidhelpers.adapters.BaseAdapter
import o.ChildrenAdapter
import o.ListChangeRelay
import o.MultiListAdapter
import shared.createBoundHolder
import java.io.Serializable

// The names the chat window's fragments give the tree's types and the view event's members.
/**
 * The chat window's message rows: the tree's [ChildrenAdapter]. Its [ItemViewHolder] holds a row's item and passes it
 * to the adapter's click listener, when one is set.
 */
open class ItemListAdapter<T> : ChildrenAdapter<T, ViewDataBinding>() {
    var itemClickListener: ((T) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    fun onItemClick(item: Any?) {
        itemClickListener?.invoke(item as T)
    }

    /** A row of the adapter with the item it shows; common.ItemClickListener hands its clicks to [handleClick]. */
    class ItemViewHolder(itemView: View, private val adapter: ItemListAdapter<*>) : BaseAdapter.ViewHolder(itemView) {
        var item: Any? = null

        companion object {
            @JvmStatic
            fun handleClick(holder: ItemViewHolder) = holder.adapter.onItemClick(holder.item)
        }
    }
}
typealias WrapperAdapter = o.HeaderFooterWithChildrenAdapter
/** The photo picker library's builder, which the image picker calls [fonts.GalleryPicker]. */
typealias FilePickerHelper = fonts.GalleryPicker

fun ViewEvent.code(): Int = type

fun ViewEvent.payload(): Any? = payload

val ViewEvent.code: Int
    get() = type

/** Makes the adapter that shows one section of a [SectionAdapter]: the tree's [o.AdapterFactory]. */
typealias SectionAdapterProvider<S> = o.AdapterFactory<S>

/** Shows its headers, then each section through the adapter its provider makes; an observable list is followed. */
class SectionAdapter<S>(private val provider: SectionAdapterProvider<S>) : MultiListAdapter() {
    private var sections: List<S> = emptyList()
    private val listCallback = ListChangeRelay<S> { rebuild() }

    fun addAll(list: List<S>) {
        sections = list
        @Suppress("UNCHECKED_CAST")
        (list as? ObservableList<S>)?.addOnListChangedCallback(listCallback)
        rebuild()
    }

    private fun rebuild() = setParts(sections.map { provider.getAdapter(it) })

    /** Shows or hides the loader row of its empty-chat header. */
    fun setLoading(loading: Boolean) {
        headers.filterIsInstance<EmptyChatAdapter<*>>().forEach { it.setLoading(loading) }
    }
}

/** The chat window's loader row: its layout, bound to the window's view model, shows while older messages load. */
@SuppressLint("NotifyDataSetChanged")
class EmptyChatAdapter<VM>(private val layoutId: Int, private val vm: VM) : BaseAdapter() {
    private var loading = false

    fun setLoading(loading: Boolean) {
        if (this.loading == loading) return
        this.loading = loading
        notifyDataSetChanged()
    }

    override fun getCount(): Int = if (loading) 1 else 0

    override fun getItemLayoutType(position: Int): Int = layoutId

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): ViewHolder = createBoundHolder(parent, layoutId)

    override fun onBindVH(holder: ViewHolder, position: Int) {
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.setVariable(BR.chatWindowVM, vm)
    }
}

/** The soft keyboard's state. */
object KeyboardHelper {
    @JvmStatic
    fun isShown(activity: Activity): Boolean =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    /** A screen's result extra as text (the image edit screen's picture path and message); null when it is none. */
    @JvmStatic
    fun getStringExtra(result: FlowStateResult, key: String): String? = result.getExtra(key) as? String
}

/** Opens a React route with its params (the chat window's screens), as the home screen's events do. */
fun ReactHomeActivity.navigate(params: Map<String, *>, routeName: String, navigate: FlipNavigate = FlipNavigate.NAVIGATE) =
    emitRNEvent(params.filterValues { it is Serializable }.mapValues { it.value as Serializable }, routeName, navigate)
