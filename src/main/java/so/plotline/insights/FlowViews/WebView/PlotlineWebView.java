/*
 * Shows a template as either inline HTML or a URL in a WebView with JavaScript and DOM storage on.
 * A bridge named Plotline lets page scripts report button actions to the given ActionCallback.
 */
package so.plotline.insights.FlowViews.WebView;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import o.OverlayNode;

public class PlotlineWebView extends WebView {

    public PlotlineWebView(Context context, OverlayNode template, ActionCallback callback) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);

        addJavascriptInterface(new JsBridge(callback), "Plotline");

        // Only a value containing both "<html" and "</html>" counts as markup; anything else,
        // including a fragment, goes to loadUrl.
        if (template.value.contains("<html") && template.value.contains("</html>")) {
            // Content is an HTML document
            loadDataWithBaseURL(null, template.value, "text/html", "UTF-8", null);
        } else {
            // Otherwise the content is treated as a URL
            loadUrl(template.value);
        }
    }

    public interface ActionCallback {
        void onAction(String tag, String action, String deeplink, String link, String data, Boolean primary, Boolean shouldClose);
    }

    public class JsBridge {

        public ActionCallback callback;

        public JsBridge(ActionCallback cb) {
            this.callback = cb;
        }

        /**
         * Called on the WebView's JavaScript bridge thread rather than the UI thread. The current
         * step id becomes the tag, and any exception from the callback is printed and swallowed.
         */
        @JavascriptInterface
        public void onClick(String action, String deeplink, String link, String data, boolean is_primary, boolean close) {
            try {
                if (callback != null) {
                    callback.onAction(o.AdOverlayManager.getStepId(), action, deeplink, link, data, is_primary, close);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
