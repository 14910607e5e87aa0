package o;

/** Holds the node type that o.HandlerHolder extends. */
public final class NodeList {
    private NodeList() {
    }

    /** A node linked to the next one of its kind. */
    public abstract static class Node<T extends Node<T>> {
        T next;
    }
}
