/*
 * Decodes animated WebP images into AnimatedImageDrawable resources for a Glide-style decoding
 * pipeline. StreamDecoder and ByteBufferDecoder each wrap one AnimatedWebpDecoder, which holds the
 * header parsers and the array pool. Their handles methods read the header type and accept only
 * ANIMATED_WEBP. Their decode methods build an ImageDecoder.Source and call the static decode. The
 * stream path first reads the whole stream into a ByteBuffer. Instances come only from
 * asStreamDecoder and asByteBufferDecoder, because the constructor is private.
 */
package common;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedWebpDecoder {
    /**
     * Array pool handed to stream type detection; the buffer path never reads it.
     */
    private final CustomTabColorSchemeParams arrayPool;
    /**
     * Header parsers passed unchanged to the type lookups for both input kinds.
     */
    private final List<ImageHeaderParser> parsers;

    /**
     * Wraps a decoded animated drawable so the pipeline can size and recycle it; get returns the
     * same drawable as getDrawable.
     */
    static final class AnimatedImageDrawableResource implements DecodedResource {
        private final AnimatedImageDrawable drawable;

        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public Object get() {
            return getDrawable();
        }

        AnimatedImageDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        public AnimatedImageDrawable getDrawable() {
            return this.drawable;
        }

        @Override
        public int getSize() {
            // Estimates memory as width times height times bytes per ARGB_8888 pixel, doubled; for
            // a 100 by 50 drawable with 4 bytes per pixel that is 100*50*4*2 = 40000.
            return this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * ImageUtils.bytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
        }

        @Override
        public void recycle() {
            // Stops playback and drops every registered animation callback, so a recycled drawable
            // no longer advances frames or notifies listeners.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
    }

    static final class ByteBufferDecoder implements BrowserActionsFallbackMenuUi<ByteBuffer, Drawable> {
        private final AnimatedWebpDecoder decoder;

        ByteBufferDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }

        @Override
        public boolean handles(ByteBuffer byteBuffer, BitmapListener bitmapListener) throws IOException {
            // The options are ignored; only the detected header type decides.
            return isAnimatedWebp(byteBuffer);
        }

        @Override
        public DecodedResource<Drawable> decode(ByteBuffer byteBuffer, int i, int i2, BitmapListener bitmapListener) throws IOException {
            return decodeBuffer(byteBuffer, i, i2, bitmapListener);
        }

        public boolean isAnimatedWebp(ByteBuffer byteBuffer) throws IOException {
            return this.decoder.isAnimatedWebp(byteBuffer);
        }

        /**
         * Static, so it does not use the wrapped decoder's parsers or pool; the buffer becomes the
         * ImageDecoder source directly.
         */
        public static DecodedResource<Drawable> decodeBuffer(ByteBuffer byteBuffer, int i, int i2, BitmapListener bitmapListener) throws IOException {
            return AnimatedWebpDecoder.decode(ImageDecoder.createSource(byteBuffer), i, i2, bitmapListener);
        }
    }

    static final class StreamDecoder implements BrowserActionsFallbackMenuUi<InputStream, Drawable> {
        private final AnimatedWebpDecoder decoder;

        StreamDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }

        @Override
        public boolean handles(InputStream inputStream, BitmapListener bitmapListener) throws IOException {
            return isAnimatedWebp(inputStream);
        }

        @Override
        public DecodedResource<Drawable> decode(InputStream inputStream, int i, int i2, BitmapListener bitmapListener) throws IOException {
            return decodeStream(inputStream, i, i2, bitmapListener);
        }

        public boolean isAnimatedWebp(InputStream inputStream) throws IOException {
            return this.decoder.isAnimatedWebp(inputStream);
        }

        public static DecodedResource<Drawable> decodeStream(InputStream inputStream, int i, int i2, BitmapListener bitmapListener) throws IOException {
            // Reads the entire stream into a ByteBuffer before decoding, so memory use grows with
            // the encoded size.
            return AnimatedWebpDecoder.decode(ImageDecoder.createSource(ByteBufferUtils.fromStream(inputStream)), i, i2, bitmapListener);
        }
    }

    public static BrowserActionsFallbackMenuUi<InputStream, Drawable> asStreamDecoder(List<ImageHeaderParser> list, CustomTabColorSchemeParams customTabColorSchemeParams) {
        return new StreamDecoder(new AnimatedWebpDecoder(list, customTabColorSchemeParams));
    }

    public static BrowserActionsFallbackMenuUi<ByteBuffer, Drawable> asByteBufferDecoder(List<ImageHeaderParser> list, CustomTabColorSchemeParams customTabColorSchemeParams) {
        return new ByteBufferDecoder(new AnimatedWebpDecoder(list, customTabColorSchemeParams));
    }

    private AnimatedWebpDecoder(List<ImageHeaderParser> list, CustomTabColorSchemeParams customTabColorSchemeParams) {
        this.parsers = list;
        this.arrayPool = customTabColorSchemeParams;
    }

    boolean isAnimatedWebp(ByteBuffer byteBuffer) throws IOException {
        // Buffer detection needs only the parsers, not the array pool.
        return isAnimatedWebp(BrowserActionsFallbackMenuAdapter$ViewHolderItem.getTypeFromBuffer(this.parsers, byteBuffer));
    }

    boolean isAnimatedWebp(InputStream inputStream) throws IOException {
        // Stream detection also passes the array pool to the type lookup.
        return isAnimatedWebp(BrowserActionsFallbackMenuAdapter$ViewHolderItem.getTypeFromStream(this.parsers, inputStream, this.arrayPool));
    }

    private static boolean isAnimatedWebp(ImageHeaderParser.ImageType imageType) {
        return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    /**
     * Decodes through a HeaderDecodedListener that receives target width i, height i2 and the
     * options. Any result other than an AnimatedImageDrawable, for example a static
     * BitmapDrawable, raises an IOException that names the received drawable, so callers only ever
     * receive animated resources.
     */
    static DecodedResource<Drawable> decode(ImageDecoder.Source source, int i, int i2, BitmapListener bitmapListener) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(i, i2, bitmapListener));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedImageDrawableResource((AnimatedImageDrawable) decodeDrawable);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Received unexpected drawable type for animated webp, failing: ");
        sb.append(decodeDrawable);
        throw new IOException(sb.toString());
    }
}
