package shared

/** Gives items of type T (base of OptionsList). */
interface ItemSource<T>
