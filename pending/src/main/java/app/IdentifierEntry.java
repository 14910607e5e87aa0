/*
 * Holds an Identifier with an optional Parameter and converts between that pair and an element
 * sequence. valueOf returns an existing entry as is, builds one from any other non-null source,
 * and returns null for null. toPrimitive writes the identifier, then the parameter tagged 0 if
 * there is one, and picks a definite or indefinite sequence from the horizontal flag, so an entry
 * read from a sequence is written back in the same form.
 */
package app;

import java.util.Enumeration;

public class IdentifierEntry extends EncodableBase implements ContainerSerializable {
   // True unless the entry was read from a sequence that is not a DefiniteSequence.
   private boolean horizontal = true;
   private Identifier primary;
   private Parameter secondary;

   public IdentifierEntry(Identifier primary, Parameter secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * The identifier must come first; a second element, if present, must be an ElementWrapper, and
    * its wrapped value becomes the parameter.
    */
   private IdentifierEntry(ElementSequence sequence) {
      Enumeration elements = sequence.elements();
      this.primary = (Identifier)elements.nextElement();
      if (elements.hasMoreElements()) {
         this.secondary = ((ElementWrapper)elements.nextElement()).getValue();
      }

      this.horizontal = sequence instanceof DefiniteSequence;
   }

   public static IdentifierEntry valueOf(Object source) {
      if (source instanceof IdentifierEntry) {
         return (IdentifierEntry)source;
      } else {
         return source != null ? new IdentifierEntry(ElementSequence.from(source)) : null;
      }
   }

   @Override
   public Primitive toPrimitive() {
      ElementVector vector = new ElementVector(2);
      vector.add(this.primary);
      if (this.secondary != null) {
         vector.add(new TaggedElement(true, 0, this.secondary));
      }

      if (this.horizontal) {
         return new DefiniteSequence(vector);
      }
      return new IndefiniteSequence(vector);
   }
}
