/*
 * Turns download-complete broadcasts into an Rx stream. onReceive reads the download id and passes
 * real ids to onDownloadComplete, which emits them on a PublishSubject that observe() returns.
 * reset completes that subject and clears it, and getSubject lazily creates a fresh one.
 * Subscribers from before a reset see completion and must call observe() again, and a
 * PublishSubject only delivers ids to whoever is subscribed at emit time.
 */
package com.app.dream11.pdfviewer.pdfdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class PdfDownloadBroadcastReceiver extends BroadcastReceiver {
  private PublishSubject<Long> downloadSubject = PublishSubject.create();

  @Override
  public void onReceive(Context context, Intent intent) {
    Long downloadId;
    if (intent != null) {
      // The default of -1 marks a missing extra.
      downloadId = intent.getLongExtra("extra_download_id", -1L);
    } else {
      downloadId = null;
    } 
    if (downloadId != null && downloadId.longValue() != -1L) {
      long id = downloadId.longValue();
      onDownloadComplete(id);
    } 
  }

  /**
   * Recreates the subject after reset has nulled it, so emitting and observing never see null.
   */
  private final PublishSubject<Long> getSubject() {
    PublishSubject<Long> publishSubject1 = this.downloadSubject;
    PublishSubject<Long> publishSubject2 = publishSubject1;
    if (publishSubject1 == null) {
      publishSubject1 = PublishSubject.create();
      this.downloadSubject = publishSubject1;
      publishSubject2 = publishSubject1;
    } 
    return publishSubject2;
  }

  public final void onDownloadComplete(long downloadId) {
    PublishSubject<Long> publishSubject = getSubject();
    if (publishSubject != null)
      publishSubject.onNext(Long.valueOf(downloadId)); 
  }

  public final Observable<Long> observe() {
    PublishSubject<Long> publishSubject = getSubject();
    Intrinsics.checkNotNull(publishSubject);
    return publishSubject;
  }

  /**
   * Current subscribers get onComplete, and the next getSubject call starts a new stream.
   */
  public final void reset() {
    PublishSubject<Long> publishSubject = getSubject();
    if (publishSubject != null)
      publishSubject.onComplete(); 
    this.downloadSubject = null;
  }
}
