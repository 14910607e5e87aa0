package com.app.dream11.social.contactsync.features

/** Which contacts the contact-sync screen lists. */
enum class ContactsType {
    NONE,
    NON_DREAM11_CONTACTS
}
