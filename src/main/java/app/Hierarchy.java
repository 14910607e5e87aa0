package app;

/** The hierarchy that app.AbstractNode's nodes belong to; a node's type is its own type parameter. */
final class Hierarchy {
    abstract static class Node<N extends Node<N>> {
    }
}
