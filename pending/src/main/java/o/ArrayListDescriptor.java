/*
 * Describes an ArrayList collection for serialization around a given element descriptor, reporting
 * kotlin.collections.ArrayList as its serial name.
 */
package o;

public final class ArrayListDescriptor extends CollectionDescriptor
{
    public ArrayListDescriptor(ElementDescriptor elementDescriptor)
    {
        super(elementDescriptor, (byte) 0);
        Checks.checkNotNullParameter(elementDescriptor, "elementDesc");
    }

    @Override
    public String getSerialName()
    {
        return "kotlin.collections.ArrayList";
    }
}
