/*
 * Lets a screen toggle its progress bar and show an error.
 */
package fonts;

public interface ErrorView {
  void showHideProgressBar(boolean isShowProgress);
  void showErrorMessage(ErrorInfo error);
}
