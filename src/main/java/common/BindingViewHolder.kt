/*
 * create inflates the row and bind pushes one variable into it; a row inflated without a binding
 * keeps its view but ignores bind.
 */
package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row inflated from a layout, with its data binding when the layout has one. */
class BindingViewHolder(view: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(view) {

    fun bind(variableId: Int, value: Any?) {
        binding?.setVariable(variableId, value)
        // This flushes the value now rather than on the next frame, so a recycled row shows its
        // new item at once.
        binding?.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, layoutRes: Int): BindingViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, parent, false)
            // DataBindingUtil.inflate gives null for a layout without a layout tag, so plain
            // inflation builds the view instead.
            return BindingViewHolder(binding?.root ?: inflater.inflate(layoutRes, parent, false), binding)
        }
    }
}
