/*
 * Pairs one ElementType with an array of ElementBuilder entries in package-visible, mutable
 * fields.
 */
package o;

import com.horcrux.svg.ElementType;

public class TypedBuilders {
    ElementBuilder[] builders;
    ElementType type;

    TypedBuilders(ElementType elementType, ElementBuilder[] builders) {
        this.type = elementType;
        this.builders = builders;
    }
}
