/*
 * Implements the platform contract on the device's context: strings, clipboard, toasts and share
 * intents go straight to Android, image compression uses BitmapFactory, and downloads use the
 * system DownloadManager. The download calls work as a chain: downloadFile enqueues and returns an
 * id, getDownloadStatus polls that id, and getPdf later finds the finished file by its source URL.
 */
package common

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import com.app.dream11.core.service.PermissionEnum
import fonts.FileUtils
import fonts.PdfFileResult
import io.reactivex.Observable
import java.io.File
import java.io.FileOutputStream

/**
 * The PlatformService over the device state and the screen listener.
 */
class PlatformServiceImpl(private val device: DeviceInfo, private val uiListener: UiListener) : PlatformService {
    override fun getString(resId: Int, vararg args: Any?): String = device.context.getString(resId, *args)

    override fun getString(resId: Int): String = device.context.getString(resId)

    override fun shareText(text: String, url: String) {
        // The link follows the text after one space, so both travel in a single EXTRA_TEXT.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$text $url")
        // The new-task flag lets the chooser start from a context that is not an activity.
        device.context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The app writes its images to its own storage, which needs no permission. */
    override fun askForStorageWritePermission(): Observable<PermissionEnum> = Observable.just(PermissionEnum.SUCCESS)

    override fun copy(text: String) {
        val clipboard = device.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /**
     * Only whether the lookup succeeds matters; a missing package raises NameNotFoundException,
     * which becomes false.
     */
    override fun isInstalled(packageName: String): Boolean = try {
        device.context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    override fun shareOnWhatsApp(text: String) {
        // Pinned to one package, so no chooser appears.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp").putExtra(Intent.EXTRA_TEXT, text)
        device.context.startActivity(send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun share(title: String, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        device.context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun toast(message: String) {
        Toast.makeText(device.context, message, Toast.LENGTH_SHORT).show()
    }

    /** A picked image's content URI (the chat window's picker from Android 11) is read through a copy in the cache. */
    override fun compress(filePath: String, reqHeight: Int, reqWidth: Int, quality: Int): Observable<File?> = Observable.fromCallable {
        @Suppress("NAME_SHADOWING") val filePath = FileUtils.resolvePath(device.context, filePath)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(filePath, bounds)
        var sample = 1
        // The sample size doubles while the next halving still meets both requested sizes. For
        // example, a 4000x3000 image asked for 1000x1000 stops at 2, because 3000/4 = 750 < 1000,
        // and decodes at 2000x1500.
        while (bounds.outHeight / (sample * 2) >= reqHeight && bounds.outWidth / (sample * 2) >= reqWidth) sample *= 2
        // A null bitmap becomes an IOException, which fromCallable delivers to subscribers as an
        // error.
        val bitmap = BitmapFactory.decodeFile(filePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw java.io.IOException("Image can't be read: $filePath")
        // The name is the source's name prefixed with compressed_, so compressing the same file
        // again overwrites the earlier output.
        val out = File(device.context.cacheDir, "compressed_" + File(filePath).name)
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        out
    }

    override fun delete(file: File): Boolean = file.delete()

    /**
     * Each call builds a new provider around the screen listener given at construction.
     */
    override fun permissionProvider(): PermissionProvider = PermissionProvider(uiListener)

    private val downloads get() = device.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    override fun downloadFile(url: String): Long {
        val uri = Uri.parse(url)
        // A URL with no last path segment is saved as "download".
        val name = uri.lastPathSegment ?: "download"
        // The file lands in the app-specific external Downloads folder; the returned id is what
        // getDownloadStatus queries.
        return downloads.enqueue(DownloadManager.Request(uri).setDestinationInExternalFilesDir(device.context, Environment.DIRECTORY_DOWNLOADS, name))
    }

    /** An unknown download counts as failed; a pending or paused one as in progress. */
    override fun getDownloadStatus(downloadId: Long): Int =
        downloads.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            if (cursor == null || !cursor.moveToFirst()) return DownloadManager.STATUS_FAILED
            // Successful and failed pass through unchanged; every other status, such as pending or
            // paused, becomes running, so callers see only three values.
            when (val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED -> status
                else -> DownloadManager.STATUS_RUNNING
            }
        }

    override fun getPdf(url: String): PdfFileResult =
        downloads.query(DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)).use { cursor ->
            var file: File? = null
            // Every successful download is scanned without breaking, so the last row whose URI
            // equals the url wins.
            while (cursor != null && cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)) != url) continue
                file = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))?.let { Uri.parse(it).path }?.let(::File)
            }
            // A download whose file has since been deleted yields an empty result.
            PdfFileResult(file?.takeIf(File::exists))
        }

    /**
     * False when there is no file, the file is gone, or it is zero bytes long.
     */
    override fun sharePdf(pdf: PdfFileResult): Boolean = pdf.file?.let { it.exists() && it.length() > 0 } == true
}
