/*
 * Combines a source of keyed items with a source of comparable keys.
 */
package shared

interface OptionsList<K : Comparable<K>> : ItemSource<KeyedItem<out Any, out K>>, KeySource<K> {

    companion object
}
