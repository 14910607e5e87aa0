/*
 * Declares the contacts table's operations: bulk insert returning row ids, a status update keyed
 * by guid, clearing the table, and reads by id, by range, or by search text, with search also
 * split by whether a contact is registered.
 */
package o;

import com.app.dream11.social.contactsync.db.Contact;

import java.util.List;

/**
 * The contacts table's queries, as {@link ContactDao} runs them.
 */
public interface ContactStore {
    List<Long> insertAll(List<Contact> list);

    void updateSocialConnectionStatus(String status, String guid);

    void deleteAll();

    List<Contact> getAllContacts();

    List<Contact> getContactsBetween(long from, long to);

    List<Contact> getContactsById(long contactId);

    List<Contact> searchContacts(String searchValue);

    List<Contact> searchRegisteredContacts(String searchValue);

    List<Contact> searchUnregisteredContacts(String searchValue);
}
