package o;

import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.Set;

/**
 * A simple map container. This class supports {@code null} values by treating them as {@link compositeColors#INSTANCE}.
 */
public final class pivotXyzComponent extends colorToXYZ
{

  /**
   * Gson's LinkedTreeMap keeps insertion order, so keySet and entrySet iterate members in the
   * order they were added.
   */
  private final LinkedTreeMap<String, colorToXYZ> children = new LinkedTreeMap<>();

  public pivotXyzComponent() {
  }

  /**
   * Adds a member, storing {@code null} as {@link compositeColors#INSTANCE}.
   */
  public void put(String property, colorToXYZ value) {
    // Null is never stored, so get returning null always means the member is absent.
    children.put(property, value == null ? compositeColors.INSTANCE : value);
  }

  /**
   * Removes the {@code property} from this {@link pivotXyzComponent}.
   *
   * @param property name of the member that should be removed.
   * @return the member that was removed, or {@code null} if there was no such member.
   */
  public colorToXYZ remove(String property) {
    return children.remove(property);
  }

  /**
   * The returned sets are views of the members, not copies; removing through them removes from
   * this object.
   */
  public Set<Map.Entry<String, colorToXYZ>> entrySet() {
    return children.entrySet();
  }

  /**
   * Returns the set of member names in this {@link pivotXyzComponent}.
   *
   * @return the set of member names in this {@link pivotXyzComponent}.
   */
  public Set<String> keySet() {
    return children.keySet();
  }

  /**
   * Returns {@code true} if this object contains the specified member.
   *
   * @param memberName Member to check for.
   * @return {@code true} if the member is present, {@code false} otherwise.
   */
  public boolean hasChild(String memberName) {
    return children.containsKey(memberName);
  }

  /**
   * Returns the colorToXYZ associated with {@code memberName}.
   *
   * @param memberName the name of the member that should be retrieved.
   * @return the colorToXYZ associated with {@code memberName}, or {@code null} if there is none.
   */
  public colorToXYZ get(String memberName) {
    return children.get(memberName);
  }

  /**
   * Convenience method to get the specified member as a compositeComponent.
   *
   * @param memberName Name of the member being requested.
   * @return the compositeComponent element
   * @throws ClassCastException if the member is not an compositeComponent.
   */
  public compositeComponent getComposite(String memberName) {
    // An absent member gives null here, not an exception. A member stored as null comes back as
    // compositeColors.INSTANCE and goes through the same cast.
    return (compositeComponent) children.get(memberName);
  }

  /**
   * Convenience method to get the specified member as a colorToHSL.
   *
   * @param memberName Name of the member being requested.
   * @return the colorToHSL element
   * @throws ClassCastException if the member is not a colorToHSL.
   */
  public colorToHSL getHsl(String memberName) {
    return (colorToHSL) children.get(memberName);
  }

  public pivotXyzComponent getPivotXyz(String memberName) {
    return (pivotXyzComponent) children.get(memberName);
  }

  /**
   * Returns true if the given object is equal to this object. In particular the given object must be a
   * {@code pivotXyzComponent} and have equal members in any order.
   */
  @Override
  public boolean equals(Object o) {
    // Map equality ignores member order. hashCode uses the same map, so the two stay consistent.
    return o == this || o instanceof pivotXyzComponent
        && ((pivotXyzComponent)o).children.equals(children);
  }

  @Override
  public int hashCode() {
    return children.hashCode();
  }
}
