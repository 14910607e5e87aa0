package app;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * The PDF viewer's view model: whether its progress bar shows.
 */
public class PdfViewerVM extends BaseObservable {
    private final ObservableField<Boolean> progressVisible = new ObservableField<>(Boolean.FALSE);

    public ObservableField<Boolean> getProgressVisible() {
        return this.progressVisible;
    }
}
