/*
 * Turns a bitmap decoder into a BitmapDrawable decoder. handles defers to the wrapped decoder, and
 * decode runs it and wraps the resulting bitmap resource with the stored Resources through
 * LazyBitmapDrawableResource.obtain. Both constructor arguments are null-checked at construction.
 */
package common;
import com.google.android.exoplayer2.util.Assertions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import java.io.IOException;

public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    private final ResourceDecoder<DataType, Bitmap> bitmapDecoder;
    private final Resources resources;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> bitmapDecoder) {
        this.resources = Assertions.checkNotNull(resources);
        this.bitmapDecoder = Assertions.checkNotNull(bitmapDecoder);
    }

    @Override
    public boolean handles(DataType datatype, Options bitmapListener) throws IOException {
        return this.bitmapDecoder.handles(datatype, bitmapListener);
    }

    /**
     * Target width i, height i2 and the options are passed unchanged to the wrapped decoder.
     */
    @Override
    public Resource<BitmapDrawable> decode(DataType datatype, int i, int i2, Options bitmapListener) throws IOException {
        // The decoded bitmap and the resources go to LazyBitmapDrawableResource.obtain to build
        // the drawable result.
        return LazyBitmapDrawableResource.obtain(this.resources, this.bitmapDecoder.decode(datatype, i, i2, bitmapListener));
    }
}
