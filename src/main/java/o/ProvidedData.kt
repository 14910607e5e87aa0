package o

/** The value that o.GpsStatusSupplier provides; its users only create it. */
class ProvidedData
