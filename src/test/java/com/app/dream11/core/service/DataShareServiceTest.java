/*
 * Checks that the session-sharing content provider returns the stored access token, user id and
 * team name only to the partner package, and only while the sharing preference is on. Setup
 * installs two packages with chosen certificates and wraps the application context so one resource
 * id yields the partner's fingerprint. It attaches the provider with that context, registers it
 * with Robolectric's content resolver and writes a session into the app's preferences. Each test
 * sets the sharing flag and the calling package, then queries through the resolver.
 */
package com.app.dream11.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

import fonts.DeviceInfoFactory;
import fonts.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The provider hands the signed-in session, through a ContentResolver, only to the one partner app
 * (matched by its signing certificate) and only while sharing is on. The partner's fingerprint is
 * not known here, so the provider is given it through its context's resources: the SHA-256 of its
 * first certificate, as keytool prints it; the partner has since rotated its key, which the platform's
 * GET_SIGNATURES answer hides (it gives the first certificate of the lineage).
 */
@RunWith(RobolectricTestRunner.class)
public class DataShareServiceTest {

    /**
     * Authority the provider is attached and registered under; queries go to its root URI.
     */
    private static final String AUTHORITY = "com.app.dream11Pro.datashare";
    private static final Uri URI = Uri.parse("content://" + AUTHORITY);
    /**
     * Columns asked for, in the order the cursor is read back.
     */
    private static final String[] COLUMNS = {"access_token", "user_id", "team_name"};

    private Application app;
    private DataShareService provider;
    private PreferenceStore prefs;

    @Before
    public void installPartnerAndProvider() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The partner's first certificate differs from its current one; the other app uses the
        // same bytes for both.
        install("com.partner.app", new byte[] {1, 2, 3}, new byte[] {4, 5, 6});
        install("com.other.app", new byte[] {9, 9, 9}, new byte[] {9, 9, 9});
        String partnerId = "03:90:58:C6:F2:C0:CB:49:2C:53:3B:0A:4D:14:EF:77:CC:0F:78:AB:CC:CE:D5:28:7D:84:A1:A2:01:1C:FB:81";

        Resources base = app.getResources();
        // Answers that one id with the fingerprint and hands every other id to the app's own
        // resources.
        Resources withPartner = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == 0x7f12023c ? partnerId : super.getString(id);
            }
        };
        // Only getResources changes; everything else goes to the application.
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return withPartner;
            }
        };
        provider = new DataShareService();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        // attachInfo gives the provider the wrapped context and the authority, so its resource
        // lookups see the fingerprint.
        provider.attachInfo(context, info);
        // Registers this instance so resolver queries on AUTHORITY reach it.
        ShadowContentResolver.registerProviderInternal(AUTHORITY, provider);

        // The session goes into the same preference store the provider reads; user_id is stored as
        // an int and comes back as the text "7".
        prefs = DeviceInfoFactory.from(app).getStorage().getPreferences();
        prefs.putString("access_token", "at-1");
        prefs.putString("refresh_token", "rt-1");
        prefs.putString("team_name", "Strikers");
        prefs.putInt("user_id", 7);
    }

    @Test
    public void partnerGetsTheSessionWhileSharingIsOn() {
        prefs.putBoolean("is_sso_enabled", true);
        shadowOf(provider).setCallingPackage("com.partner.app");

        // The cursor closes through try-with-resources; its one row holds the values in COLUMNS
        // order.
        try (Cursor cursor = app.getContentResolver().query(URI, COLUMNS, null, null, null)) {
            cursor.moveToFirst();
            assertEquals(List.of("at-1", "7", "Strikers"),
                    List.of(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
    }

    @Test
    public void otherAppsAndSharingOffAreRefused() {
        prefs.putBoolean("is_sso_enabled", true);
        shadowOf(provider).setCallingPackage("com.other.app");
        // A refused query returns null, not an empty cursor.
        assertNull(app.getContentResolver().query(URI, COLUMNS, null, null, null));

        // With sharing off, even the partner is refused.
        prefs.putBoolean("is_sso_enabled", false);
        shadowOf(provider).setCallingPackage("com.partner.app");
        assertNull(app.getContentResolver().query(URI, COLUMNS, null, null, null));
    }

    /**
     * Registers a package that shows its signing two ways: signatures lists only the first
     * certificate, while signingInfo holds the current one and a lineage of first then current.
     */
    private void install(String packageName, byte[] firstCertificate, byte[] currentCertificate) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[] {new Signature(firstCertificate)};
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(new Signature[] {new Signature(currentCertificate)});
        shadowOf(info.signingInfo).setPastSigningCertificates(
                new Signature[] {new Signature(firstCertificate), new Signature(currentCertificate)});
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
