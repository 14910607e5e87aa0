package o

import com.app.dream11.social.contactsync.db.Contact

/** The synced contacts the bridge hands JS: those with an app account (matched) and the others. */
class ContactsResult(val matched: List<Contact>?, val unmatched: List<Contact>?)
