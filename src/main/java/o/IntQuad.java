/*
 * Immutable holder of four int values that are set once in the constructor and read back through
 * separate getters. It does not override equals or hashCode.
 */
package o;

public final class IntQuad {
  private final int first;
  private final int second;
  private final int third;
  private final int fourth;

  public IntQuad(int first, int second, int third, int fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  public final int getThird() {
    return this.third;
  }

  public final int getFirst() {
    return this.first;
  }

  public final int getFourth() {
    return this.fourth;
  }

  public final int getSecond() {
    return this.second;
  }
}
