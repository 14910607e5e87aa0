package app

/** The primary capability app.CombinedCapability combines. */
interface PrimaryCapability
