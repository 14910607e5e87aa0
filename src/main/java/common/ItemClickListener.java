/*
 * Forwards each click to ItemListAdapter.ItemViewHolder.handleClick, passing the holder given at
 * construction. The clicked view itself is not used.
 */
package common;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemListAdapter.ItemViewHolder target;

    public ItemClickListener(ItemListAdapter.ItemViewHolder holder) {
        this.target = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemListAdapter.ItemViewHolder.handleClick(this.target);
    }
}
