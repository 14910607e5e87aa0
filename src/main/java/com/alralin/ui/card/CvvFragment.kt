package com.alralin.ui.card

import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.cards.ConsentType
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentCvvBinding
import fonts.FragmentClickListener
import o.CvvFocusListener
import shared.argument

/**
 * The CVV step of paying with a saved card (its token): the CVV, then the payment on the card page, whose result the
 * card screen hands back.
 */
internal class CvvFragment : BaseFragment<FragmentCvvBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCvvBinding = FragmentCvvBinding::inflate

    private val base64Request: String by argument("base64_request", "")
    private val checksum: String by argument("checksum", "")
    private val requestCode: Int by argument("req_code", -1)
    private val cardToken: String by argument("card_token", "")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cvvNumber.onFocusChangeListener = CvvFocusListener(this)
        binding.btnPay.setOnClickListener(FragmentClickListener(this))
    }

    private val cvv: String
        get() = binding.cvvNumber.text.toString()

    // A CVV is three or four digits
    private fun isCvvValid() = cvv.length in 3..4 && cvv.all { it.isDigit() }

    private fun pay() {
        if (!isCvvValid()) {
            binding.cvvLayout.error = getString(R.string.dpay_invalid_cvv)
            return
        }
        binding.cvvLayout.error = null
        AlraLin.getCard().payWithSavedCard(requireActivity(), requestCode, base64Request, checksum, cvv, cardToken,
            ConsentType.NONE, null, null, null)
    }

    companion object {
        /** Leaving the CVV field with a CVV that isn't valid shows the error. */
        @JvmStatic
        fun handleFocusChange(fragment: CvvFragment, hasFocus: Boolean) {
            if (!hasFocus && fragment.cvv.isNotEmpty() && !fragment.isCvvValid()) {
                fragment.binding.cvvLayout.error = fragment.getString(R.string.dpay_invalid_cvv)
            }
        }

        @JvmStatic
        fun handleClick(fragment: CvvFragment) = fragment.pay()
    }
}
