/*
 * One shared Function: any Throwable becomes Resource.error of it, typed as a resource of a list.
 */
package fallbacks

import io.reactivex.functions.Function
import resource.Resource

/** Turns a failed request into a failed [Resource] with the server's code and message. */
object Fallbacks {
    @JvmField
    val DEFAULT = Function<Throwable, Resource<List<Any?>>> { Resource.error(it) }
}
