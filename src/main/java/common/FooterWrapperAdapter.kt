/*
 * Positions below the wrapped adapter's count are delegated to it. Position wrapped.itemCount + i
 * shows footer i, whose layout id serves as its view type and whose data is bound to the layout's
 * data variable. Footers are only ever appended.
 */
package common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11Pro.BR

/** Shows the rows of the wrapped adapter, then the footers added, in that order. */
class FooterWrapperAdapter(private val wrapped: RecyclerView.Adapter<BindingViewHolder>) :
    RecyclerView.Adapter<BindingViewHolder>() {
    private val footers = ArrayList<FooterItem<*>>()

    fun addFooter(footer: FooterItem<*>) {
        footers.add(footer)
        // itemCount - 1 is now the new footer's position: with 3 wrapped rows and no earlier
        // footers it is 3.
        notifyItemInserted(itemCount - 1)
    }

    override fun getItemCount(): Int = wrapped.itemCount + footers.size

    override fun getItemViewType(position: Int): Int =
        if (position < wrapped.itemCount) wrapped.getItemViewType(position)
        else footers[position - wrapped.itemCount].layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder.create(parent, viewType)

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (position < wrapped.itemCount) {
            wrapped.onBindViewHolder(holder, position)
        } else {
            holder.bind(BR.data, footers[position - wrapped.itemCount].data)
        }
    }
}
