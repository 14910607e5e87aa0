/*
 * Declares one setter per drawing property of a view type T, each taking the view and the value to
 * apply to it. Fill, stroke and font arrive as ReadableMap, and the property list, matrix and dash
 * array as ReadableArray from the React Native bridge.
 */
package app;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public interface SvgPropSetters<T extends View> {
    void setAlign(T view, String align);

    void setPointerEvents(T view, String pointerEvents);

    void setResponsible(T view, boolean responsible);

    void setName(T view, String name);

    /**
     * minX, minY, vbWidth and vbHeight are passed as float, not as the Double or String used by
     * size setters below.
     */
    void setMinX(T view, float minX);

    void setMinY(T view, float minY);

    void setVbWidth(T view, float vbWidth);

    void setVbHeight(T view, float vbHeight);

    void setPropList(T view, ReadableArray propList);

    void setFont(T view, ReadableMap font);

    /**
     * Font size, font weight and stroke width each have a Double overload and a String overload,
     * so a value may come as a number or as text.
     */
    void setFontSize(T view, Double fontSize);

    void setFontSize(T view, String fontSize);

    void setFontWeight(T view, Double fontWeight);

    void setFontWeight(T view, String fontWeight);

    void setMatrix(T view, ReadableArray matrix);

    void setClipPath(T view, String clipPath);

    /**
     * Clip rule, fill rule, line cap, line join, meet-or-slice and vector effect come in as int
     * codes, not strings.
     */
    void setClipRule(T view, int clipRule);

    void setMask(T view, String mask);

    void setFill(T view, ReadableMap fill);

    void setFillOpacity(T view, float fillOpacity);

    void setFillRule(T view, int fillRule);

    void setStroke(T view, ReadableMap stroke);

    void setStrokeOpacity(T view, float strokeOpacity);

    void setStrokeWidth(T view, Double strokeWidth);

    void setStrokeWidth(T view, String strokeWidth);

    void setStrokeLinecap(T view, int linecap);

    void setStrokeLinejoin(T view, int linejoin);

    void setStrokeMiterlimit(T view, float miterlimit);

    void setStrokeDasharray(T view, ReadableArray dasharray);

    /**
     * The dash array is given either as a ReadableArray or as a single string.
     */
    void setStrokeDasharray(T view, String dasharraystring);

    void setStrokeDashoffset(T view, float offset);

    void setDisplay(T view, String display);

    /**
     * Each of the three marker setters takes its marker as a string parameter named uri.
     */
    void setMarkerStart(T view, String uri);

    void setMarkerMid(T view, String uri);

    void setMarkerEnd(T view, String uri);

    void setMeetOrSlice(T view, int meetOrSlice);

    void setVectorEffect(T view, int vectorEffect);
}
