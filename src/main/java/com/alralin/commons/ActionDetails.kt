/*
 * Bundles nullable display fields: image, header, message lists and a labelled info link.
 */
package com.alralin.commons

data class ActionDetails(
        val imageUrl: String?,
        val headerText: String?,
        val longMessages: ArrayList<String>?,
        val descriptionPointers: ArrayList<String>?,
        val infoLink: String?,
        val infoLinkText: String?
)
