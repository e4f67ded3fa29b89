// Stand-in for an outside consent SDK (not served): no consent providers are installed, and the
// consent check finds nothing to ask and reports nothing.
package consent

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import startup.ConsentCallback

/** A consent provider that is set up with the Application. */
fun interface ConsentProvider {
    fun init(app: Application)
}

object ConsentManager {
    @JvmField val providers: Map<String, ConsentProvider> = emptyMap()
}

/** The start-up consent check, run as a coroutine. */
class ConsentCheckJob(val app: Application, val callback: ConsentCallback) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
