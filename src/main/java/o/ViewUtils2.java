/*
 * Static helpers for popup and media views: view rectangles and screen or activity size, dp and px
 * conversion, layout size, position and margins, a visibility check against inset activity bounds,
 * local file paths built from a URL's extension, the largest AVC decoder size, Glide image
 * loading, and finding or filling user placeholders in text. The class keeps no fields, so each
 * method works only from its arguments and system resources. isRectVisible combines dpToPx with
 * the activity size helpers, which fall back to full screen size when the activity's views can't
 * be read. createImageView builds on loadImageInto, and replaceUserKeys uses the same placeholder
 * pattern as extractUserKeys.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public final class ViewUtils2 {
  /**
   * Position is in window coordinates while size is the measured width and height, so before
   * measurement the rectangle has zero size at the view's top-left corner.
   */
  public static RectF getRectInWindow(View view) {
    int[] location = new int[2];
    view.getLocationInWindow(location);
    return new RectF((float)location[0], (float)location[1], (float)(location[0] + view.getMeasuredWidth()), (float)(location[1] + view.getMeasuredHeight()));
  }

  /**
   * Same as getRectInWindow but offset by the view's position on the whole screen, which differs
   * from window coordinates when the window does not start at the screen origin.
   */
  public static RectF getRectOnScreen(View view) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    return new RectF((float)location[0], (float)location[1], (float)(location[0] + view.getMeasuredWidth()), (float)(location[1] + view.getMeasuredHeight()));
  }

  /**
   * Uses the system display density rather than a context's resources; at density 2.0, 16 dp gives
   * 32 px.
   */
  public static float dpToPx(float dp) {
    return Resources.getSystem().getDisplayMetrics().density * dp;
  }

  /**
   * Inverse of dpToPx with the same system density; at density 2.0, 32 px gives 16 dp.
   */
  public static float pxToDp(float px) {
    return px / Resources.getSystem().getDisplayMetrics().density;
  }

  public static void setViewWidth(View view, float width) {
    ViewGroup.LayoutParams params;
    // Without existing params, new ones take the current height, which is 0 before the view has
    // been laid out; the float width is truncated toward zero.
    if ((params = view.getLayoutParams()) == null) {
      params = new ViewGroup.LayoutParams((int)width, view.getHeight());
    } else {
      params.width = (int)width;
    }

    view.setLayoutParams(params);
  }

  public static void setViewY(View view, int y) {
    view.setY((float)y);
  }

  public static int getScreenWidth() {
    return Resources.getSystem().getDisplayMetrics().widthPixels;
  }

  public static int getScreenHeight() {
    return Resources.getSystem().getDisplayMetrics().heightPixels;
  }

  // Maps a Gravity value (CENTER, TOP, BOTTOM, START, END) to a position index.
  public static int gravityToIndex(int gravity) {
    // Only the five exact values listed are accepted; a combined flag such as START together with
    // TOP reaches the default and throws.
    switch(gravity) {
      case 17:
        return 1;
      case 48:
        return 3;
      case 80:
        return 1;
      case 8388611:
        return 2;
      case 8388613:
        return 0;
      default:
        throw new IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.");
    }
  }

  public static int getActivityWidth(Context context) {
    // Any exception while resolving the activity or reading its content root falls back to the
    // full screen width.
    try {
      Activity activity = context instanceof Activity ? (Activity) context : EventTracker.findActivity(context);
      // The root view's width is 0 until the first layout pass has run.
      return activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView().getWidth();
    } catch (Exception e) {
      return getScreenWidth();
    }
  }

  public static void setViewX(View view, int x) {
    view.setX((float)x);
  }

  public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
    // The listener must be the same instance that was added, or nothing is removed.
    view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
  }

  public static String getLocalFilePath(Context context, String url) {
    if (url == null) {
      return null;
    } else {
      // split drops trailing empty strings, so a URL without a dot, or one ending in a dot, gives
      // fewer than two parts and null.
      String[] parts = url.split("\\.");
      if (parts.length < 2) {
        return null;
      } else {
        // The extension is whatever follows the last dot, so ".../clip.mp4" gives "mp4"; a query
        // string after it stays part of the extension.
        String extension = url.split("\\.")[parts.length - 1];
        // The base name is fixed, so every URL with the same extension maps to the same file.
        return context.getFilesDir() + "/" + "DBC6AF5D1" + '.' + extension;
      }
    }
  }

  public static int getCompatColor(Context context, int colorRes) {
    // On API 23 and later the color is resolved against the context's theme; older versions use
    // the plain Resources lookup.
    return Build.VERSION.SDK_INT >= 23 ? context.getColor(colorRes) : context.getResources().getColor(colorRes);
  }

  public static Pair<String, String> splitDomain(String name) {
    String[] parts;
    // A name without a dot gives null.
    if ((parts = name.split("\\.")).length < 2) {
      return null;
    } else {
      // For "com.my-app:v2.io" the parts are "com", "my-app:v2" and "io", so this picks
      // "my-app:v2".
      String part = parts[parts.length - 2];
      // Keeps at most the last 64 characters and strips '/', '-' and ':'.
      String cleaned = (part.length() > 64 ? part.substring(part.length() - 64) : part).trim().replaceAll("[/\\-:]", "");

      // Continuing the example, the result is ("myappv2", "io"); only the second-to-last part is
      // trimmed and cleaned, and the last part is returned unchanged.
      return Pair.create(cleaned, parts[parts.length - 1]);
    }
  }

  public static int getActivityHeight(Context context) {
    try {
      // Mirrors getActivityWidth for height, falling back to the screen height on any exception.
      Activity activity = context instanceof Activity?(Activity)context:EventTracker.findActivity(context);
      return activity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView().getHeight();
    } catch (Exception e) {
      return getScreenHeight();
    }
  }

  // Insets are read in the order top, right, bottom, left (in dp).
  public static boolean isRectVisible(Activity activity, RectF rect, JSONArray insets) {
    // All four insets stay 0 unless the array has exactly four entries.
    int insetBottom = 0;
    int insetRight = 0;
    int insetTop = 0;
    int insetLeft = 0;
    if (insets != null && insets.length() == 4) {
      // If a later entry cannot be read as an int, the earlier insets keep their converted values
      // and the rest stay 0.
      try {
        insetTop = (int)dpToPx((float)insets.getInt(0));
        insetRight = (int)dpToPx((float)insets.getInt(1));
        insetBottom = (int)dpToPx((float)insets.getInt(2));
        insetLeft = (int)dpToPx((float)insets.getInt(3));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    // The rect counts as visible unless it lies wholly beyond one inset edge, so a partial overlap
    // returns true; it must use the same coordinates as the activity size, such as those from
    // getRectInWindow.
    if (rect.right < (float)insetLeft) {
      return false;
    } else if (rect.bottom < (float)insetTop) {
      return false;
    } else if (rect.left > (float)(getActivityWidth(activity) - insetRight)) {
      return false;
    } else {
      // At density 2.0 with insets [0, 0, 56, 0] and an activity height of 2000, insetBottom is
      // 112, so a rect whose top is 1900 exceeds 1888 and is not visible.
      return !(rect.top > (float)(getActivityHeight(activity) - insetBottom));
    }
  }

  public static String getFilePathB(Context context, String url) {
    if (url == null) {
      return null;
    } else {
      String[] parts = url.split("\\.");
      if (parts.length < 2) {
        return null;
      } else {
        String extension = url.split("\\.")[parts.length - 1];
        // Works like getLocalFilePath with a different fixed base name, so the two paths for one
        // extension never collide.
        return context.getFilesDir() + "/" + "FCD9AHG11" + '.' + extension;
      }
    }
  }

  // Largest width and height supported by any AVC decoder, at least 1280x720.
  public static Pair<Integer, Integer> getMaxVideoSize() {
    // These starting values act as a floor, so the result is never below 1280x720.
    int maxWidth = 1280;
    int maxHeight = 720;

    try {
      MediaCodecInfo[] codecInfos;
      int codecCount = (codecInfos = (new MediaCodecList(MediaCodecList.ALL_CODECS)).getCodecInfos()).length;

      for(int i = 0; i < codecCount; ++i) {
        MediaCodecInfo codecInfo;
        // Encoders are skipped; only decoders count.
        if (!(codecInfo = codecInfos[i]).isEncoder()) {
          String[] types;
          int typeCount = (types = codecInfo.getSupportedTypes()).length;

          for(int j = 0; j < typeCount; ++j) {
            String type;
            if ((type = types[j]).equalsIgnoreCase("video/avc")) {
              MediaCodecInfo.VideoCapabilities capabilities = codecInfo.getCapabilitiesForType(type).getVideoCapabilities();
              // Width and height are raised independently, so the pair can combine the widest and
              // the tallest of different decoders.
              if (capabilities.getSupportedWidths().getUpper() > maxWidth) {
                maxWidth = capabilities.getSupportedWidths().getUpper();
              }

              if (capabilities.getSupportedHeights().getUpper() > maxHeight) {
                maxHeight = capabilities.getSupportedHeights().getUpper();
              }
            }
          }
        }
      }
    } catch (Exception e) {
      // On a failure partway through, the maxima found so far are still returned.
      e.printStackTrace();
    }

    return new Pair<>(maxWidth, maxHeight);
  }

  /**
   * loadImageWithCallback calls both methods on the main thread.
   */
  public interface LoadCallback {
    void onSuccess();

    void onFailure();
  }

  public static void loadImageInto(String url, Context context, ImageView imageView) {
    try {
      // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is decoded at its full
      // size rather than the view's size.
      RequestOptions options = (new RequestOptions()).override(Integer.MIN_VALUE, Integer.MIN_VALUE);
      // Load errors are reported through Glide, not as exceptions here; the catch covers failures
      // while building the request, such as a destroyed activity context.
      Glide.with(context).load(url).apply(options).into(imageView);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void loadImageWithCallback(String url, Context context, final ViewUtils2.LoadCallback loadCallback) {
    try {
      RequestOptions options = (new RequestOptions()).override(Integer.MIN_VALUE, Integer.MIN_VALUE);
      // submit() loads into no view, so the image is only fetched and cached at high priority, and
      // the outcome is reported through the listener.
      Glide.with(context).load(url).apply(options).priority(Priority.HIGH).listener(new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
          // Glide may call listeners off the main thread, so each callback is posted to the main
          // looper; a null callback is allowed and simply skipped.
          if (loadCallback != null) {
            (new Handler(Looper.getMainLooper())).post(() -> {
              loadCallback.onFailure();
            });
          }

          // Returning false lets Glide go on with its normal handling of the result.
          return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          return this.notifySuccess();
        }

        public boolean notifySuccess() {
          if (loadCallback != null) {
            (new Handler(Looper.getMainLooper())).post(() -> {
              loadCallback.onSuccess();
            });
          }

          return false;
        }
      }).submit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static ImageView createImageView(Context context, String url, int size, int gravity, int top, int right, int bottom, int left) {
    // A null or empty URL gives null, so callers must check before adding the view.
    if (url != null && !url.isEmpty()) {
      ImageView imageView = new ImageView(context);
      FrameLayout.LayoutParams params;
      (params = new FrameLayout.LayoutParams(size, size)).gravity = gravity;
      // The method takes its arguments in top, right, bottom, left order, while setMargins takes
      // left, top, right, bottom.
      params.setMargins(left, top, right, bottom);
      imageView.setLayoutParams(params);
      loadImageInto(url, context, imageView);
      // FIT_XY stretches the image to fill the square, ignoring its aspect ratio.
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      return imageView;
    } else {
      return null;
    }
  }

  public static void setViewLayoutMargins(View view, int size, int top, int right, int bottom, int left) {
    // The view must already have FrameLayout params, or the cast or the field writes throw.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
    params.width = size;
    params.height = size;
    params.setMargins(left, top, right, bottom);
    view.setLayoutParams(params);
  }

  // Collects the keys of "{{ user.key | default: value }}" placeholders.
  public static List<String> extractUserKeys(String text) {
    ArrayList<String> keys = new ArrayList<>();

    try {
      Matcher matcher;
      // Group 1 is the lazily matched key after "user." and group 3 the optional default, either a
      // quoted string or a signed number with optional decimals; each key is added in the loop's
      // update step, so duplicates repeat, and "Hi {{ user.name | default: "friend" }}" gives
      // ["name"].
      for(matcher = Pattern.compile("\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}").matcher(text); matcher.find(); keys.add(matcher.group(1).trim())) {
        ;
      }
    } catch (Exception e) {
      // A null text throws inside the try, and the method returns an empty list.
      e.printStackTrace();
    }

    return keys;
  }

  // Replaces "{{ user.key | default: value }}" placeholders with values from the map or their defaults;
  // returns null if a placeholder has neither.
  public static String replaceUserKeys(String text, Map<String, String> values) {
    try {
      Matcher matcher = Pattern.compile("\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}").matcher(text);
      StringBuffer buffer = new StringBuffer();

      while(true) {
        while(matcher.find()) {
          String key = matcher.group(1).trim();
          String defaultValue = matcher.group(3);
          // Quoted defaults lose their quotes, while numeric defaults such as -3.5 are kept as
          // written.
          if (defaultValue != null && defaultValue.startsWith("\"") && defaultValue.endsWith("\"")) {
            defaultValue = defaultValue.substring(1, defaultValue.length() - 1);
          }

          // A placeholder with no default whose key is missing or mapped to null makes the whole
          // result null.
          if (defaultValue == null && (!values.containsKey(key) || values.get(key) == null)) {
            return null;
          }

          String replacement;
          // A map value wins over the default; a null map value leaves the replacement null, so
          // the default is used in the last branch below.
          if (values.containsKey(key)) {
            replacement = (String)values.get(key);
          } else {
            replacement = defaultValue;
          }

          if (replacement != null) {
            // quoteReplacement keeps any '$' and '\' in values literal.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(replacement));
          } else if (values.containsKey(key) && values.get(key) != null) {
            matcher.appendReplacement(buffer, "");
          } else if (defaultValue != null) {
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(defaultValue));
          }
        }

        // For example, "Hi {{ user.name }}, age {{ user.age | default: 18 }}" with name mapped to
        // "guest" gives "Hi guest, age 18".
        matcher.appendTail(buffer);
        return buffer.toString();
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
