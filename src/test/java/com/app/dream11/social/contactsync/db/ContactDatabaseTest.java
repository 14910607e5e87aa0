/*
 * Writes contacts through the Room DAO and checks the three searches, the replacement of a row on
 * a repeated phone number, a status change by account guid, and deletion. Each DAO call goes
 * through run, which executes it on one background thread and waits for the result.
 */
package com.app.dream11.social.contactsync.db;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import o.ContactDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone contacts synced into the contacts database, then searched as the people search does. */
@RunWith(RobolectricTestRunner.class)
public class ContactDatabaseTest {
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Test
    public void syncedContactsAreSearchedRankedAndFilteredByAccount() throws Exception {
        ContactDao dao = ContactDatabase.Companion.getDb().contactDao();
        run(() -> dao.insertAll(Arrays.asList(
                contact("Anna", "+91 98000 00002", 0, null),
                contact("Ann", "+91 98000 00001", 5, "g5"),
                contact("Bob", "+91 98000 00003", 7, "g7"))));

        // Both names contain Ann; the expected order puts Ann, the row with a user id and a guid,
        // first.
        assertEquals(Arrays.asList("Ann", "Anna"), names(run(() -> dao.searchContacts("Ann"))));
        assertEquals(Arrays.asList("Ann"), names(run(() -> dao.searchRegisteredContacts("Ann"))));
        // All three numbers contain 98000, but only Anna, with user id 0 and no guid, is returned.
        assertEquals(Arrays.asList("Anna"), names(run(() -> dao.searchUnregisteredContacts("98000"))));

        // A number synced again replaces its row; a follow changes the status of the account's rows.
        run(() -> dao.insertAll(Arrays.asList(contact("Bobby", "+91 98000 00003", 7, "g7"))));
        run(() -> { dao.updateSocialConnectionStatus("FOLLOWING", "g5"); return null; });
        List<Contact> all = run(dao::getAllContacts);
        // Three rows, not four: Bobby replaced Bob, whose number it repeats.
        assertEquals(Arrays.asList("Ann", "Anna", "Bobby"), names(all));
        // Ann, the only row with guid g5, is now FOLLOWING; Anna keeps FOLLOW, the status every
        // contact here is created with.
        assertEquals("FOLLOWING", all.get(0).getSocialConnectionStatus());
        assertEquals("FOLLOW", all.get(1).getSocialConnectionStatus());

        run(() -> { dao.deleteAll(); return null; });
        assertEquals(0, run(dao::getAllContacts).size());
    }

    private static Contact contact(String name, String phone, int userId, String guid) {
        return new Contact(0, name, phone, null, userId, guid, null, name + " XI", name, null, false, "FOLLOW");
    }

    private static List<String> names(List<Contact> contacts) {
        List<String> names = new ArrayList<>();
        for (Contact contact : contacts) {
            names.add(contact.getContactName());
        }
        return names;
    }

    /** Room refuses queries on the main thread. */
    private <T> T run(Callable<T> call) throws Exception {
        // get blocks until the call is done and rethrows any failure wrapped in an
        // ExecutionException, which fails the test.
        return io.submit(call).get();
    }
}
