/*
 * Connects bug reporting to the internal screen recorder: startRecording begins a recording and
 * subscribes to ScreenRecordingEventBus, whose handler attaches the finished video to the current
 * bug and reopens the report screen. Queries and delete pass straight to
 * InternalScreenRecordingManager. clear ends the subscription and resets the recorder, so the next
 * startRecording subscribes afresh.
 */
package com.instabug.bug.screenrecording;

import android.content.Context;
import android.net.Uri;

import com.instabug.bug.BugManager;
import com.instabug.bug.IntentFactory;
import com.instabug.bug.internal.video.InternalScreenRecordingManager;
import com.instabug.library.core.eventbus.ScreenRecordingEventBus;
import com.instabug.library.internal.video.ScreenRecordingContract;
import com.instabug.library.model.Attachment;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

import o.InputConnectionCompat;

public class ScreenRecordingManager implements ScreenRecordingContract {

    /**
     * Kept after disposal, so startRecording detects a live subscription through isDisposed as
     * well as null.
     */
    private InputConnectionCompat recordingSubscription;
    private static ScreenRecordingManager instance;

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static ScreenRecordingManager getInstance() {
        if (instance == null) {
            instance = new ScreenRecordingManager();
        }
        return instance;
    }

    private void attachVideo(Uri videoUri) {

        // A null video or no current bug means nothing is attached; status 4 relies on this by
        // passing null.
        if (videoUri != null && BugManager.getInstance().getCurrentBug() != null) {
            BugManager.getInstance().getCurrentBug().addAttachment(videoUri, Attachment.Type.EXTRA_VIDEO);
        }
    }

    private void attachVideoAndClose(Uri videoUri) {
        attachVideo(videoUri);
        openPreviewActivity();
    }

    private void openPreviewActivity() {
        // The current activity serves as the launching context; with none, the report screen is
        // not opened.
        Context context = InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
        if (context != null) {
            context.startActivity(
                    IntentFactory.createReportIntent(context.getApplicationContext())
            );
        }
    }

    private void disposeSubscription() {
        if (recordingSubscription != null && !recordingSubscription.isDisposed()) {
            recordingSubscription.dispose();
        }
    }

    public boolean isRecording() {
        return InternalScreenRecordingManager.getInstance().isRecording();
    }

    @Override
    public void clear() {
        disposeSubscription();
        InternalScreenRecordingManager.getInstance().clear();
    }

    public void startRecording() {
        InternalScreenRecordingManager.getInstance().startRecording();

        // A live subscription is reused, so repeated starts do not handle each event twice.
        if (recordingSubscription == null || recordingSubscription.isDisposed()) {

            recordingSubscription = ScreenRecordingEventBus
                    .getInstance()
                    .subscribe(event -> {

                        // status 1 only reports the duration; the other known statuses end the recording
                        if (event.getStatus() == 1) {
                            BugManager.getInstance().updateVideoDuration(event.getVideoDuration());
                        } else if (event.getStatus() == 2) {
                            // Unlike status 0, status 2 attaches and reopens the report without
                            // calling onRecordingEnded; status 3 neither attaches nor reopens, and
                            // status 4 reopens with no video.
                            attachVideoAndClose(event.getVideoUri());
                            // clear disposes the subscription from inside its own handler, so no
                            // later status of this recording is handled.
                            clear();
                        } else if (event.getStatus() == 0) {
                            InternalScreenRecordingManager.getInstance().onRecordingEnded();
                            attachVideoAndClose(event.getVideoUri());
                            clear();
                        } else if (event.getStatus() == 3) {
                            InternalScreenRecordingManager.getInstance().onRecordingEnded();
                            clear();
                        } else if (event.getStatus() == 4) {
                            InternalScreenRecordingManager.getInstance().onRecordingEnded();
                            attachVideoAndClose(null);
                            clear();
                        }
                    });
        }
    }

    @Override
    public void delete() {
        InternalScreenRecordingManager.getInstance().delete();
    }

    @Override
    public Uri getAutoScreenRecordingFileUri() {
        return InternalScreenRecordingManager.getInstance().getAutoScreenRecordingFileUri();
    }

    @Override
    public boolean isEnabled() {
        return InternalScreenRecordingManager.getInstance().isEnabled();
    }
}
