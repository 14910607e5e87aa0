/*
 * Forwards every touch on the view it is attached to into the PDF viewer fragment's static touch
 * handler and returns that handler's result.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

import com.app.dream11.pdfviewer.PdfViewerFragment;

public final class PdfTouchListener implements View.OnTouchListener {
    public final PdfViewerFragment fragment;

    public PdfTouchListener(PdfViewerFragment pdfViewerFragment) {
        this.fragment = pdfViewerFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The view and event are not passed on; Android treats a true result as the touch having
        // been consumed.
        return PdfViewerFragment.handleTouch(this.fragment);
    }
}
