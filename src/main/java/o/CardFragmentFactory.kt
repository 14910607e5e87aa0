package o

import androidx.fragment.app.Fragment
import com.alralin.ui.paylater.PayLaterCredentialInputFragment
import com.alralin.ui.paylater.PayLaterVerifyInputFragment

/** Makes the step screens of the SDK's link flows with their arguments. */
object CardFragmentFactory {
    fun createPayLaterFragment(base64Request: String, checksum: String, payLaterName: String, offerTags: ArrayList<String>?): Fragment =
        PayLaterCredentialInputFragment().apply {
            bindArguments(ScreenArguments.PayLaterCredentialInputFragmentArguments(base64Request, checksum, payLaterName, offerTags ?: arrayListOf()))
        }

    fun createOtpFragment(base64Request: String, checksum: String, payLaterName: String, transactionRefNo: String,
                          dueDate: String, phone: String): Fragment =
        PayLaterVerifyInputFragment().apply {
            setArguments(ScreenArguments.PayLaterVerifyInputFragmentArguments(base64Request, checksum, payLaterName, transactionRefNo, dueDate, phone))
        }
}
