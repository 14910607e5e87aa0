package shared

/** The deposit feature React's native module holds; it asks it nothing yet. */
class DepositFeature
