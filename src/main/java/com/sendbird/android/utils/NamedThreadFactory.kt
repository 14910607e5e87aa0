package com.sendbird.android.utils

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Makes threads named after [threadNamePrefix] and their number (written from its caller, NamedExecutors).
 */
class NamedThreadFactory(private val threadNamePrefix: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread = Thread(r, "$threadNamePrefix-${count.getAndIncrement()}")
}
