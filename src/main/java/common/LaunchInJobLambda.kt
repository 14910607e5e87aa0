package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches [block] in a new scope bound to [job] and returns whether it was started. */
internal suspend fun launchInJob(job: Job, block: suspend (CoroutineScope) -> Unit, scope: CoroutineScope): Boolean =
    CoroutineScope(job).launch(start = CoroutineStart.LAZY) { invokeLaunchedBlock(this, block) }.start()
