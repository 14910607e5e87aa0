/*
 * Backs a RecyclerView with a replaceable list: the row count is the list's size, every row gets
 * its own binding from onCreateBinding, and binding a row hands that binding and the position to
 * onBindBinding.
 */
package o

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows are data bindings: the subclass makes a row's binding and binds an item to it. */
abstract class BaseBindingAdapter<T>(private var itemList: List<T>) : RecyclerView.Adapter<BaseBindingAdapter.BindingHolder>() {

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    fun getItems(): List<T> = itemList

    /**
     * Only swaps the held reference; rows already on screen keep their views until the adapter is
     * told of the change.
     */
    fun setItems(items: List<T>) {
        itemList = items
    }

    protected abstract fun onCreateBinding(viewGroup: ViewGroup): ViewDataBinding

    protected abstract fun onBindBinding(viewDataBinding: ViewDataBinding, position: Int)

    override fun getItemCount(): Int = itemList.size

    /**
     * The view type is ignored, so every row is made the same way.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder = BindingHolder(onCreateBinding(parent))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        onBindBinding(holder.binding, position)
        // Applies the bound values right away rather than on the next frame, so the row shows this
        // item before it is laid out.
        holder.binding.executePendingBindings()
    }
}
