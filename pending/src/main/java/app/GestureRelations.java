/*
 * Declares four yes/no queries, each on a pair of gesture handlers, whose answers set how the
 * first handler relates to the other.
 */
package app;

import com.swmansion.gesturehandler.core.GestureHandler;

public interface GestureRelations {
    boolean shouldRecognizeSimultaneously(GestureHandler<?> handler, GestureHandler<?> otherHandler);

    boolean shouldRequireFailureOf(GestureHandler<?> handler, GestureHandler<?> otherHandler);

    boolean shouldBeCancelledBy(GestureHandler<?> handler, GestureHandler<?> otherHandler);

    boolean shouldWaitForFailure(GestureHandler<?> handler, GestureHandler<?> otherHandler);
}
