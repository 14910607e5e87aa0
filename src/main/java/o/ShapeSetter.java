/*
 * Setter contract for a React Native view type T, with one method per drawable property. Each
 * method takes the view and the raw value as a String, number, boolean, ReadableMap or
 * ReadableArray. Implementations apply each value to the given view.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public interface ShapeSetter<T extends View> {
    void setClipPath(T view, String s);

    void setClipRule(T view, int i);

    void setDisplay(T view, String s);

    void setFill(T view, ReadableMap readableMap);

    void setFillOpacity(T view, float v);

    void setFillRule(T view, int i);

    void setMarkerEnd(T view, String s);

    void setMarkerMid(T view, String s);

    void setMarkerStart(T view, String s);

    void setMask(T view, String s);

    void setMatrix(T view, ReadableArray matrix);

    void setName(T view, String s);

    void setPointerEvents(T view, String s);

    void setPropList(T view, ReadableArray array);

    void setResponsible(T view, boolean v);

    void setStroke(T view, ReadableMap readableMap);

    /**
     * This and the next method are overloads, so an implementation must accept a dash pattern as a
     * ReadableArray and as a String.
     */
    void setStrokeDasharray(T view, ReadableArray a);

    void setStrokeDasharray(T view, String f);

    void setStrokeDashoffset(T view, float f);

    void setStrokeLinecap(T view, int i);

    void setStrokeLinejoin(T view, int i);

    void setStrokeMiterlimit(T view, float f);

    void setStrokeOpacity(T view, float f);

    /**
     * Stroke width, cx, cy and r each have a String and a Double overload, so a value can arrive
     * as text or as a number. The boxed Double parameter can also carry null.
     */
    void setStrokeWidth(T view, String f);

    void setStrokeWidth(T view, Double f);

    void setCx(T view, String f);

    void setCx(T view, Double f);

    void setCy(T view, String f);

    void setCy(T view, Double f);

    void setR(T view, String f);

    void setR(T view, Double f);

    void setVectorEffect(T view, int i);
}
