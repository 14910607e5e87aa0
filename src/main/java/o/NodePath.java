/*
 * Abstract type with no members, parameterised by a container type and a value type.
 */
package o;

public abstract class NodePath<ContainingType extends ContainerBase, Type> {
}
