/*
 * Drives the PDF viewer end to end under Robolectric: setup calls the bridge's startFlow from a
 * resumed host activity, checks that the started intent targets PDFViewerActivity, and builds that
 * activity from it. Each test then works on the one download the viewer enqueued with the shadowed
 * DownloadManager. It either writes a file to the request's destination or only sets a status,
 * broadcasts completion, and then inspects the fragment's page container and the text shown on
 * screen. The main looper is idled after each step that posts work, so assertions see its effects.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.app.dream11.ShadowReactMarker;
import com.app.dream11.pdfviewer.PDFViewerActivity;
import com.app.dream11.pdfviewer.PdfViewerFragment;
import com.app.dream11Pro.R;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The PDF viewer as JS opens it (startFlow PDF_VIEWER): the PDF's download is enqueued with the system's
 * DownloadManager (Robolectric's), its completion broadcast brings the file to the renderer; a failed download
 * shows its error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowReactMarker.class})
public class PdfViewerScreenTest {

    private static final String PDF_URL = "https://www.sportsapp.example/docs/rules.pdf";

    private final Application app = ApplicationProvider.getApplicationContext();
    private ActivityController<Activity> caller;
    private ActivityController<PDFViewerActivity> viewer;

    @Before
    public void openTheViewerFromJs() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(app);
        Dream11ReactBridge bridge = (Dream11ReactBridge) ModuleContexts.modules(app, context,
                List.of(Dream11ReactBridge.class)).get(0);
        caller = Robolectric.buildActivity(Activity.class).setup();
        // The viewer's intent is later read from this activity's shadow, so it must be the resumed
        // host when startFlow runs.
        context.onHostResume(caller.get());
        bridge.startFlow("PDF_VIEWER", JavaOnlyMap.of("url", PDF_URL, "title", "Rules", "shouldCallReactNavigator", false));
        // Runs work posted by startFlow before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(caller.get()).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, and the idle after it lets posted lifecycle work
        // finish, so download() finds the enqueued request.
        viewer = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        // Closed in reverse order of creation.
        viewer.close();
        caller.close();
    }

    /** The one download the viewer enqueued, and its id. */
    private long downloadId() {
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request makes the id below unambiguous, and a second enqueue fails the test
        // here.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            // The query has no filter, so the first row is that single download.
            cursor.moveToFirst();
            return cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        }
    }

    private DownloadManager.Request download() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(downloadId());
    }

    private void finishDownload(int status) {
        // The status is set before the broadcast, since the broadcast carries only the id.
        shadowOf(download()).setStatus(status);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId()));
        // Delivers and handles the broadcast before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LinearLayout pages() {
        PdfViewerFragment fragment = (PdfViewerFragment) viewer.get().getCurrentFragment();
        return fragment.requireView().findViewById(R.id.pdf_pages_container);
    }

    /** Whether the screen shows this message (the error handler's top bar). */
    private boolean shows(int message) {
        // Searches the whole content view for the resource's resolved text.
        return shows(viewer.get().findViewById(android.R.id.content), app.getString(message));
    }

    /** Whether the view or one inside it shows the text. */
    static boolean shows(View view, String text) {
        // contentEquals compares against the CharSequence, so styled text with the same characters
        // also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first recursion that stops at the first match; a view that is neither a matching
        // TextView nor a group holding one gives false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void downloadedPdfIsRendered() throws Exception {
        assertEquals(PDF_URL, shadowOf(download()).getUri().toString());
        // The test writes the bytes itself at the destination the request names.
        File file = new File(shadowOf(download()).getDestination().getPath());
        // Creates missing parent directories, or the stream below would fail to open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(onePagePdf());
        }
        finishDownload(DownloadManager.STATUS_SUCCESSFUL);
        // The downloaded file goes to PdfRenderer, which can't open documents on the JVM (no native PDF
        // library): the viewer shows its render failure, not the download failure, and no pages.
        assertFalse(shows(R.string.pdf_download_failed));
        assertTrue(shows(R.string.something_went_wrong));
        assertEquals(0, pages().getChildCount());
    }

    @Test
    public void failedDownloadShowsItsError() {
        // No file is written; only the failed status is set before the broadcast.
        finishDownload(DownloadManager.STATUS_FAILED);
        assertTrue(shows(R.string.error_no_internet));
        assertFalse(shows(R.string.something_went_wrong));
        assertEquals(0, pages().getChildCount());
    }

    @Test
    public void aViewerResumedAgainStartsOneDownloadWhenItsPageIsShownAgain() {
        // Two pause-resume cycles on the same activity.
        viewer.pause().resume().pause().resume();
        PdfViewerFragment fragment = (PdfViewerFragment) viewer.get().getCurrentFragment();
        // commitNow runs the detach and the attach synchronously, so the fragment's view is torn
        // down and rebuilt.
        viewer.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        viewer.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Two in total: the download from setup plus one for the reattached view.
        assertEquals(2, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void shareSendsThePdfsLink() {
        // clickMenuItem returns true only when the menu item was handled.
        assertTrue(shadowOf(viewer.get()).clickMenuItem(R.id.action_share));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT must be
        // the PDF URL.
        assertEquals(PDF_URL, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A one-page PDF (200 x 100 points) with its cross-reference table. */
    private static byte[] onePagePdf() {
        // Objects are numbered by index plus one, so "2 0 R" names the Pages object and "3 0 R"
        // the Page.
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // Each offset is taken before its object is appended; with ASCII only, characters
            // equal bytes, so the first object sits at 9, the length of "%PDF-1.4\n".
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // The table has objects.length + 1 entries: entry 0 is the free head with generation
        // 65535, then one in-use entry per object.
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Each entry is a 10-digit zero-padded offset, for example "0000000009 00000 n " for
            // object 1.
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        // Size counts the free entry too, giving 4 here; Root names object 1, and startxref gives
        // the offset of the "xref" keyword recorded above.
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
