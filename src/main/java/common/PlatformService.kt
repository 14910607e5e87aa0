package common

/**
 * The platform (device and screens) as the services see it.
 */
interface PlatformService {
    fun getString(resId: Int, vararg args: Any?): String

    fun getString(resId: Int): String

    /** Opens the system share sheet with the text and the link. */
    fun shareText(text: String, url: String)

    fun askForStorageWritePermission(): io.reactivex.Observable<com.app.dream11.core.service.PermissionEnum>

    fun copy(text: String)

    fun isInstalled(packageName: String): Boolean

    fun shareOnWhatsApp(text: String)

    fun share(title: String, text: String)

    fun toast(message: String)

    /** The image scaled down to about the size and saved as JPEG of the quality (0-100) in the cache; fails when it can't be read. */
    fun compress(filePath: String, reqHeight: Int, reqWidth: Int, quality: Int): io.reactivex.Observable<java.io.File?>

    fun delete(file: java.io.File): Boolean

    /** Starts downloading the file at the URL into the app's own downloads folder; the download's id. */
    fun downloadFile(url: String): Long

    /** Where the download stands: a `PdfViewerFragment.DownloadStatus` (the system's success, failure, else in progress). */
    fun getDownloadStatus(downloadId: Long): Int

    /** The file of the URL's last finished download; none while none is on the device. */
    fun getPdf(url: String): fonts.PdfFileResult

    /** Whether the PDF can be shared: its file is on the device and holds data. */
    fun sharePdf(pdf: fonts.PdfFileResult): Boolean

    /** Asks the screen in front for the camera. */
    fun permissionProvider(): PermissionProvider
}
