/*
 * Shows the UPI payment screen: a list of UPI apps and, when collect is available, a VPA entry row
 * with an optional health banner. The host fills the arguments through fgArguments before the view
 * is built. onViewCreated then builds the list and sends the landed event. Tapping an app reports
 * the tap and starts a payment through AlraLin.getUpi(), at most once per instance. Tapping the
 * VPA input swaps this fragment for the collect fragment on the back stack.
 */
package com.alralin.ui.upi

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.alralin.commons.asAuthModel
import com.alralin.commons.isValidColor
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentUpiIntentBinding
import fonts.PaymentEvents
import common.AppListClickHandler
import common.AppListItem
import o.CardFragmentFactory
import o.UpiAppAdapter
import common.UpiScreens
import shared.argument
import shared.argument as argumentList
import java.util.Locale

class UPIIntentFragment : BaseFragment<FragmentUpiIntentBinding>(), View.OnClickListener {

    // Set once a UPI app has been launched; later taps are only reported
    private var paymentStarted = false

    /**
     * Each property is stored by the argument delegate under the quoted key and falls back to the
     * given default when unset.
     */
    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    private var upiCollectAvailability: UpiCollectAvailability by argument(
        "upi_collect_availability",
        UpiCollectAvailability()
    )
    private var upiEnabledApps: ArrayList<UpiApp> by argumentList("upi_apps", ArrayList())
    /**
     * The default 957 matches intentRequestCode in UPIOptionListActivity, which forwards results
     * for that code.
     */
    private var requestCode: Int by argument("req_code", 957)

    /**
     * Copies all five values at once, so this must be called before the fragment's view is created
     * or the defaults are used.
     */
    fun fgArguments(arguments: UpiScreens.ScreenArguments) {
        this.base64Request = arguments.base64Request
        this.checksum = arguments.checksum
        this.upiCollectAvailability = arguments.upiCollectAvailability
        this.requestCode = arguments.requestCode
        this.upiEnabledApps = arguments.upiApps
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpiIntentBinding =
        FragmentUpiIntentBinding::inflate

    /**
     * The collect fragment opened from the VPA row gets 967, the code that UPIOptionListActivity
     * also accepts in onActivityResult.
     */
    private val collectRequestCode = 967

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppList()
        showTitle(getString(R.string.dpay_upi))
        PaymentEvents.sendUpiLanded(authModel)
    }

    /**
     * Decoded from base64Request on first access, which happens in onViewCreated, so later changes
     * to base64Request don't reach this value.
     */
    private val authModel by lazy {
        val base64 = base64Request
        base64.asAuthModel()
    }


    private fun setupAppList() {
        val upiAvailability = this.upiCollectAvailability
        if (upiAvailability.isAvailable) {
            binding.vpaSection.vpaInput.apply {
                // With focus disabled, a tap reaches onClick instead of opening the keyboard, and
                // onClick opens the collect fragment.
                isFocusable = false
                setOnClickListener(this@UPIIntentFragment)
            }
            binding.vpaContainer.visibility = VISIBLE
            showUpiHealth()
        } else {
            binding.vpaContainer.visibility = GONE
        }
        binding.appList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter gets a Header item followed by one App item per UPI app, and every row tap
        // goes to payWithUpiApp.
        binding.appList.adapter = UpiAppAdapter(
            AppListClickHandler {
                payWithUpiApp(it)
            },
            upiEnabledApps.toAppItems()
        )
    }

    private fun showUpiHealth() {
        val health = upiCollectAvailability.health
        // The banner needs a non-null health with a non-empty message; otherwise the whole
        // container is hidden.
        if (health != null && !health.message.isNullOrEmpty()) {
            binding.vpaSection.health.container.visibility = VISIBLE
            binding.vpaSection.health.message.text = health.message
            // Color.parseColor throws on strings it can't parse, so it only sees colors that pass
            // isValidColor, and the layout's color stays otherwise.
            if (health.textColor.orEmpty().isValidColor()) {
                binding.vpaSection.health.message.setTextColor(Color.parseColor(health.textColor))
            }
            if (health.icon.isNotEmpty()) {
                binding.vpaSection.health.icon.visibility = VISIBLE
                Glide.with(binding.root.context)
                    .load(health.icon)
                    .into(binding.vpaSection.health.icon)
            }
        } else {
            binding.vpaSection.health.container.visibility = GONE
        }
        health ?: run {
            binding.vpaSection.health.container.visibility = GONE
        }
    }

    private fun payWithUpiApp(app: UpiApp) {
        // With no attached activity nothing happens, not even the analytics event.
        activity?.let {
            val base64Request = this.base64Request
            val checksum = this.checksum

            // The health status name is lowercased and is empty when the app has no health. The
            // last flag is true only for the tap that actually launches a payment.
            PaymentEvents.sendUpiPaymentInit(
                base64Request,
                "UPI_INTENT",
                app.displayName.orEmpty(),
                app.upiHealth?.healthStatus?.name.orEmpty().lowercase(Locale.getDefault()),
                !paymentStarted
            )

            if (!paymentStarted) {
                paymentStarted = true
                AlraLin.getUpi().payWithUpiApp(
                    it,
                    base64Request,
                    checksum,
                    app,
                    requestCode,
                )
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.input_vpa -> {
                // Switch fragment
                activity?.apply {
                    supportFragmentManager?.apply {
                        beginTransaction()?.apply {
                            val fg = CardFragmentFactory.createUpiCollectFragment(
                                base64Request,
                                checksum,
                                upiCollectAvailability,
                                collectRequestCode
                            )
                            setCustomAnimations(
                                R.anim.slide_in_bottom,
                                R.anim.slide_out_top,
                                R.anim.slide_in_top,
                                R.anim.slide_out_bottom
                            )
                            replace(R.id.fragment_container, fg)
                                ?.addToBackStack("upi-collect")
                                ?.commit()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A null or empty list still gives one Header item; for example, two apps give three
         * items.
         */
        private fun List<UpiApp>?.toAppItems(): ArrayList<AppListItem> {
            val list = ArrayList<AppListItem>()
            list.add(AppListItem.Header)
            this?.forEach {
                list.add(AppListItem.App(it))
            }
            return list
        }
    }

}
