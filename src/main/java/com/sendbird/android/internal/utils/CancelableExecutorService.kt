package com.sendbird.android.internal.utils

import com.sendbird.android.utils.NamedThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * An executor service that runs its tasks on the [executorService] it wraps (written from its caller, NamedExecutors).
 */
open class CancelableExecutorService(val executorService: ExecutorService) : ExecutorService by executorService {
    companion object {
        fun newSingleThreadExecutor(threadNamePrefix: String): CancelableExecutorService =
            CancelableExecutorService(Executors.newSingleThreadExecutor(NamedThreadFactory(threadNamePrefix)))
    }
}
