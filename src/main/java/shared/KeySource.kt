package shared

/** Gives keys of type K (base of OptionsList). */
interface KeySource<K>
