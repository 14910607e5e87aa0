package app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.pdfviewer.ZoomView;

/**
 * Binding of fragment_pdf_viewer: the container of the rendered pages, the zoomable view holding it and the progress
 * bar, with the viewer's view model.
 */
public abstract class PdfViewerBinding extends ViewDataBinding {
    public final LinearLayout pdfPagesContainer;
    public final ZoomView pdfScrollView;
    public final ProgressBar progressBar;
    @Bindable
    protected PdfViewerVM mThickness;

    protected PdfViewerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout pdfPagesContainer, ZoomView pdfScrollView, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.pdfPagesContainer = pdfPagesContainer;
        this.pdfScrollView = pdfScrollView;
        this.progressBar = progressBar;
    }
}
