package o

/** The arguments each SDK step screen is made with (CardFragmentFactory hands them to the screen). */
object ScreenArguments {
    data class PayLaterCredentialInputFragmentArguments(val base64Request: String, val checksum: String,
                                                        val payLaterName: String, val offerTags: ArrayList<String>)

    data class PayLaterVerifyInputFragmentArguments(val base64Request: String, val checksum: String, val payLaterName: String,
                                                    val transactionRefNo: String, val dueDate: String, val mobileNumber: String)
}
