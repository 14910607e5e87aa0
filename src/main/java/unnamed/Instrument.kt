package unnamed

/** The payment instruments that JS names to the payment manager (and the automator's mocks). */
enum class Instrument { CARD, PAY_LATER, WALLET, UPI, NET_BANKING }
