/*
 * Identifies a customer by a required id, with optional phone, email and a meta string, all named
 * for Gson.
 */
package com.alralin.commons

import com.google.gson.annotations.SerializedName

data class Customer constructor(
        @SerializedName("id")
        val id: String,
        @SerializedName("phone")
        val phone: String?=null,
        @SerializedName("email")
        val email: String?=null,
        @SerializedName("meta")
        val meta: String?=null
)
