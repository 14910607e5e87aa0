package common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * Gives BitmapDrawable results on top of a bitmap decoder. It accepts exactly the inputs that
 * decoder accepts.
 */
public class BitmapDrawableDecoder<DataType> implements BrowserActionsFallbackMenuUi<DataType, BitmapDrawable> {
    private final BrowserActionsFallbackMenuUi<DataType, Bitmap> bitmapDecoder;
    private final Resources resources;

    public BitmapDrawableDecoder(Resources resources, BrowserActionsFallbackMenuUi<DataType, Bitmap> bitmapDecoder) {
        // Both dependencies are checked non-null at construction.
        this.resources = ArgumentChecks.checkNotNull(resources);
        this.bitmapDecoder = ArgumentChecks.checkNotNull(bitmapDecoder);
    }

    @Override
    public boolean handles(DataType datatype, BitmapListener bitmapListener) throws IOException {
        return this.bitmapDecoder.handles(datatype, bitmapListener);
    }

    @Override
    public DecodedResource<BitmapDrawable> decode(DataType datatype, int i, int i2, BitmapListener bitmapListener) throws IOException {
        // The decoded bitmap and the resources go to CustomTabsServiceConnection.obtain to build
        // the drawable result.
        return CustomTabsServiceConnection.obtain(this.resources, this.bitmapDecoder.decode(datatype, i, i2, bitmapListener));
    }
}
