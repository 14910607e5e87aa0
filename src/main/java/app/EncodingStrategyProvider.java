/*
 * A Glide encoder for resources of T that also reports which encode strategy applies under the
 * given options.
 */
package app;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface EncodingStrategyProvider<T> extends Encoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options listener);
}
