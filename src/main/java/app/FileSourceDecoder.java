/*
 * Resource decoder that accepts every source and wraps the given file in a file resource, ignoring
 * the requested width, height and options.
 */
package app;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;
import java.io.File;
import java.io.IOException;

public class FileSourceDecoder implements ResourceDecoder {
    @Override
    public boolean handles(Object obj, Options options) throws IOException {
        return isEnabled();
    }

    @Override
    public Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        // Casts directly to File, so a source of any other type throws a ClassCastException.
        return wrap((File) obj);
    }

    public Resource<File> wrap(File file) {
        return new FileResource(file);
    }

    public boolean isEnabled() {
        return true;
    }
}
