package o

/** The lazily combined value that o.BoxSupplier's operation takes and gives (written from it: it calls no member of it). */
interface Payload
