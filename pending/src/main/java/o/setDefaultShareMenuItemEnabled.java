/*
 * Model loader for `Uri` values whose scheme is file, android.resource or content. `valueOf`
 * filters by scheme, and `values` builds a load result keyed by the Uri. That result takes its
 * fetcher from a `valueOf` factory supplied at construction. The three nested factories each hold
 * a ContentResolver and create fetchers for ParcelFileDescriptor, InputStream or
 * AssetFileDescriptor data. Each factory's `$values` wraps the factory itself in a new loader, so
 * one object serves both as the loader factory and as the fetcher factory.
 */
package o;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class setDefaultShareMenuItemEnabled<Data> implements CustomTabsIntent$Builder {
    // URI schemes handled by this loader.
    private static final Set<String> Instrument = Collections.unmodifiableSet(new HashSet(Arrays.asList("file", "android.resource", "content")));
    private final valueOf<Data> valueOf;

    @Override
    public boolean valueOf(Object obj) {
        // The model must be a `Uri`; any other type throws a ClassCastException.
        return InstrumentAction((Uri) obj);
    }

    @Override
    public CustomTabsIntent$Builder.InstrumentAction<Data> values(Object obj, int width, int height, BitmapListener bitmapListener) {
        // Width, height and the listener are ignored, because the fetcher depends only on the Uri.
        return Instrument((Uri) obj);
    }

    public setDefaultShareMenuItemEnabled(valueOf<Data> factory) {
        this.valueOf = factory;
    }

    public CustomTabsIntent$Builder.InstrumentAction<Data> Instrument(Uri uri) {
        // The same Uri serves as the key source and as the fetcher input.
        return new CustomTabsIntent$Builder.InstrumentAction<>(new setSplashScreenParams(uri), this.valueOf.valueOf(uri));
    }

    public boolean InstrumentAction(Uri uri) {
        return Instrument.contains(uri.getScheme());
    }

    public interface valueOf<Data> {
        buildShareAction<Data> valueOf(Uri uri);
    }

    public static class InstrumentAction implements setSessionParameters<Uri, ParcelFileDescriptor>, valueOf<ParcelFileDescriptor> {
        private final ContentResolver Instrument;

        public InstrumentAction(ContentResolver contentResolver) {
            this.Instrument = contentResolver;
        }

        @Override
        public buildShareAction<ParcelFileDescriptor> valueOf(Uri uri) {
            return new ParcelFileDescriptorFetcher(this.Instrument, uri);
        }

        @Override
        public CustomTabsIntent$Builder<Uri, ParcelFileDescriptor> $values(setCloseButtonIcon icon) {
            // The argument is unused. Each call wraps this factory in a new loader instance.
            return new setDefaultShareMenuItemEnabled(this);
        }
    }

    public static class values implements setSessionParameters<Uri, InputStream>, valueOf<InputStream> {
        private final ContentResolver $values;

        public values(ContentResolver contentResolver) {
            this.$values = contentResolver;
        }

        @Override
        public buildShareAction<InputStream> valueOf(Uri uri) {
            return new BrowserActionsIntent(this.$values, uri);
        }

        @Override
        public CustomTabsIntent$Builder<Uri, InputStream> $values(setCloseButtonIcon icon) {
            return new setDefaultShareMenuItemEnabled(this);
        }
    }

    public static final class Instrument implements setSessionParameters<Uri, AssetFileDescriptor>, valueOf<AssetFileDescriptor> {
        private final ContentResolver InstrumentAction;

        public Instrument(ContentResolver contentResolver) {
            this.InstrumentAction = contentResolver;
        }

        @Override
        public CustomTabsIntent$Builder<Uri, AssetFileDescriptor> $values(setCloseButtonIcon icon) {
            return new setDefaultShareMenuItemEnabled(this);
        }

        @Override
        public buildShareAction<AssetFileDescriptor> valueOf(Uri uri) {
            return new setMenuUiListener(this.InstrumentAction, uri);
        }
    }
}
