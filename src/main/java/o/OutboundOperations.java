package o;
import io.netty.channel.ChannelPromise;
import io.netty.channel.ChannelFuture;

import java.net.SocketAddress;

/**
 * Contract for close, connect, disconnect and write operations. Each call returns an
 * ChannelFuture; overloads taking an ChannelPromise accept one from the caller.
 */
public interface OutboundOperations {
    ChannelFuture close();

    ChannelFuture close(ChannelPromise paneDisplayed);

    ChannelFuture connect(SocketAddress socketAddress, SocketAddress socketAddress2, ChannelPromise paneDisplayed);

    ChannelFuture connect(SocketAddress socketAddress, ChannelPromise paneDisplayed);

    ChannelFuture disconnect(ChannelPromise paneDisplayed);

    ChannelFuture newFailedFuture(Throwable th);

    ChannelPromise newPromise();

    ChannelPromise voidPromise();

    ChannelFuture write(Object obj);

    ChannelFuture write(Object obj, ChannelPromise paneDisplayed);

    ChannelFuture writeAndFlush(Object obj);

    ChannelFuture writeAndFlush(Object obj, ChannelPromise paneDisplayed);
}
