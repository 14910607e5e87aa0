/*
 * IntValueHolder that always returns the int it was built with.
 */
package o;

public class ConstantInt implements IntValueHolder {
  private final int value;
  
  public ConstantInt(int value) {
    this.value = value;
  }
  
  public int getValue() {
    return this.value;
  }
}
