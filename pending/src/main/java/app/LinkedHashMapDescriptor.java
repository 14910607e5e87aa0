/*
 * Map type descriptor named kotlin.collections.LinkedHashMap, built from key and value
 * descriptors.
 */
package app;

public final class LinkedHashMapDescriptor extends MapTypeDescriptor {
  public LinkedHashMapDescriptor(TypeDescriptor keyType, TypeDescriptor valueType) {
    super("kotlin.collections.LinkedHashMap", keyType, valueType, (byte) 0);
  }
}
