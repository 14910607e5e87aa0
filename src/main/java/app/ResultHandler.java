/*
 * TypedHandler fixed to HandlerResult as its second type argument, adding nothing.
 */
package app;

public interface ResultHandler<T> extends TypedHandler<T, HandlerResult> {
}
