/*
 * Carries the merchant and account keys, a customer, and optional order, amount, currency,
 * redirect, KYC and meta data, each mapped to a JSON name through Gson's SerializedName.
 */
package com.alralin.commons

import com.alralin.commons.wallets.KycInfo
import com.google.gson.annotations.SerializedName

/**
 * Only merchantKey, accountKey and customer are required. Amount defaults to 0.0 and the rest to
 * null. The KYC field's JSON name is "KYCInfo".
 */
data class AuthModel constructor(
        @SerializedName("merchantKey")
        val merchantKey: String,
        @SerializedName("accountKey")
        val accountKey: String,
        @SerializedName("orderNumber")
        val orderNumber: String?=null,
        @SerializedName("amount")
        val amount: Double =0.0,
        @SerializedName("customer")
        val customer: Customer,
        @SerializedName("currency")
        val currency: String?=null,
        @SerializedName("postPaymentUrl")
        val postPaymentUrl: PostPaymentUrl?=null,
        @SerializedName("KYCInfo")
        val kycInfo: KycInfo?=null,
        @SerializedName("orderType")
        val orderType: String?=null,
        @SerializedName("meta")
        val meta:  HashMap<String, Any>?=null
        )
