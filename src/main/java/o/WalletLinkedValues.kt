package o

// The values of the wallet-linked event (o.WalletLinkedSuccessfully), as its toMap reads them; written from that caller.

/** The cash-add session the link started from. */
data class CashAddInitiateSessionId(val value: String)

/** Where in the app the link was started. */
data class Placement(val value: String)

/** The linked wallet's balance, as the event reports it. */
data class WalletBalance(val value: String)
