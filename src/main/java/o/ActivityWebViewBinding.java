/*
 * Binds the activity_web_view layout: bind looks up the web view and the progress view under a
 * given root, and inflate builds that root first.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.webview.AlraLinWebView;
import com.lib.dreampay.R;

/**
 * View binding of activity_web_view: the payment web view and its progress indicator.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AlraLinWebView webView;

    public final View progressView;

    private ActivityWebViewBinding(FrameLayout rootView, AlraLinWebView webView, View progressView) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressView = progressView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the caller must attach the returned root
        // itself.
        return bind(inflater.inflate(R.layout.activity_web_view, null, false));
    }

    public static ActivityWebViewBinding bind(View rootView) {
        AlraLinWebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
        View progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);
        // Both views are required; when both are missing, the error names webView because it is
        // checked first.
        if (webView == null || progressView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(webView == null ? R.id.webView : R.id.progressView));
        }
        // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
        return new ActivityWebViewBinding((FrameLayout) rootView, webView, progressView);
    }
}
