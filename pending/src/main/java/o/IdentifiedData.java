/*
 * Holds an identifier and an encoded value read from a two-element sequence, in that order, and
 * encodes them back in the same order. getInstance returns an existing instance unchanged, parses
 * any other non-null object as a sequence, and returns null for null.
 */
package o;

public class IdentifiedData
  extends EncodableObject
{
  private Identifier identifier;
  private EncodedValue value;
  
  private IdentifiedData(EncodedSequence sequence)
  {
    // Any size other than two throws; for example, a three-element sequence gives the message "Bad
    // sequence size: 3".
    if (sequence.size() != 2)
    {
      StringBuilder message = new StringBuilder().append("Bad sequence size: ");
      message.append(sequence.size());
      throw new IllegalArgumentException(message.toString());
    }
    this.identifier = Identifiers.parse(sequence.getObjectAt(0));
    this.value = EncodedValue.getInstance((Object)sequence.getObjectAt(1));
  }
  
  public static IdentifiedData getInstance(Object obj)
  {
    if ((obj instanceof IdentifiedData)) {
      return (IdentifiedData)obj;
    }
    if (obj != null) {
      return new IdentifiedData(EncodedSequence.getInstance(obj));
    }
    return null;
  }
  
  @Override
  public EncodedPrimitive toPrimitive()
  {
    ElementVector vector = new ElementVector(2);
    vector.add(this.identifier);
    vector.add(this.value);
    return new ExifMetadata(vector);
  }
}
