package app;

import com.bumptech.glide.load.EncodeStrategy;

/**
 * Encodes resource holders and picks a Glide EncodeStrategy for each listener.
 */
public interface EncodingStrategyProvider<T> extends ValueEncoder<ResourceHolder<T>> {
    EncodeStrategy getEncodeStrategy(BitmapListener listener);
}
