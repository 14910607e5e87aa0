/*
 * Factory whose get call builds a new decoder each time. The factory itself is a single instance,
 * created lazily in a nested holder class.
 */
package app;
import dagger.internal.Factory;

public final class EmptyPacketDecoderFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public static EmptyPacketDecoder provide() {
        return newInstance();
    }

    public static EmptyPacketDecoderFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static EmptyPacketDecoder newInstance() {
        return new EmptyPacketDecoder();
    }

    static final class Holder {
        private static final EmptyPacketDecoderFactory INSTANCE = new EmptyPacketDecoderFactory();
    }
}
