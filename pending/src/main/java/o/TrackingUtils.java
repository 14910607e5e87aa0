/*
 * Converts JSON arrays into Java collections, builds string identifiers for Android views, finds
 * views again from those identifiers, and forwards tracked events to a registered callback.
 * getViewIdentifier and findViewByIdentifier mirror each other: a string tag, a native-id tag, a
 * resource entry name or a "CD_" content-description key produced by one is what the other
 * searches for. When SdkCore reports the platform "REACT_NATIVE", both consult only the plain tag
 * and the native-id tag. The native-id key is resolved through getNativeIdTag and shared in
 * cachedNativeIdTag.
 */
package o;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackingUtils {
    /**
     * Resource id of the native-id tag key, resolved by getNativeIdTag; it is null until the first
     * lookup and set to 0 when that lookup threw.
     */
    public static Integer cachedNativeIdTag;

    /**
     * Returns an empty list for a null array; an entry whose getString throws is logged and
     * skipped, so the list can be shorter than the array while the rest keep their order.
     */
    public static List<String> toStringList(JSONArray array) {
        ArrayList arrayList = new ArrayList();
        if (array == null) {
            return arrayList;
        }
        int i = 0;
        while (true) {
            if (i >= array.length()) {
                break;
            }
            try {
                arrayList.add(array.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            i++;
        }
        return arrayList;
    }

    /**
     * Same walk as toStringList, but duplicates collapse and HashSet keeps no order; e.g.
     * ["a","b","a"] gives a set of two.
     */
    public static Set<String> toStringSet(JSONArray array) {
        HashSet hashSet = new HashSet();
        if (array == null) {
            return hashSet;
        }
        int i = 0;
        while (true) {
            if (i >= array.length()) {
                break;
            }
            try {
                hashSet.add(array.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            i++;
        }
        return hashSet;
    }

    /**
     * Keeps only entries that getJSONObject accepts; others are logged and skipped, and a null
     * array gives an empty list.
     */
    public static ArrayList<JSONObject> toJsonObjectList(JSONArray array) {
        ArrayList<JSONObject> arrayList = new ArrayList<>();
        if (array == null) {
            return arrayList;
        }
        int i = 0;
        while (true) {
            if (i >= array.length()) {
                break;
            }
            try {
                arrayList.add(array.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            i++;
        }
        return arrayList;
    }

    /**
     * Tries sources in a fixed order and returns the first that applies: on React Native a String
     * tag, else the native-id tag; elsewhere a String tag, then the resource entry name, then a
     * content-description key for navigation items. Returns null when none applies.
     */
    public static String getViewIdentifier(View view) {
        if (view == null) {
            return null;
        }
        if (SdkCore.getInstance().getPlatform() != null && SdkCore.getInstance().getPlatform().equals("REACT_NATIVE")) {
            if (view.getTag() == null || !(view.getTag() instanceof String)) {
                return getNativeIdTag(view);
            }
            return view.getTag().toString();
        } else if (view.getTag() != null && (view.getTag() instanceof String)) {
            return view.getTag().toString();
        } else {
            // -1 is View.NO_ID, so only views with an assigned id are looked up; if
            // getResourceEntryName throws, the failure is logged and the search falls through to
            // the navigation-item case.
            if (view.getId() != -1) {
                try {
                    return view.getResources().getResourceEntryName(view.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!(view instanceof BottomNavigationItemView) && !(view instanceof TabLayout.TabView)) {
                return null;
            }
            if (view.getContentDescription() == null) {
                return null;
            }
            // Navigation items without id or tag are identified by their content description
            StringBuilder sb = new StringBuilder();
            // A tab whose content description is "Home" yields "CD_Home", which
            // findViewByIdentifier recognises by the same prefix.
            sb.append("CD_");
            sb.append(view.getContentDescription().toString());
            return sb.toString();
        }
    }

    /**
     * Resolves the id of the view_tag_native_id resource only while cachedNativeIdTag is null,
     * calling NativeIdLookup.onResolved after a lookup that did not throw; a failed lookup stores
     * 0, so it is not retried. Returns the value kept under that key only when it is a String.
     */
    public static String getNativeIdTag(View view) {
        if (cachedNativeIdTag == null) {
            try {
                cachedNativeIdTag = Integer.valueOf(view.getResources().getIdentifier("view_tag_native_id", "id", view.getContext().getPackageName()));
                NativeIdLookup.onResolved();
            } catch (Exception e) {
                e.printStackTrace();
                cachedNativeIdTag = 0;
            }
        }
        if (cachedNativeIdTag == null) {
            return null;
        }
        Object tag = view.getTag(cachedNativeIdTag.intValue());
        if (tag instanceof String) {
            return tag.toString();
        }
        return null;
    }

    /**
     * Reverses getViewIdentifier within the subtree of view: returns null if any argument is null,
     * and logs any exception and returns null.
     */
    public static View findViewByIdentifier(Activity activity, View view, String str) {
        if (view == null || activity == null || str == null) {
            return null;
        }
        try {
            if (SdkCore.getInstance().getPlatform() != null && SdkCore.getInstance().getPlatform().equals("REACT_NATIVE")) {
                View viewWithTag = view.findViewWithTag(str);
                // A tag match wins; otherwise the subtree is walked for a matching native-id tag.
                return viewWithTag == null ? findViewByNativeId(view, str) : viewWithTag;
            }
            View taggedView = view.findViewWithTag(str);
            if (taggedView != null) {
                return taggedView;
            }
            // Requiring more than three characters keeps the bare prefix "CD_" from searching for
            // empty text.
            if (str.startsWith("CD_") && str.length() > 3) {
                String substring = str.substring(3);
                ArrayList arrayList = new ArrayList();
                // Flag 2 is View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION, so views are collected by
                // description; only a bottom-navigation item or tab among them is accepted, the
                // first in list order.
                view.findViewsWithText(arrayList, substring, 2);
                if (arrayList.size() > 0) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        View view2 = (View) it.next();
                        if ((view2 instanceof BottomNavigationItemView) || (view2 instanceof TabLayout.TabView)) {
                            return view2;
                        }
                    }
                }
            }
            // Last resort: treats the identifier as a resource entry name in the activity's
            // package and searches for a visible view with that id.
            return findViewByResId(view, activity.getResources().getIdentifier(str, "id", activity.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Depth-first, parent before children: a view with the wanted id is returned only if
     * accessibility reports it visible to the user, so a hidden view with the same id is passed
     * over and the search goes on into its children and later siblings.
     */
    public static View findViewByResId(View view, int i) {
        if (view.getId() == i) {
            boolean z = false;
            try {
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
                view.onInitializeAccessibilityNodeInfo(info);
                z = info.isVisibleToUser();
                // The node comes from the pool via obtain, so it is handed back with recycle once
                // the visibility flag is read; an exception leaves z false and the view counts as
                // hidden.
                info.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (z) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int i2 = 0;
            while (i2 < viewGroup.getChildCount()) {
                View found = findViewByResId(viewGroup.getChildAt(i2), i);
                if (found == null) {
                    i2++;
                } else {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first like findViewByResId but with no visibility check, so the first view in tree
     * order whose native-id tag equals str is returned.
     */
    public static View findViewByNativeId(View view, String str) {
        String nativeIdTag = getNativeIdTag(view);
        if (nativeIdTag != null && nativeIdTag.equals(str)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View found = findViewByNativeId(viewGroup.getChildAt(i), str);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Logs the event through SdkCore first, then, only if an event callback is set, enriches
     * properties and passes them on. properties is changed in place, so the caller's object gains
     * the added keys.
     */
    public static void trackEvent(String eventName, JSONObject properties, JSONObject extraProperties) {
        SdkCore.logEvent(eventName, properties);
        if (SdkCore.getInstance().getEventCallback() != null) {
            try {
                // Seconds, not milliseconds: e.g. 12,345 ms gives 12.
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                if (properties == null) {
                    properties = new JSONObject();
                }
                properties.put("timestamp", currentTimeMillis);
                properties.put("userId", SdkCore.getInstance().getUser().getUserId());
                // Extra keys are copied last, so one named timestamp or userId, or any key already
                // in properties, overwrites the earlier value.
                if (extraProperties != null) {
                    Iterator<String> keys = extraProperties.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        properties.put(next, extraProperties.get(next));
                    }
                }
                SdkCore.getInstance().getEventCallback().onEvent(eventName, properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
