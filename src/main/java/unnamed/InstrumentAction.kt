package unnamed

/** What JS asks the payment manager to do with an instrument. */
enum class InstrumentAction { FETCH, DELETE, PAY, SAVE_AND_PAY, FETCH_BIN_INFO, LINK, UNLINK, CHECK_SHOULD_SHOW_SDK, PAY_WITH_VPA }
