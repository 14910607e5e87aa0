/*
 * Callback whose onCompleted receives a
 * lambda$new$1$androidx_core_widget_ContentLoadingProgressBar.
 */
package o;

public interface onPullDistance {
    void onCompleted(lambda$new$1$androidx_core_widget_ContentLoadingProgressBar progressBar);
}
