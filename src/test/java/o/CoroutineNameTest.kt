package o

import app.SimpleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test

class CoroutineNameTest {
    /** A coroutine launched in the scope finds its name under the one shared key; the later name replaces the earlier. */
    @Test
    fun launchedCoroutineSeesTheLastNameGiven() {
        var seen: String? = null
        SimpleCoroutineScope(Dispatchers.Unconfined + CoroutineName("sync")).launch(CoroutineName("contacts")) {
            seen = coroutineContext[CoroutineName.KEY]?.name
        }
        assertEquals("contacts", seen)
    }
}
