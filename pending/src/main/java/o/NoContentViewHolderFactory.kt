/*
 * Creates the no-content view holder. It inflates the item layout without attaching it, since
 * RecyclerView attaches rows itself, and tints the error message with the theme's text color.
 */
package o

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

object NoContentViewHolderFactory : (ViewGroup, ItemAdapter.AdapterHelper) -> NoContentViewHolder {
    override operator fun invoke(
        parent: ViewGroup,
        adapterHelper: ItemAdapter.AdapterHelper
    ): NoContentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.gph_no_content_item, parent, false)
        // When settings or the theme is null, the layout's own text color stays.
        adapterHelper.settings?.theme?.getThemeResources(parent.context)?.run {
            val text = view.findViewById<TextView>(R.id.errorMessage)
            text.setTextColor(textColor)
        }
        return NoContentViewHolder(view)
    }
}
