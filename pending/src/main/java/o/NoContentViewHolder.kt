/*
 * Shows a no-content row in a RecyclerView. bind puts a String model into the errorMessage text
 * view and stretches the row across the grid and the screen width. The companion exposes the
 * factory object as the function that creates holders.
 */
package o

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class NoContentViewHolder(
    view: View
) : BaseViewHolder(view) {

    override fun bind(model: Any?) {
        if (model is String)
        {
            val text = itemView.findViewById<TextView>(R.id.errorMessage)
            text.text = model as String
        }
        // Full span makes the row cover every column of a staggered grid instead of a single cell.
        if(itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams)
            (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
        // This also runs for staggered params, which extend these. The width is the whole display,
        // not the parent.
        if(itemView.layoutParams is RecyclerView.LayoutParams) {
            (itemView.layoutParams as RecyclerView.LayoutParams).width =
                Resources.getSystem().displayMetrics.widthPixels
        }
    }
    companion object
    {
        val createFactory: (ViewGroup, ItemAdapter.AdapterHelper) -> BaseViewHolder = NoContentViewHolderFactory
    }

    override fun release() = Unit

}
