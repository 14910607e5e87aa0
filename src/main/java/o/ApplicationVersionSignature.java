/*
 * Caches one version-based key per package name for the whole process. obtain looks the key up in
 * a concurrent map and, on a miss, builds a StringKey from the installed versionCode, or from a
 * random UUID when the package info can't be read. putIfAbsent settles races: if two threads build
 * keys at once, both return whichever was stored first.
 */
package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ApplicationVersionSignature {
	private static final ConcurrentMap<String, BitmapCacheKey> cache = new ConcurrentHashMap<>();

	public static BitmapCacheKey obtain(Context context) {
		String packageName = context.getPackageName();
		BitmapCacheKey instance = cache.get(packageName);
		if (instance == null) {
			instance = create(context);
			BitmapCacheKey previous = cache.putIfAbsent(packageName, instance);
			if (previous != null)
				instance = previous;
		}
		return instance;
	}

	private static BitmapCacheKey create(Context context) {
		PackageInfo packageInfo = getPackageInfo(context);
		String version = versionOf(packageInfo);
		return new StringKey(version);
	}

	// Falls back to a random value when the package info is unavailable.
	private static String versionOf(PackageInfo packageInfo) {
		if (packageInfo != null)
			return String.valueOf(packageInfo.versionCode);
		// A random UUID gives a key that matches nothing from an earlier process, since the cache
		// lives only in memory.
		return UUID.randomUUID().toString();
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			return packageManager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException ignored) {
			return null;
		}
	}
}
