package o;

public class ConstantInt implements needsToChange {
  private final int value;
  
  public ConstantInt(int value) {
    this.value = value;
  }
  
  /**
   * Always returns the constructor value.
   */
  public int values() {
    return this.value;
  }
}
