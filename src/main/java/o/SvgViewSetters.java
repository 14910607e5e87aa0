/*
 * Declares one setter per SVG view property, each taking the target view and the new value for any
 * View subtype T. Stroke width, dash array, font size and font weight each have two overloads, one
 * taking a String and one taking a number or array. An implementation must therefore accept both
 * forms of the same property.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

/**
 * Setters for SVG view properties.
 *
 * @param <T>
 *          View that uses these setters
 */
public interface SvgViewSetters<T extends View> {
  void setName(T view, String name);
  void setResponsible(T view, boolean value);
  /**
   * The font arrives as a whole map rather than as single fields, while size and weight also have
   * setters of their own below.
   */
  void setFont(T view, ReadableMap value);
  void setPropList(T view, ReadableArray value);
  void setClipPath(T view, String value);
  void setClipRule(T view, int value);
  void setMask(T view, String value);
  void setDisplay(T view, String value);
  void setMarkerStart(T view, String value);
  void setMarkerMid(T view, String value);
  void setMarkerEnd(T view, String value);

  /**
   * Fill and stroke colours arrive as maps, and their opacities are plain floats set through
   * separate calls.
   */
  void setFill(T view, ReadableMap value);
  void setFillOpacity(T view, float value);
  void setFillRule(T view, int value);
  void setStroke(T view, ReadableMap value);
  void setStrokeOpacity(T view, float value);
  void setStrokeWidth(T view, Double value);
  void setStrokeWidth(T view, String value);
  void setStrokeLinecap(T view, int value);
  void setStrokeLinejoin(T view, int value);
  void setStrokeDasharray(T view, ReadableArray value);
  void setStrokeDasharray(T view, String value);
  void setStrokeDashoffset(T view, float value);
  void setStrokeMiterlimit(T view, float value);

  void setFontSize(T view, Double value);
  void setFontSize(T view, String value);
  void setFontWeight(T view, String value);
  void setFontWeight(T view, Double value);

  /**
   * The transform matrix is passed as a ReadableArray.
   */
  void setMatrix(T view, ReadableArray value);

  void setPointerEvents(T view, String value);

  void setVectorEffect(T view, int vectorEffect);
}
