/*
 * Checks the receiver's stream of download ids: a completion broadcast with an id emits it, while
 * one without an id or a null intent emits nothing. reset completes the current stream, and a
 * fresh observe sees later ids.
 */
package com.app.dream11.pdfviewer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.app.dream11.pdfviewer.pdfdownload.PdfDownloadBroadcastReceiver;
import io.reactivex.observers.TestObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download manager's broadcasts reach the PDF viewer as download ids. */
@RunWith(RobolectricTestRunner.class)
public class PdfDownloadBroadcastReceiverTest {

    @Test
    public void completedDownloadIdsArriveUntilReset() {
        PdfDownloadBroadcastReceiver receiver = new PdfDownloadBroadcastReceiver();
        // test() subscribes a TestObserver that records every value and terminal event.
        TestObserver<Long> ids = receiver.observe().test();
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("android.intent.action.DOWNLOAD_COMPLETE").putExtra("extra_download_id", 42L));
        // no id, or no intent at all, publishes nothing
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("android.intent.action.DOWNLOAD_COMPLETE"));
        receiver.onReceive(RuntimeEnvironment.getApplication(), null);
        ids.assertValues(42L);

        receiver.reset();
        ids.assertComplete();
        TestObserver<Long> later = receiver.observe().test();
        receiver.onDownloadComplete(7L);
        later.assertValues(7L);
        // The first observer still holds only 42, so ids after reset reach only the new
        // subscription.
        assertEquals(1, ids.values().size());
    }
}
