/*
 * Resolves a promise with all contacts from a contacts result, matched ones first and then
 * unmatched ones, as a writable array.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import com.app.dream11.social.contactsync.db.Contact
import o.ContactsMapper
import o.ContactsResult

internal class ContactsSuccessCallback(
    private val callback: Promise
) : (ContactsResult) -> Unit {
    override fun invoke(result: ContactsResult) {
        // A null list is skipped, so two null lists give an empty array, and duplicates across the
        // lists are kept.
        val allContacts = mutableListOf<Contact>().apply {
            result.matched?.let { addAll(it) }
            result.unmatched?.let { addAll(it) }
        }
        callback.resolve(ContactsMapper.toWritableArray(allContacts))
    }
}
