/*
 * Callbacks a handler gets when added to or removed from a HandlerContext, plus deprecated
 * exception delivery. Each may throw.
 */
package o;
import core.HandlerContext;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface LifecycleHandler {
    @Deprecated
    void exceptionCaught(HandlerContext ctx, Throwable th) throws Exception;

    void handlerAdded(HandlerContext ctx) throws Exception;

    void handlerRemoved(HandlerContext ctx) throws Exception;

    /**
     * A marker annotation kept at runtime that applies to types and is inherited by their
     * subclasses.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    @Target({ElementType.TYPE})
    @Inherited
    @interface Shareable {
    }
}
