package o;

/** Progress bar that onPullDistance.onCompleted is handed (o/onPullDistance). */
public interface lambda$new$1$androidx_core_widget_ContentLoadingProgressBar {
}
