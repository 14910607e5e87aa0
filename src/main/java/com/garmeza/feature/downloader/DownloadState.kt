package com.garmeza.feature.downloader

/** The states a file download reports (o.DownloadStateListener's updateState, app.FileDownloader's updates). */
enum class DownloadState {
    START,
    PROGRESS,
    COMPLETE,
    CANCEL,
    ERROR,
}
