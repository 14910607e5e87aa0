package app

/** A capability over values of type [T]; app.CombinedCapability has it with the primary and secondary ones. */
interface TypedCapability<T>
