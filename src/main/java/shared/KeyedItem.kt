package shared

/** An item of type V under a key of type K (what an OptionsList holds). */
interface KeyedItem<V, K>
