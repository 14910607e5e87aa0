/*
 * Checks that the test build's package name is the app's, and that the manifest's application
 * label resolves to the app_name string of that package's R class, so manifest and resources come
 * from the same build.
 */
package com.app.dream11;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesLinkTest {
    @Test
    public void manifestAndResourcesLinkThroughTheAppsR() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("com.app.dream11Pro", context.getPackageName());
        assertEquals(context.getString(com.app.dream11Pro.R.string.app_name),
                context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }
}
