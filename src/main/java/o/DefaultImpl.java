/*
 * Final concrete subclass of BaseImpl that adds only an empty public constructor.
 */
package o;

public final class DefaultImpl extends BaseImpl {
  public DefaultImpl() {
  }
}
