package o;

import java.net.SocketAddress;

/**
 * Contract for close, connect, disconnect and write operations. Each call returns an
 * OperationFuture; overloads taking an OperationPromise accept one from the caller.
 */
public interface OutboundOperations {
    OperationFuture close();

    OperationFuture close(OperationPromise paneDisplayed);

    OperationFuture connect(SocketAddress socketAddress, SocketAddress socketAddress2, OperationPromise paneDisplayed);

    OperationFuture connect(SocketAddress socketAddress, OperationPromise paneDisplayed);

    OperationFuture disconnect(OperationPromise paneDisplayed);

    OperationFuture newFailedFuture(Throwable th);

    OperationPromise newPromise();

    OperationPromise voidPromise();

    OperationFuture write(Object obj);

    OperationFuture write(Object obj, OperationPromise paneDisplayed);

    OperationFuture writeAndFlush(Object obj);

    OperationFuture writeAndFlush(Object obj, OperationPromise paneDisplayed);
}
