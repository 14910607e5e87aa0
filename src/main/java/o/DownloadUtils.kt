/*
 * Queues a URL with the system DownloadManager, saving it to public Downloads, then shows a toast.
 */
@file:JvmName("DownloadUtils")

package o

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast

public fun startDownload(
  context: Context,
  fileName: String,
  url: String,
) {
  val downloadManager: DownloadManager = context.getSystemService("download") as DownloadManager;
  // The download may use Wi-Fi or mobile data, including metered and roaming links, and its
  // notification stays visible after completion.
  downloadManager.enqueue(DownloadManager.Request(Uri.parse(url)).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setAllowedNetworkTypes((DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)).setAllowedOverMetered(true).setAllowedOverRoaming(true).setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName).setTitle(fileName));
  // The toast appears once the request is queued, before any bytes arrive.
  Toast.makeText(context, "Download Started. Please check notification tray for progress...", Toast.LENGTH_LONG).show();
}
