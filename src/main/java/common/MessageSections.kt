package common

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

/** The chat window names its message list so too: the reading helper and the presenter. */
typealias ReadOnlyListWithSections<K, V> = MessageSections<K, V>
typealias SectionedObservableList<K, V> = MessageSections<K, V>

/** One section of the chat window's list (a day): its key and its messages, oldest first. */
class MessageSection<K, V>(private val key: K) {
    private val items = ObservableArrayList<V>()

    fun getKey(): K = key

    fun getItems(): List<V> = items

    /** Adds newer messages below the section's. */
    fun addItems(list: List<V>) {
        items.addAll(list)
    }

    /** Sets older messages above the section's. */
    fun setValues(list: List<V>) {
        items.addAll(0, list)
    }
}

/** The chat window's messages in sections, ordered by their keys (the day), oldest first. */
class MessageSections<K, V> {
    private val sections = ObservableArrayList<MessageSection<K, V>>()

    /** The section of [key]; an absent one is made and placed in key order. */
    operator fun get(key: K): MessageSection<K, V> {
        sections.firstOrNull { it.getKey() == key }?.let { return it }
        val section = MessageSection<K, V>(key)
        val index = sections.indexOfFirst { compareValues(it.getKey() as Comparable<*>?, key as Comparable<*>?) > 0 }
        sections.add(if (index < 0) sections.size else index, section)
        return section
    }

    fun sections(): ObservableList<MessageSection<K, V>> = sections

    fun getSections(): List<MessageSection<K, V>> = sections

    fun clear() {
        sections.clear()
    }

    /** The newest message, or null when no section holds one. */
    fun last(): V? = sections.lastOrNull { it.getItems().isNotEmpty() }?.getItems()?.last()

    /** Puts [item] back at the end of [section] (a message whose send failed). */
    fun add(section: MessageSection<K, V>, item: V) {
        section.addItems(listOf(item))
    }

    /** The messages of all sections. */
    val size: Int
        get() = sections.sumOf { it.getItems().size }

    /** The rows beside the messages: one date header a section. */
    val extraCount: Int
        get() = sections.size

    fun isEmpty(): Boolean = size == 0

    fun isNotEmpty(): Boolean = !isEmpty()
}
