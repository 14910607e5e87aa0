package o;

/**
 * The web view screen's resources as o.ActivityBaseWebViewBinding names them; the values are the app's.
 */
public final class WebViewResources {

    public static final class id {
        public static final int progressBar = com.app.dream11Pro.R.id.progressBar;
        public static final int webView = com.app.dream11Pro.R.id.webView;
    }

    public static final class layout {
        public static final int activity_base_web_view = com.app.dream11Pro.R.layout.activity_base_web_view;
    }
}
