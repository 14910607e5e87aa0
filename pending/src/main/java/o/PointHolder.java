/*
 * Subclass of HolderBase that exposes a private CurvePoint field through a getter.
 */
package o;

public class PointHolder extends HolderBase {
  private CurvePoint point;

  public PointHolder() {
  }

  public CurvePoint getPoint() {
    return this.point;
  }
}
