/*
 * A content provider that lets a recognised app read the signed-in user's session fields as a
 * single-row cursor. query answers only when the URI string equals the authority read in onCreate.
 * buildCursor then requires SSO to be enabled in preferences, a calling package whose first
 * signature hash equals a string resource, and a stored refresh token. Insert, update, delete and
 * getType do nothing. If onCreate fails, the authority stays empty and prefs stays null.
 */
package com.app.dream11.core.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;

import fonts.DeviceInfoFactory;
import fonts.PreferenceStore;
import o.SignatureUtils;
import o.TextChecks;

public class DataShareService extends ContentProvider {
  private String authority = "";

  private PreferenceStore prefs;

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    if (!(uri == null || projection == null)) {
      // Compares the full URI string, so any path or query suffix makes the URI miss and yields
      // null.
      if (authority.equals(uri.toString())) {
        return buildCursor(projection);
      }
    }
    return null;
  }

  // Returns the requested session fields only when SSO is enabled and the caller is recognised.
  private Cursor buildCursor(String[] projection) {
    if (!isSsoEnabled() || !isCallerAllowed()) {
      return null;
    }
    PreferenceStore preferenceStore = prefs;
    if (preferenceStore == null || TextChecks.isEmpty(preferenceStore.getString("refresh_token", ""))) {
      return null;
    }
    // The cursor's columns are exactly the projection, in the caller's order; for example,
    // ["user_id", "email_id"] gives one row such as ["42", stored email].
    MatrixCursor matrixCursor = new MatrixCursor(projection);
    int length = projection.length;
    String[] row = new String[length];
    for (int i = 0; i < length; i++) {
      try {
        // Unknown column names, and any column whose read throws, leave that cell null while the
        // rest of the row is still filled.
        switch (projection[i]) {
          case "access_token":
            row[i] = prefs.getString("access_token", "");
            break;
          case "refresh_token":
            row[i] = prefs.getString("refresh_token", "");
            break;
          case "user_id":
            // user_id is stored as an int that defaults to 0, and it is returned as its decimal
            // string.
            row[i] = prefs.getInt("user_id", 0) + "";
            break;
          case "email_id":
            row[i] = prefs.getString("email_id", "");
            break;
          case "team_name":
            row[i] = prefs.getString("team_name", "");
            break;
          case "mobile":
            row[i] = prefs.getString("mobile", "");
            break;
          case "user_full_name":
            row[i] = prefs.getString("user_full_name", "");
            break;
          default:
            break;
        }
      } catch (Exception e) {
        e.printStackTrace();
        e.getMessage();
      }
    }
    matrixCursor.addRow(row);
    return matrixCursor;
  }

  private boolean isCallerAllowed() {
    try {
      String expectedValue = getContext().getString(2131886652);
      if (this.getCallingPackage() == null) {
        return false;
      }
      // Only the first hash returned for the caller is compared; an empty list or a missing
      // calling package denies access.
      ArrayList<String> callerValues = SignatureUtils.getSignatureHashes(getContext(), getCallingPackage());
      if (!callerValues.isEmpty() && expectedValue.equals(callerValues.get(0))) {
        return true;
      }
      return false;
    } catch (Exception e) {
      e.getMessage();
      return false;
    }
  }

  private boolean isSsoEnabled() {
    return prefs.getBoolean("is_sso_enabled", false);
  }

  @Override
  public boolean onCreate() {
    try {
      authority = getContext().getResources().getString(2131886428);
      prefs = DeviceInfoFactory.from(getContext()).getStorage().getPreferences();
    } catch (Exception ignored) {
      // Provider stays inert when setup fails
    }
    return false;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
