package app;

import java.io.File;
import java.io.IOException;

public class FileSourceDecoder implements SourceDecoder {
    @Override
    public boolean canDecode(Object obj, DecodeOptions options) throws IOException {
        // Always true, so this decoder accepts any source.
        return isEnabled();
    }

    @Override
    public DecodedResource decode(Object obj, int i, int i2, DecodeOptions options) throws IOException {
        // The source must be a File, or the cast throws. Width and height are ignored.
        return wrap((File) obj);
    }

    public DecodedResource<File> wrap(File file) {
        return new FileWrapperResource(file);
    }

    public boolean isEnabled() {
        return true;
    }
}
