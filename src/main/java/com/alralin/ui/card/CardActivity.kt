/*
 * Hosts one of three card payment screens, chosen by an integer flow carried in the launching
 * intent. The companion builders write the flow, the encoded request, the checksum and, for the
 * third flow, a card token as extras. onCreate reads these and swaps the matching fragment into
 * the container. Results from child screens go straight back to the caller. Backing out with an
 * empty back stack logs a cancellation for flows two and three, then finishes with a
 * user-cancelled error.
 */
package com.alralin.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.alralin.analytics.PaymentStatus
import com.alralin.cards.CardTransactionType
import com.alralin.commons.ErrorResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithErrorResult
import com.alralin.ui.BaseActivity
import com.lib.dreampay.databinding.ActivityPaytmLinkFlowBinding as ActivityCardBinding
import o.CardFragmentFactory
import core.PaymentAnalytics
import com.lib.dreampay.R
import o.TitleHolder as ToolbarLayoutBinding

internal class CardActivity : BaseActivity<ActivityCardBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityCardBinding = ActivityCardBinding::inflate

    /**
     * Both stay empty when the intent lacks their key, and are then passed on as empty strings to
     * the fragment and to the analytics call.
     */
    private var base64Request = ""
    private var checksum = ""

    /**
     * Read from the card_flow extra. It stays 0 when the extra is absent, and 0 matches no case in
     * showFragment, so no fragment is shown.
     */
    private var flow: Int = 0

    private val flowQuery: String by lazy {
        intent.getSerializableExtra("flow")?.toString() ?: ""
    }

    private val cardToken: String by lazy {
        val bundle = intent.extras
        val value = bundle?.getString("card_token")
        // Empty when the extra is missing. Only flow 3 reads it, so the lazy block touches the
        // intent only then.
        value ?: ""
    }

    /**
     * Passed to the flow 3 fragment, while saveRequestCode goes to the flow 2 fragment.
     */
    private val requestCode = 654
    private val saveRequestCode = 987

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before showFragment, which picks and builds the fragment from the fields set
        // here.
        readIntentExtras()

        showFragment()

        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupActionBar()
    }

    override fun titleHolder(): ToolbarLayoutBinding {
        return binding.toolbarLayout
    }

    private fun readIntentExtras() {
        val bundle = intent.extras

        if (bundle != null) {
            flow = bundle.getInt("card_flow", 0)

            if (bundle.containsKey("base64_request")) {
                base64Request = bundle.getString("base64_request", "")
            }

            if (bundle.containsKey("checksum")) {
                checksum = bundle.getString("checksum", "")
            }
        }
    }

    private fun showFragment() {
        var newFragment: Fragment? = null

        // Flows 1 and 2 commit inside their branch, and flow 3 goes through newFragment below. Any
        // other value, including the default 0, leaves the container empty.
        when (flow) {

            1 -> supportFragmentManager.beginTransaction().replace(R.id.fragment_container, CardFragmentFactory.newFlowOneFragment(base64Request, checksum)).commit()

            2 -> supportFragmentManager.beginTransaction().replace(R.id.fragment_container, CardFragmentFactory.newFlowTwoFragment(base64Request, checksum, saveRequestCode)).commit()

            3 -> newFragment  = CardFragmentFactory.newFlowThreeFragment(base64Request, checksum, requestCode, cardToken)
        }

        if (newFragment != null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, newFragment).commit()
        }
    }

    // Any result from a child screen is handed back to the caller and this screen closes
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, data)
        finish()
    }

    override fun onBackPressed() {
        // Back leaves the screen only when there are no fragment back stack entries. Otherwise the
        // default handler pops the top entry.
        if (supportFragmentManager.backStackEntryCount == 0) {
            // Flow 1 logs no cancellation. Flow 2 logs it as a save-card payment and flow 3 as an
            // ACS payment.
            when (flow) {
                2 -> {
                    PaymentAnalytics.trackPayment(base64Request.asAuthModel(), CardTransactionType.SAVE_CARD_AND_PAY, PaymentStatus.CANCELLED)
                }
                3 -> {
                    PaymentAnalytics.trackPayment(base64Request.asAuthModel(), CardTransactionType.ACS, PaymentStatus.CANCELLED)
                }
            }
            // Runs for every flow, including 0 and 1.
            finishWithErrorResult(ErrorResult.userCancelled())
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, base64Request: String, checksum: String): Intent {
            return Intent(context, CardActivity::class.java).apply {
                putExtra("card_flow", 1)
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
            }
        }

        @JvmStatic
        fun newSaveCardIntent(context: Context, base64Request: String, checksum: String): Intent {
            return Intent(context, CardActivity::class.java).apply {
                putExtra("card_flow", 2)
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
            }
        }

        @JvmStatic
        fun newTokenIntent(context: Context, base64Request: String, checksum: String, cardToken: String): Intent {
            return Intent(context, CardActivity::class.java).apply {
                putExtra("card_flow", 3)
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                putExtra("card_token", cardToken)
            }
        }
    }

}
