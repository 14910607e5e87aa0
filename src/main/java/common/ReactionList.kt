package common

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.DiffUtil

/**
 * A list that bound rows follow (a message's reactions, ChatReactionsVM): a submitted list replaces the items, keeping
 * the instance of each item the diff finds unchanged, so its row is not bound again.
 */
class ReactionList<T : Any>(private val diff: DiffUtil.ItemCallback<T>) : ObservableArrayList<T>() {
    fun submitList(items: List<T>) {
        val kept = items.map { item -> firstOrNull { diff.areItemsTheSame(it, item) && diff.areContentsTheSame(it, item) } ?: item }
        clear()
        addAll(kept)
    }
}
