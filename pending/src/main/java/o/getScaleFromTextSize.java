/*
 * Routes React Native prop updates by name to the matching setter on the wrapped view manager,
 * converting each loosely typed value first; any other prop name goes to BaseViewManagerDelegate.
 */
package o;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.BaseViewManagerInterface;

public class getScaleFromTextSize<T extends View, U extends BaseViewManagerInterface<T> & getTextBackgroundRotate<T>> extends BaseViewManagerDelegate<T, U> {

  public getScaleFromTextSize(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, Object value) {
    // Numeric props arrive as Double, so they are unboxed and narrowed: opacity 0.5 becomes 0.5f
    // and clipRule 1.0 becomes 1. A null value resets the prop to a default here: opacity 1,
    // clipRule 0, responsible false, and null for string props.
    switch (propName) {
      case "matrix": mViewManager.setMatrix(view, (ReadableArray) value); break;
      case "display": mViewManager.setDisplay(view, value == null ? null : (String) value); break;
      case "opacity": mViewManager.setOpacity(view, (float) (value == null ? 1 : (double) value)); break;
      case "mask": mViewManager.setMask(view, value == null ? null : (String) value); break;
      case "markerStart": mViewManager.setMarkerStart(view, value == null ? null : (String) value); break;
      case "markerMid": mViewManager.setMarkerMid(view, value == null ? null : (String) value); break;
      case "markerEnd": mViewManager.setMarkerEnd(view, value == null ? null : (String) value); break;
      case "clipRule": mViewManager.setClipRule(view, value == null ? 0 : (int) (double) value); break;
      case "responsible": mViewManager.setResponsible(view, value == null ? false : (boolean) value); break;
      case "pointerEvents": mViewManager.setPointerEvents(view, value == null ? null : (String) value); break;
      case "name": mViewManager.setName(view, value == null ? null : (String) value); break;
      case "clipPath": mViewManager.setClipPath(view, value == null ? null : (String) value); break;
      default:
        // Any name not matched above is passed on unchanged to the base delegate.
        super.setProperty(view, propName, value);
    }
  }
}
