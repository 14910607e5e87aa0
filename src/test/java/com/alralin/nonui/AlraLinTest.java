/*
 * Stores a value through SharedPreferencesStorage, calls AlraLin.wipe, and then confirms through a
 * new storage instance that the value is gone.
 */
package com.alralin.nonui;

import static org.junit.Assert.assertNull;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import com.alralin.commons.storage.SharedPreferencesStorage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payments SDK's wipe forgets the stored values. */
@RunWith(RobolectricTestRunner.class)
public class AlraLinTest {
    @Test
    public void wipeForgetsTheStoredValues() {
        Application app = ApplicationProvider.getApplicationContext();
        new SharedPreferencesStorage(app).set("bank-customer", "C-1");
        AlraLin.wipe(app);
        // A new instance, so the check does not depend on the first instance's state.
        assertNull(new SharedPreferencesStorage(app).get("bank-customer"));
    }
}
