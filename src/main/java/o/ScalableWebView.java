/*
 * A WebView with no scrollbars, fading edges or overscroll and a transparent background, which
 * sizes itself either from fixed dp values or from percentages of the screen. onMeasure lets
 * WebView measure first, then replaces that result with the size computed by updateSize, which
 * also stores it in the public size point.
 */
package o;

import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.webkit.WebView;

public class ScalableWebView extends WebView {
    private int widthDp;
    private int heightDp;
    private int widthPercent;
    private int heightPercent;
    public final Point size = new Point(0, 0);

    public ScalableWebView(Context context, int widthDp, int heightDp, int widthPercent, int heightPercent) {
        super(context);
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);
        // 2 is OVER_SCROLL_NEVER, and color 0 is fully transparent.
        setOverScrollMode(2);
        setBackgroundColor(0);
        setId(188293);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The final size ignores the parent's measure specs and depends only on the configured
        // values and the display.
        updateSize();
        setMeasuredDimension(this.size.x, this.size.y);
    }

    // A fixed dp size wins; when it is 0 the size is a percentage of the screen.
    public void updateSize() {
        if (this.widthDp != 0) {
            // Unit 1 is dp, so 200 dp at density 2.0 gives 400 px.
            this.size.x = (int) TypedValue.applyDimension(1, this.widthDp, getResources().getDisplayMetrics());
        } else {
            // For example, 50 percent of a 1080 px wide screen gives 540, and any fraction is
            // truncated.
            this.size.x = (int) (getResources().getDisplayMetrics().widthPixels * this.widthPercent / 100.0f);
        }
        if (this.heightDp != 0) {
            this.size.y = (int) TypedValue.applyDimension(1, this.heightDp, getResources().getDisplayMetrics());
        } else {
            this.size.y = (int) (getResources().getDisplayMetrics().heightPixels * this.heightPercent / 100.0f);
        }
    }
}
