/*
 * List node that carries a fixed handler together with a mutable integer index.
 */
package o;

abstract class HandlerHolder extends NodeList.Node<HandlerHolder> {
    int index;
    private final HandlerBase handler;

    HandlerHolder(HandlerBase handler) {
        this.handler = handler;
    }

    HandlerBase handler() {
        return this.handler;
    }
}
