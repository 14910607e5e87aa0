/*
 * Base type for nodes in a hierarchy that carry an int index and supply a binding.
 */
package app;

abstract class AbstractNode extends Hierarchy.Node<AbstractNode>
{
    int index;
    
    abstract Binding<?> binding();
}
