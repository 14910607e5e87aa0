/*
 * Reports device and application details through the buildKeyBounds interface, holding the Context
 * in a WeakReference so it can still be collected. Device-wide values come straight from
 * buildBounds helpers. Package, version, app name and application context are read from the
 * Context only while it has not been cleared, and otherwise fall back to an empty string or null.
 * The version code name is found by reflecting over Build.VERSION_CODES.
 */
package o;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class addKey implements buildKeyBounds {
    private WeakReference<Context> contextRef;

    public addKey(WeakReference<Context> applicationContext) {
        getVisibleVirtualViews.checkNotNullParameter(applicationContext, "applicationContext");
        ObservableArrayMap.of((addTextChangedListener) addOnRebindCallback.create(null, 1));
        this.contextRef = applicationContext;
    }

    @Override
    public Context getApplicationContext() {
        // Null once the weakly held Context has been collected, so callers must handle a null
        // result.
        Context context = this.contextRef.get();
        if (context == null) {
            return null;
        }
        return context.getApplicationContext();
    }

    @Override
    public String getModel() {
        return buildBounds.getModel();
    }

    @Override
    public String getPackageName() {
        Context context = this.contextRef.get();
        // Returns an empty string, not null, when the Context is gone; getPackageVersion below
        // follows the same rule.
        return context == null ? "" : buildBounds.getPackageName(context);
    }

    @Override
    public String getOsVersion() {
        return buildBounds.getOsVersion();
    }

    @Override
    public String getManufacturer() {
        return buildBounds.getManufacturer();
    }

    @Override
    public String getDeviceName() {
        return buildBounds.getDeviceName();
    }

    @Override
    public String getClientName() {
        return "Sample";
    }

    @Override
    public String getPackageVersion() {
        Context context = this.contextRef.get();
        return context == null ? "" : buildBounds.getPackageVersion(context);
    }

    // Returns the name of the VERSION_CODES constant matching the running SDK level, else the release string.
    @Override
    public String getVersionCodeName() {
        Field[] fields = Build.VERSION_CODES.class.getFields();
        getVisibleVirtualViews.checkNotNullExpressionValue(fields, "fields");
        for (Field field : fields) {
            String str = field.getName();
            int i2;
            try {
                // VERSION_CODES constants are static, so the Object argument is ignored. Any read
                // failure becomes -1, which cannot equal a real SDK level and so is simply
                // skipped.
                i2 = field.getInt(new Object());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                i2 = -1;
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
                i2 = -1;
            } catch (NullPointerException e3) {
                e3.printStackTrace();
                i2 = -1;
            }
            // Returns the first match in getFields order, so with SDK_INT 33 it returns the name
            // of a field holding 33. If two constants share a value, which name wins depends on
            // that unspecified order.
            if (i2 == Build.VERSION.SDK_INT) {
                return str;
            }
        }
        // Reached when no constant matches, for example on a device newer than the VERSION_CODES
        // known at build time; the raw release string is returned instead.
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getDeviceManufacturer() {
        return buildBounds.getManufacturer();
    }

    @Override
    public String getAppName() {
        Context context = this.contextRef.get();
        // A null name from buildBounds is turned into an empty string, matching the other
        // Context-based getters.
        if (context != null) {
            String values = buildBounds.getAppName(context);
            if (values != null) {
                return values;
            }
        }
        return "";
    }

    @Override
    public boolean isDeviceCompatible() {
        // Unlike the other getters, this one has no fallback and expects the Context to still be
        // alive.
        Object context = this.contextRef.get();
        getVisibleVirtualViews.checkNotNull(context);
        getVisibleVirtualViews.checkNotNullExpressionValue(context, "context.get()!!");
        return buildBounds.isDeviceCompatible((Context) context);
    }
}
