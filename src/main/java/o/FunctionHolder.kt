package o

/** What o.ApplyWithCombine keeps beside its two values and its o.Transformable (written from it: it calls no member of it). */
interface FunctionHolder
