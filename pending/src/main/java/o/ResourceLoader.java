/*
 * Loads Android resources by their integer ID. The ID is turned into an `android.resource` URI,
 * and building the request is handed to a URI-based loader. Each nested factory picks the
 * delegate: `UriFactory` uses `IdentityLoader`, and the others ask the registry for a loader from
 * `Uri` to a file descriptor, an asset file descriptor or a stream. Unknown IDs produce a null
 * request rather than an exception.
 */
package o;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

public class ResourceLoader<Data> implements DataLoader {
    private final Resources resources;
    private final DataLoader<Uri, Data> uriLoader;

    @Override
    public boolean handles(Object obj) {
        // Claims every model, so any non-Integer model passed to `buildLoadRequest` fails there
        // with a ClassCastException.
        return alwaysTrue();
    }

    @Override
    public DataLoader.LoadRequest buildLoadRequest(Object obj, int i, int i2, BitmapListener bitmapListener) {
        // The generic model is cast to `Integer` and handled by the typed `getLoadData` path.
        return getLoadData((Integer) obj, i, i2, bitmapListener);
    }

    public ResourceLoader(Resources resources, DataLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    /**
     * `i` and `i2` and the listener pass unchanged to the URI loader. This method only changes the
     * model from a resource ID to a URI.
     */
    public DataLoader.LoadRequest<Data> getLoadData(Integer num, int i, int i2, BitmapListener bitmapListener) {
        Uri uri = getUri(num);
        // A null URI means the ID was not found, and the null request is passed back to the caller
        // instead of a failure.
        if (uri == null) {
            return null;
        }
        return this.uriLoader.buildLoadRequest(uri, i, i2, bitmapListener);
    }

    private Uri getUri(Integer num) {
        try {
            return Uri.parse("android.resource://" + this.resources.getResourcePackageName(num.intValue()) + '/' + this.resources.getResourceTypeName(num.intValue()) + '/' + this.resources.getResourceEntryName(num.intValue()));
        } catch (Resources.NotFoundException unused) {
            Log.isLoggable("ResourceLoader", 5);
            return null;
        }
    }

    public boolean alwaysTrue() {
        return true;
    }

    public static class UriFactory implements DataLoaderFactory<Integer, Uri> {
        private final Resources resources;

        public UriFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataLoader<Integer, Uri> build(DataLoaderRegistry registry) {
            // The resource URI itself is the result here, so the delegate is `IdentityLoader`
            // rather than a registry lookup.
            return new ResourceLoader<>(this.resources, IdentityLoader.getInstance());
        }
    }

    public static class FileDescriptorFactory implements DataLoaderFactory<Integer, ParcelFileDescriptor> {
        private final Resources resources;

        public FileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataLoader<Integer, ParcelFileDescriptor> build(DataLoaderRegistry registry) {
            // The registry supplies the `Uri`-to-`ParcelFileDescriptor` loader, which this factory
            // wraps with the ID-to-URI step.
            return new ResourceLoader<>(this.resources, registry.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static final class AssetFileDescriptorFactory implements DataLoaderFactory<Integer, AssetFileDescriptor> {
        private final Resources resources;

        public AssetFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataLoader<Integer, AssetFileDescriptor> build(DataLoaderRegistry registry) {
            // Same as the file-descriptor factory, but it asks the registry for a loader that
            // yields `AssetFileDescriptor`.
            return new ResourceLoader<>(this.resources, registry.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class StreamFactory implements DataLoaderFactory<Integer, InputStream> {
        private final Resources resources;

        public StreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataLoader<Integer, InputStream> build(DataLoaderRegistry registry) {
            // Wraps the registry's `Uri`-to-`InputStream` loader, so resource IDs can be opened as
            // streams.
            return new ResourceLoader<>(this.resources, registry.build(Uri.class, InputStream.class));
        }
    }
}
