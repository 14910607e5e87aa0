package com.garmeza.feature.downloader

/** What a download is for: INSTALL is an app package to install once downloaded. */
enum class FileType(val mimeType: String) {
    INSTALL("application/vnd.android.package-archive")
}
