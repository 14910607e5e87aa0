/*
 * Hosts the UPI options screen. It reads the request and checksum from the intent and first
 * fetches collect availability. After that it fetches the UPI app list and shows the matching
 * fragment, or an empty state. Results for the two UPI request codes are passed back to the caller
 * unchanged before the activity finishes.
 */
package com.alralin.ui.upi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseActivity
import com.lib.dreampay.R
import o.UpiOptionsBinding as ActivityUpiOptionsBinding
import o.CardFragmentFactory
import o.TitleHolder as ToolbarLayout

class UPIOptionListActivity : BaseActivity<ActivityUpiOptionsBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityUpiOptionsBinding =
        ActivityUpiOptionsBinding::inflate

    override fun titleHolder(): ToolbarLayout {
        return binding.toolbarLayout
    }

    /**
     * A missing extra yields an empty string rather than null.
     */
    private val base64Request: String by lazy {
        intent.extras?.getString("base64_request") ?: ""
    }
    private val checksum: String by lazy {
        intent.extras?.getString("checksum") ?: ""
    }

    /**
     * These codes must match the ones the fragments are created with, or onActivityResult won't
     * forward their results.
     */
    private val intentRequestCode = 957
    private val collectRequestCode = 967

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setTitle(getString(R.string.dpay_upi))
        fetchUpiCollectAvailability()
        setupActionBar()
    }

    private fun fetchUpiCollectAvailability() {
        AlraLin.getUpi().getUpiCollectAvailability(
            base64Request,
            checksum,
            { response ->
                when (response) {
                    is Response.Complete -> {
                        fetchUpiApps(response.data)
                    }
                    is Response.Error -> {
                        fetchUpiApps(UpiCollectAvailability())
                    }
                    Response.Loading -> {
                        showProgress()
                    }
                }

            }
        )
    }

    private fun fetchUpiApps(upiCollectAvailability: UpiCollectAvailability) {
        AlraLin.getUpi().getUpiAppsList(
            this,
            base64Request,
            checksum,
            { response ->
                when (response) {
                    is Response.Complete -> {
                        hideProgress()
                        // The apps are copied into an ArrayList because the fragment factory takes
                        // one.
                        showOptions(upiCollectAvailability, ArrayList(response.data.apps))
                    }
                    is Response.Error -> {
                        hideProgress()
                        val error = response.throwable
                        // On an error the screen falls back to the same path as an empty app list.
                        showEmptyOptions()
                    }
                    Response.Loading -> {
                        showProgress()
                    }
                }
            }
        )
    }

    private fun showOptions(
        upiCollectAvailability: UpiCollectAvailability,
        upiAppsList: ArrayList<UpiApp>
    ) {
        // when(true) takes the first true branch. Any apps give the intent fragment, which also
        // gets the availability for its VPA row. Zero apps with collect available give the collect
        // fragment. Otherwise the empty state is shown and null is returned.
        val fg = when (true) {
            (upiAppsList.size > 0) -> {
                CardFragmentFactory.createUpiIntentFragment(
                    base64Request,
                    checksum,
                    upiAppsList,
                    upiCollectAvailability,
                    intentRequestCode
                )
            }
            upiCollectAvailability.isAvailable -> {
                CardFragmentFactory.createUpiCollectFragment(
                    base64Request,
                    checksum,
                    upiCollectAvailability,
                    collectRequestCode
                )
            }
            else -> {
                // emptyState
                binding.optionsContainer.visibility = GONE
                binding.emptyState.visibility = VISIBLE
                null
            }
        }
        // The views are only switched and the fragment container replaced when a fragment was
        // chosen; the empty-state branch has already set its views.
        fg?.also {
            binding.emptyState.visibility = GONE
            binding.optionsContainer.visibility = VISIBLE
            binding.progress.visibility = GONE
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, it)
                .commit()
        }
    }

    private fun showEmptyOptions() {
        hideProgress()
        // This shows the empty state unless a default UpiCollectAvailability reports isAvailable,
        // in which case the collect fragment is shown.
        showOptions(UpiCollectAvailability(), arrayListOf())
    }

    private fun showProgress() {
        binding.progress.visibility = VISIBLE
    }

    private fun hideProgress() {
        binding.progress.visibility = GONE
    }

    override fun onBackPressed() {
        // Back ends the activity with a user-cancelled error result instead of popping fragments.
        finishWithErrorResult(ErrorResult.userCancelled())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the intent (957) and collect (967) codes pass resultCode and data straight through
        // to the caller.
        if (requestCode == intentRequestCode || requestCode == collectRequestCode) {
            setResult(resultCode, data)
            finish()
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            base64Request: String,
            checksum: String
        ): Intent =
            Intent(context, UPIOptionListActivity::class.java).also {
                // These keys must match the ones read by the base64Request and checksum lazies.
                it.putExtra("base64_request", base64Request)
                it.putExtra("checksum", checksum)
            }
    }
}
